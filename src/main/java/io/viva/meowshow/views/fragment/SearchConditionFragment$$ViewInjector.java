/*
 * Binds the search form's five input fields and its button into SearchConditionFragment. The
 * button calls search through a debouncing listener, so a double tap starts one search. reset
 * nulls all six fields, but the click listener stays on the button.
 */
package io.viva.meowshow.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class SearchConditionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchConditionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_model_height_start, "field 'edtModelHeightStart'");
    target.edtModelHeightStart = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_model_height_end, "field 'edtModelHeightEnd'");
    target.edtModelHeightEnd = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_model_weight_start, "field 'edtModelWeightStart'");
    target.edtModelWeightStart = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_model_weight_end, "field 'edtModelWeightEnd'");
    target.edtModelWeightEnd = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_model_city, "field 'edtModelCity'");
    target.edtModelCity = (EditText) view;
    // The button is both a field and a click target, so one lookup serves both. A missing
    // btn_search fails here with a message naming the field and the method.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.search();
        }
      });
  }

  /**
   * ButterKnife.reset calls this on view teardown, so the fragment keeps no view references once
   * its layout is gone.
   */
  public static void reset(SearchConditionFragment target) {
    target.edtModelHeightStart = null;
    target.edtModelHeightEnd = null;
    target.edtModelWeightStart = null;
    target.edtModelWeightEnd = null;
    target.edtModelCity = null;
    target.btnSearch = null;
  }
}
