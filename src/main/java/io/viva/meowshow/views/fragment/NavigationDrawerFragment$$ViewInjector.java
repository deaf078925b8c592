/*
 * Binds the navigation drawer fragment's views to its fields and wires its category rows to its
 * click methods. inject looks up each id in the source view through the ButterKnife finder, casts
 * the result and stores it on the target fragment. It also attaches a debouncing click listener to
 * each of the five RelativeLayout rows, and each listener calls one handler method on the
 * fragment. reset clears the same sixteen fields so the fragment keeps no references to a view
 * hierarchy it no longer uses.
 */
package io.viva.meowshow.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;

import io.viva.meowshow.R;

public class NavigationDrawerFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks any of these ids stops injection at that
   * lookup. The quoted description names the field, and for rows also the method, that could not
   * be bound. The target is final because the anonymous listeners below capture it and call back
   * into it on each click.
   */
  public static void inject(ButterKnife.Finder finder, final NavigationDrawerFragment target, Object source) {
    View view;
    // The cast on the next line assumes the layout declares a view of that class under this id; a
    // different widget type fails with a ClassCastException.
    view = finder.findRequiredView(source, R.id.user_portrait, "field 'userPortrait'");
    target.userPortrait = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_beauty_img, "field 'categoryBeautyImg'");
    target.categoryBeautyImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category_beauty_notify, "field 'categoryBeautyNotify'");
    target.categoryBeautyNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_man_img, "field 'categoryManImg'");
    target.categoryManImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category_man_notify, "field 'categoryManNotify'");
    target.categoryManNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_child_img, "field 'categoryChildImg'");
    target.categoryChildImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category_child_notify, "field 'categoryChildNotify'");
    target.categoryChildNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_news_img, "field 'categoryNewsImg'");
    target.categoryNewsImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category_news_notify, "field 'categoryNewsNotify'");
    target.categoryNewsNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_switch_view_mode, "field 'categorySwitchViewMode'");
    target.categorySwitchViewMode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category_beauty, "field 'categoryBeauty' and method 'openBeauty'");
    target.categoryBeauty = (RelativeLayout) view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // row runs its handler once. The clicked view p0 is ignored because each handler takes no
    // arguments.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openBeauty();
        }
      });
    view = finder.findRequiredView(source, R.id.category_man, "field 'categoryMan' and method 'openMan'");
    target.categoryMan = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openMan();
        }
      });
    view = finder.findRequiredView(source, R.id.category_child, "field 'categoryChild' and method 'openChild'");
    target.categoryChild = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openChild();
        }
      });
    view = finder.findRequiredView(source, R.id.category_news, "field 'categoryNews' and method 'openNews'");
    target.categoryNews = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openNews();
        }
      });
    view = finder.findRequiredView(source, R.id.category_switch, "field 'categorySwitch' and method 'switchViewMode'");
    target.categorySwitch = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchViewMode();
        }
      });
  }

  /**
   * Sets exactly the sixteen fields that inject assigns to null; it detaches no click listeners.
   * Code that reads these fields after a reset gets null.
   */
  public static void reset(NavigationDrawerFragment target) {
    target.userPortrait = null;
    target.userName = null;
    target.categoryBeautyImg = null;
    target.categoryBeautyNotify = null;
    target.categoryManImg = null;
    target.categoryManNotify = null;
    target.categoryChildImg = null;
    target.categoryChildNotify = null;
    target.categoryNewsImg = null;
    target.categoryNewsNotify = null;
    target.categorySwitchViewMode = null;
    target.categoryBeauty = null;
    target.categoryMan = null;
    target.categoryChild = null;
    target.categoryNews = null;
    target.categorySwitch = null;
  }
}
