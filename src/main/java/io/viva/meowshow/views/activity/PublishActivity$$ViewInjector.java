/*
 * Binds PublishActivity's views: inject finds each id in source, casts it to the field's type and
 * wires btn_back, btn_addmore and btn_publish to finish, openLocalPic and publish through
 * debouncing click listeners. reset nulls the same fields.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class PublishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // Back calls target.finish(), which PublishActivity overrides to add a slide-out transition,
    // so this button plays it too.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'finish'");
    target.btnBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish();
        }
      });
    // The four photo slots and btnAddmore are all ImageViews; the activity later keeps each picked
    // image's Uri in their tags.
    target.img1 = (ImageView) finder.findRequiredView(source, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_addmore, "field 'btnAddmore' and method 'openLocalPic'");
    target.btnAddmore = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openLocalPic();
        }
      });
    target.modelServiceNotify = (EditText) finder.findRequiredView(source, R.id.model_service_notify, "field 'modelServiceNotify'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'publish'");
    target.btnPublish = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.publish();
        }
      });
    target.container = (FrameLayout) finder.findRequiredView(source, R.id.container, "field 'container'");
  }

  /**
   * After reset the listeners set above remain on their views, but the fields they relate to are
   * null.
   */
  public static void reset(PublishActivity target) {
    target.toolbar = null;
    target.btnBack = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.btnAddmore = null;
    target.modelServiceNotify = null;
    target.btnPublish = null;
    target.container = null;
  }
}
