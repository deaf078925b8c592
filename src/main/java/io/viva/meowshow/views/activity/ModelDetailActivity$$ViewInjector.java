/*
 * Binds ModelDetailActivity's views and click handlers. inject looks up each required view in
 * source by resource id, casts it to the type of the matching target field and stores it there,
 * and wires five of them (back, share, leave message, like, reserve) to target methods through
 * ButterKnife's DebouncingOnClickListener. reset clears the same fields to null, so the two calls
 * bracket the time the view tree is in use. Every id listed must exist in the inflated layout,
 * because findRequiredView fails rather than returning null.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cesards.cropimageview.CropImageView;
import com.github.siyamed.shapeimageview.CircularImageView;

import io.viva.meowshow.R;

public class ModelDetailActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it; source is the object
   * findRequiredView searches for each id.
   */
  public static void inject(ButterKnife.Finder finder, final ModelDetailActivity target, Object source) {
    View view;
    // The description string only feeds the error findRequiredView raises when the id is absent,
    // naming both the field and the bound method.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    // If btn_back in the layout is not an ImageView this cast throws ClassCastException, so field
    // types and layout widgets must agree.
    target.btnBack = (ImageView) view;
    // The debouncing listener drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each accepted click, so a quick double tap runs back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'share'");
    target.btnShare = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.share();
        }
      });
    // toolbar gets no listener; only the lookups whose description names a method are given a
    // click handler.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.btn_leavemsg, "field 'btnLeavemsg' and method 'leaveMsg'");
    target.btnLeavemsg = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.leaveMsg();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'like'");
    target.btnLike = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
                // Unlike back, share and leaveMsg, like receives the clicked view, which is the
                // btn_like layout itself.
                @Override
                public void doClick(View like) {
          target.like(like);
        }
      });
    target.imgLike = (ImageView) finder.findRequiredView(source, R.id.img_like, "field 'imgLike'");
    view = finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'reserve'");
    target.btnReserve = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // reserve also receives the clicked view, here the btn_reserve Button.
        @Override public void doClick(View p0) {
          target.reserve(p0);
        }
      });
    target.modelPortrait = (CircularImageView) finder.findRequiredView(source, R.id.model_portrait, "field 'modelPortrait'");
    // Each model attribute has a value view here and a matching _txt view further down; both sets
    // are required and both are cleared in reset.
    view = finder.findRequiredView(source, R.id.model_name, "field 'modelName'");
    target.modelName = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_address, "field 'modelAddress'");
    target.modelAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_height, "field 'modelHeight'");
    target.modelHeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_measurement, "field 'modelMeasurement'");
    target.modelMeasurement = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_cupsize, "field 'modelCupsize'");
    target.modelCupsize = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_weight, "field 'modelWeight'");
    target.modelWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_style, "field 'modelStyle'");
    target.modelStyle = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_footsize, "field 'modelFootsize'");
    target.modelFootsize = (TextView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.model_pic1, "field 'modelPic1'");
    target.modelPic1 = (CropImageView) view;
    view = finder.findRequiredView(source, R.id.model_desc, "field 'modelDesc'");
    target.modelDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_height_txt, "field 'modelHeightTxt'");
    target.modelHeightTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_measurement_txt, "field 'modelMeasurementTxt'");
    target.modelMeasurementTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_cupsize_txt, "field 'modelCupsizeTxt'");
    target.modelCupsizeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_weight_txt, "field 'modelWeightTxt'");
    target.modelWeightTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_style_txt, "field 'modelStyleTxt'");
    target.modelStyleTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_footsize_txt, "field 'modelFootsizeTxt'");
    target.modelFootsizeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_detail_logo, "field 'imgDetailLogo'");
    target.imgDetailLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.model_looknum, "field 'modelLooknum'");
    target.modelLooknum = (TextView) view;
    // modelInfo is the last lookup; if any earlier id is missing, the exception stops injection
    // there and every later field stays unset.
    view = finder.findRequiredView(source, R.id.model_info, "field 'modelInfo'");
    target.modelInfo = (RelativeLayout) view;
  }

  /**
   * Nulls every field inject set, in the same order, so the activity no longer holds its views;
   * the click listeners stay attached to the views, and any use of these fields afterwards
   * dereferences null.
   */
  public static void reset(ModelDetailActivity target) {
    target.btnBack = null;
    target.btnShare = null;
    target.toolbar = null;
    target.btnLeavemsg = null;
    target.btnLike = null;
    target.imgLike = null;
    target.btnReserve = null;
    target.modelPortrait = null;
    target.modelName = null;
    target.modelAddress = null;
    target.modelHeight = null;
    target.modelMeasurement = null;
    target.modelCupsize = null;
    target.modelWeight = null;
    target.modelStyle = null;
    target.modelFootsize = null;
    target.container = null;
    target.modelPic1 = null;
    target.modelDesc = null;
    target.modelHeightTxt = null;
    target.modelMeasurementTxt = null;
    target.modelCupsizeTxt = null;
    target.modelWeightTxt = null;
    target.modelStyleTxt = null;
    target.modelFootsizeTxt = null;
    target.imgDetailLogo = null;
    target.modelLooknum = null;
    target.modelInfo = null;
  }
}
