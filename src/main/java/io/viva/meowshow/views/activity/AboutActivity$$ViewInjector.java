/*
 * Binds AboutActivity's views. inject finds each required view by id in the source, casts it and
 * stores it in the matching field, and gives the back button a debouncing listener that calls
 * back(). reset clears the four fields.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, and a view of the
    // wrong widget type fails at the cast.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.txt_app_name, "field 'txtAppName'");
    target.txtAppName = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_app_version, "field 'txtAppVersion'");
    target.txtAppVersion = (TextView) view;
  }

  public static void reset(AboutActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.txtAppName = null;
    target.txtAppVersion = null;
  }
}
