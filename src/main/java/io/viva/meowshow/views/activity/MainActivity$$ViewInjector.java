/*
 * Binds MainActivity's fifteen view fields. inject looks each one up by id in the source, casts it
 * to its widget type and stores it. It also attaches debouncing click listeners that forward taps
 * to nine MainActivity methods. Lookups run one at a time in this order, so a missing id throws
 * and leaves every later field unbound. reset sets every bound field back to null.
 */
package io.viva.meowshow.views.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class MainActivity$$ViewInjector {
  /**
   * target is final so that each anonymous listener can capture it, and each listener keeps a
   * reference to the activity for as long as its view holds the listener.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // Fields with no click method get only a lookup and a cast.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // Tapping the toolbar logo calls openDrawer, and the debouncing listener drops rapid repeat
    // taps.
    view = finder.findRequiredView(source, R.id.img_toolbar_logo, "field 'imgToolbarLogo' and method 'openDrawer'");
    target.imgToolbarLogo = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openDrawer();
        }
      });
    // The search entry is bound as a TextView, so the layout view must be a TextView or a subclass
    // of it, or the cast fails.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'openSearch'");
    target.btnSearch = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSearch();
        }
      });
    // txtMine and notifySwitch are only looked up, for the activity to use directly, and get no
    // listener here.
    view = finder.findRequiredView(source, R.id.txt_mine, "field 'txtMine'");
    target.txtMine = (TextView) view;
    view = finder.findRequiredView(source, R.id.notify_switch, "field 'notifySwitch'");
    target.notifySwitch = (LinearLayout) view;
    // The leave-message and notice entries each forward their tap to a method of their own.
    view = finder.findRequiredView(source, R.id.btn_leavemsg, "field 'btnLeavemsg' and method 'openLeaveMsg'");
    target.btnLeavemsg = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openLeaveMsg();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice' and method 'openNotice'");
    target.btnNotice = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openNotice();
        }
      });
    // mainContainer and navigation are bound for direct use and get no listeners.
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = (LinearLayout) view;
    // Each of the five navigation tabs forwards its tap to a matching open method on the activity.
    view = finder.findRequiredView(source, R.id.nav_main, "field 'navMain' and method 'openMain'");
    target.navMain = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openMain();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_nearby, "field 'navNearby' and method 'openNearBy'");
    target.navNearby = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openNearBy();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_show, "field 'navShow' and method 'openShow'");
    target.navShow = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openShow();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_notify, "field 'navNotify' and method 'openNotify'");
    target.navNotify = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openNotify();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_mine, "field 'navMine' and method 'openMine'");
    target.navMine = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openMine();
        }
      });
  }

  /**
   * This clears only the fields; the listeners set in inject stay on their views.
   */
  public static void reset(MainActivity target) {
    target.drawerLayout = null;
    target.toolbar = null;
    target.imgToolbarLogo = null;
    target.btnSearch = null;
    target.txtMine = null;
    target.notifySwitch = null;
    target.btnLeavemsg = null;
    target.btnNotice = null;
    target.mainContainer = null;
    target.navigation = null;
    target.navMain = null;
    target.navNearby = null;
    target.navShow = null;
    target.navNotify = null;
    target.navMine = null;
  }
}
