/*
 * Binds SearchResultFragment's model grid and its swipe-refresh container by id, failing with the
 * field name if either is missing. reset nulls both references. No click listeners are attached
 * here; item taps reach the fragment through the adapter instead.
 */
package io.viva.meowshow.views.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;
import io.viva.view.SuperSwipeRefreshLayout;

public class SearchResultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchResultFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_models, "field 'gridModels'");
    target.gridModels = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
  }

  public static void reset(SearchResultFragment target) {
    target.gridModels = null;
    target.swipeRefresh = null;
  }
}
