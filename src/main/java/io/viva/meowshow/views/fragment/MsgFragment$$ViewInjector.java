/*
 * Binds MsgFragment's message list view from the source by id, failing when it is absent; reset
 * nulls the field so the fragment no longer holds the view.
 */
package io.viva.meowshow.views.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class MsgFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_msg, "field 'gridMsg'");
    target.gridMsg = (RecyclerView) view;
  }

  public static void reset(MsgFragment target) {
    target.gridMsg = null;
  }
}
