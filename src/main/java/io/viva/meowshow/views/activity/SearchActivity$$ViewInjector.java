/*
 * Binds SearchActivity's four view fields to the views with matching ids found through the Finder
 * in source. It also wires the clear button to clearSearchCondition through a debouncing click
 * listener. reset nulls the same four fields so the activity keeps no view references.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    View view;
    // findRequiredView throws with this description in its message when the id is absent, so each
    // lookup here must match a view in the inflated layout.
    view = finder.findRequiredView(source, R.id.edt_input, "field 'edtInput'");
    target.edtInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clearSearchCondition'");
    target.btnClear = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearSearchCondition();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = (FrameLayout) view;
  }

  public static void reset(SearchActivity target) {
    target.edtInput = null;
    target.btnClear = null;
    target.toolbar = null;
    target.fragmentContainer = null;
  }
}
