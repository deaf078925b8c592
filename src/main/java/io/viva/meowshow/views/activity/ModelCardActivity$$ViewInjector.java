/*
 * Binds 41 fields of ModelCardActivity to the widgets found under matching resource ids, and
 * attaches click handlers that forward to the activity's changeType, selectStyle, submitVerify and
 * submitCreate methods. inject looks up each view through the ButterKnife Finder, casts it to the
 * field's widget type and stores it on the target. For the buttons that have a bound method, it
 * also sets a debouncing listener that calls back into the same target. reset later clears the
 * same 41 fields so the activity stops referring to those views.
 */
package io.viva.meowshow.views.activity;

import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

/**
 * Holds only static methods typed to the concrete activity; because it writes the target's fields
 * directly, those fields must be visible from this package, which is why the class sits beside the
 * activity.
 */
public class ModelCardActivity$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it; the finder decides how
   * source is searched for each id, so the same method serves any source kind the Finder supports.
   */
  public static void inject(ButterKnife.Finder finder, final io.viva.meowshow.views.activity.ModelCardActivity target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast and, for buttons,
    // the listener call right after it, before the next lookup replaces it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // describes the binding in that error; a missing id stops inject midway, leaving earlier
    // fields set and later ones untouched.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // The cast is unchecked until runtime: if the layout puts a different widget class at this id,
    // a ClassCastException aborts the rest of the binding.
    target.btnBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    // All three type buttons share changeType, so the activity can tell male, female and child
    // apart only by the View argument it receives.
    view = finder.findRequiredView(source, R.id.model_type_male, "field 'modelTypeMale' and method 'changeType'");
    target.modelTypeMale = (android.widget.Button) view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // rapid double tap produces one changeType call rather than two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          // The doClick parameter shadows the outer local, so the clicked view is passed on rather
          // than whatever lookup the outer variable last held.
          target.changeType(view);
        }
      });
    // Bound exactly like the male button; only the resource id and target field differ.
    view = finder.findRequiredView(source, R.id.model_type_female, "field 'modelTypeFemale' and method 'changeType'");
    target.modelTypeFemale = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.changeType(view);
        }
      });
    // Third member of the type group, again routed to changeType with the clicked view.
    view = finder.findRequiredView(source, R.id.model_type_child, "field 'modelTypeChild' and method 'changeType'");
    target.modelTypeChild = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.changeType(view);
        }
      });
    // These measurement inputs get no listener; their text is read or set only by the activity
    // through the stored fields.
    view = finder.findRequiredView(source, R.id.model_height, "field 'modelHeight'");
    target.modelHeight = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_cupsize, "field 'modelCupsize'");
    target.modelCupsize = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_weight, "field 'modelWeight'");
    target.modelWeight = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_measurement1, "field 'modelMeasurement1'");
    target.modelMeasurement1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_measurement2, "field 'modelMeasurement2'");
    target.modelMeasurement2 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_measurement3, "field 'modelMeasurement3'");
    target.modelMeasurement3 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_footsize, "field 'modelFootsize'");
    target.modelFootsize = (android.widget.EditText) view;
    // Sixteen style buttons, modelStyle1 through modelStyle16, each get their own listener
    // instance, yet all call selectStyle with the clicked view, so selection logic must key off
    // that view.
    view = finder.findRequiredView(source, R.id.model_style_1, "field 'modelStyle1' and method 'selectStyle'");
    target.modelStyle1 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_2, "field 'modelStyle2' and method 'selectStyle'");
    target.modelStyle2 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_3, "field 'modelStyle3' and method 'selectStyle'");
    target.modelStyle3 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_4, "field 'modelStyle4' and method 'selectStyle'");
    target.modelStyle4 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    // Same pattern continues; adding a seventeenth style button would need a new field, a new
    // lookup here and a matching null in reset.
    view = finder.findRequiredView(source, R.id.model_style_5, "field 'modelStyle5' and method 'selectStyle'");
    target.modelStyle5 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_6, "field 'modelStyle6' and method 'selectStyle'");
    target.modelStyle6 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_7, "field 'modelStyle7' and method 'selectStyle'");
    target.modelStyle7 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_8, "field 'modelStyle8' and method 'selectStyle'");
    target.modelStyle8 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_9, "field 'modelStyle9' and method 'selectStyle'");
    target.modelStyle9 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    // Ids model_style_10 to model_style_16 follow the same numbering as the fields they fill.
    view = finder.findRequiredView(source, R.id.model_style_10, "field 'modelStyle10' and method 'selectStyle'");
    target.modelStyle10 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_11, "field 'modelStyle11' and method 'selectStyle'");
    target.modelStyle11 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_12, "field 'modelStyle12' and method 'selectStyle'");
    target.modelStyle12 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_13, "field 'modelStyle13' and method 'selectStyle'");
    target.modelStyle13 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_14, "field 'modelStyle14' and method 'selectStyle'");
    target.modelStyle14 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_15, "field 'modelStyle15' and method 'selectStyle'");
    target.modelStyle15 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    view = finder.findRequiredView(source, R.id.model_style_16, "field 'modelStyle16' and method 'selectStyle'");
    target.modelStyle16 = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.selectStyle(view);
        }
      });
    // Price, minimum count and phone are plain inputs with no click binding.
    view = finder.findRequiredView(source, R.id.model_price, "field 'modelPrice'");
    target.modelPrice = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_min_count, "field 'modelMinCount'");
    target.modelMinCount = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.model_phone, "field 'modelPhone'");
    target.modelPhone = (android.widget.EditText) view;
    // The send-code button is bound as a field only, with no method here, so any click behaviour
    // for it has to be attached by the activity after inject returns.
    view = finder.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'");
    target.btnSendVerifyCode = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.model_verify_code, "field 'modelVerifyCode'");
    target.modelVerifyCode = (android.widget.EditText) view;
    // submitVerify takes no parameters, so the listener below drops the clicked view.
    view = finder.findRequiredView(source, R.id.btn_submit_verify, "field 'btnSubmitVerify' and method 'submitVerify'");
    target.btnSubmitVerify = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          // Called on the captured target once per accepted click, subject to the same debouncing
          // as the other buttons.
          target.submitVerify();
        }
      });
    view = finder.findRequiredView(source, R.id.model_service_notify, "field 'modelServiceNotify'");
    target.modelServiceNotify = (android.widget.EditText) view;
    // The create button mirrors the verify button: a field plus a no-argument callback.
    view = finder.findRequiredView(source, R.id.btn_submit_create, "field 'btnSubmitCreate' and method 'submitCreate'");
    target.btnSubmitCreate = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          // submitCreate receives nothing from the click, so it must gather every value it needs
          // from the fields bound in this method.
          target.submitCreate();
        }
      });
    // The remaining lookups bind display-only TextViews and FrameLayouts without listeners.
    view = finder.findRequiredView(source, R.id.model_txt_cupsize, "field 'modelTxtCupsize'");
    target.modelTxtCupsize = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = (android.widget.TextView) view;
    // container and phoneVerify are stored as FrameLayout, so their layout entries must be
    // FrameLayout or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.phone_verify, "field 'phoneVerify'");
    target.phoneVerify = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.model_bwh, "field 'modelBwh'");
    target.modelBwh = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject assigns, in the same order; it does not remove the click
   * listeners, which stay on the views and still reference the target.
   */
  public static void reset(io.viva.meowshow.views.activity.ModelCardActivity target) {
    // Assigning null needs no lookup, so reset cannot fail even if inject stopped partway.
    target.btnBack = null;
    target.toolbar = null;
    target.modelTypeMale = null;
    target.modelTypeFemale = null;
    target.modelTypeChild = null;
    target.modelHeight = null;
    target.modelCupsize = null;
    target.modelWeight = null;
    target.modelMeasurement1 = null;
    target.modelMeasurement2 = null;
    target.modelMeasurement3 = null;
    target.modelFootsize = null;
    target.modelStyle1 = null;
    target.modelStyle2 = null;
    target.modelStyle3 = null;
    target.modelStyle4 = null;
    target.modelStyle5 = null;
    target.modelStyle6 = null;
    target.modelStyle7 = null;
    target.modelStyle8 = null;
    target.modelStyle9 = null;
    target.modelStyle10 = null;
    target.modelStyle11 = null;
    target.modelStyle12 = null;
    target.modelStyle13 = null;
    target.modelStyle14 = null;
    target.modelStyle15 = null;
    target.modelStyle16 = null;
    target.modelPrice = null;
    target.modelMinCount = null;
    target.modelPhone = null;
    target.btnSendVerifyCode = null;
    target.modelVerifyCode = null;
    target.btnSubmitVerify = null;
    target.modelServiceNotify = null;
    target.btnSubmitCreate = null;
    target.modelTxtCupsize = null;
    target.totalPrice = null;
    target.container = null;
    target.phoneVerify = null;
    // After this, any use of these fields by the activity sees null until inject runs again.
    target.modelBwh = null;
  }
}
