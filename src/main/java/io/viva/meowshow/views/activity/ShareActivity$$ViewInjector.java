/*
 * Binds ShareActivity's four share buttons by id from source. Each button gets a debouncing click
 * listener that calls the share method for its target: shareWithWeixin, shareWithWeixinFriends,
 * shareWithQQ or shareWithWeibo. reset sets all four fields back to null.
 */
package io.viva.meowshow.views.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class ShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of the four ids makes inject throw with the
    // field and method named in this description.
    view = finder.findRequiredView(source, R.id.btn_share_weixin, "field 'btnShareWeixin' and method 'shareWithWeixin'");
    target.btnShareWeixin = (FrameLayout) view;
    // The debounce ignores a second tap that arrives right after the first, so one press starts
    // only one share request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareWithWeixin();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_weixin_friends, "field 'btnShareWeixinFriends' and method 'shareWithWeixinFriends'");
    target.btnShareWeixinFriends = (FrameLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareWithWeixinFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'shareWithQQ'");
    target.btnShareQq = (FrameLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareWithQQ();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo' and method 'shareWithWeibo'");
    target.btnShareWeibo = (FrameLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareWithWeibo();
        }
      });
  }

  public static void reset(ShareActivity target) {
    target.btnShareWeixin = null;
    target.btnShareWeixinFriends = null;
    target.btnShareQq = null;
    target.btnShareWeibo = null;
  }
}
