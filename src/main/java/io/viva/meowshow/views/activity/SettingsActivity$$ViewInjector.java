/*
 * Looks up the eight views SettingsActivity needs through the Finder, casts each to its field type
 * and stores it on the target. Five of them, the four setting rows and the logout button, get
 * debouncing listeners that call the matching activity method. reset clears every field that
 * inject set, so the activity keeps no views after it is reset.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class SettingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsActivity target, Object source) {
    View view;
    // The back button gets no listener here; SettingsActivity attaches its own in
    // initializeToolbar.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // The cast throws ClassCastException if the layout puts a different view type under this id.
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.settings_about, "field 'settingsAbout' and method 'openAbout'");
    target.settingsAbout = (RelativeLayout) view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls openAbout only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_clear_cache, "field 'settingsClearCache' and method 'clearCache'");
    target.settingsClearCache = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearCache();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_rate, "field 'settingsRate' and method 'rate'");
    target.settingsRate = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rate();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_user_agreement, "field 'settingsUserAgreement' and method 'openUserAgrement'");
    target.settingsUserAgreement = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openUserAgrement();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_logout, "field 'settingsLogout' and method 'logout'");
    target.settingsLogout = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.logout();
        }
      });
    // The cache size label is bound last and is not clickable; the clear-cache row's click handler
    // reads the tag stored on this label.
    view = finder.findRequiredView(source, R.id.txt_cache_size, "field 'txtCacheSize'");
    target.txtCacheSize = (TextView) view;
  }

  public static void reset(SettingsActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.settingsAbout = null;
    target.settingsClearCache = null;
    target.settingsRate = null;
    target.settingsUserAgreement = null;
    target.settingsLogout = null;
    target.txtCacheSize = null;
  }
}
