/*
 * Binds the views of ILikesActivity's layout to its annotated fields and clears them again. inject
 * looks up each of the five ids in source through the ButterKnife finder and casts the view to the
 * field's type. findRequiredView fails with the quoted field description when an id is missing.
 * reset sets every bound field to null so the activity keeps no view references.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;
import io.viva.view.SuperSwipeRefreshLayout;

public class ILikesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ILikesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.grid_models, "field 'gridModels'");
    target.gridModels = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) view;
  }

  public static void reset(ILikesActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.gridModels = null;
    target.swipeRefresh = null;
    target.container = null;
  }
}
