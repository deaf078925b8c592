/*
 * Binds MainFragment's grid and swipe-refresh views from the source by id, casting each into its
 * field and failing on a missing view; reset nulls both fields so the fragment no longer holds
 * them.
 */
package io.viva.meowshow.views.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;
import io.viva.view.SuperSwipeRefreshLayout;

public class MainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_models_main, "field 'gridModelsMain'");
    target.gridModelsMain = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
  }

  public static void reset(MainFragment target) {
    target.gridModelsMain = null;
    target.swipeRefresh = null;
  }
}
