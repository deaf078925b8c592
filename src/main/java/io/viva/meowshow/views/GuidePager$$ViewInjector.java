/*
 * Binds GuidePager's layout views to its package-private fields and wires two click handlers.
 * inject looks up each id under source through the finder and casts the result to the field's
 * declared widget type. The login button calls target.login() and the not_login button calls
 * target.hide(), each through a debouncing listener. reset clears every bound field so the pager
 * no longer holds references to those views.
 */
package io.viva.meowshow.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class GuidePager$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuidePager target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, and the description string names the field
    // or method in that error. A wrong widget type fails at the cast that follows.
    view = finder.findRequiredView(source, R.id.guidelogo, "field 'guidelogo'");
    target.guidelogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.page1, "field 'page1'");
    target.page1 = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = (Button) view;
    // The listener is final-captured target, so the click goes straight back into the same pager
    // instance that was injected.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.not_login, "field 'notLogin' and method 'hide'");
    target.notLogin = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.hide();
        }
      });
    view = finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.guide_bg, "field 'guideBg'");
    target.guideBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_info, "field 'guideInfo'");
    target.guideInfo = (TextView) view;
  }

  /**
   * Sets all eight fields to null and does not remove the two click listeners attached in inject.
   */
  public static void reset(GuidePager target) {
    target.guidelogo = null;
    target.page1 = null;
    target.login = null;
    target.notLogin = null;
    target.options = null;
    target.viewpager = null;
    target.guideBg = null;
    target.guideInfo = null;
  }
}
