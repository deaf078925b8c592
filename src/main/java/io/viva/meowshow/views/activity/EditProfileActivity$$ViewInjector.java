/*
 * Binds the views of the EditProfileActivity layout to the activity's fields, wires its row click
 * handlers, and can clear those fields again. inject looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. Four of the row layouts also
 * get a click listener that calls the matching handler method on the target. reset nulls every
 * field that inject assigned, so it pairs with a prior inject.
 */
package io.viva.meowshow.views.activity;

import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class EditProfileActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView; the description string names the field, and any
   * bound method, for the error reported when the id is absent from source. target is final
   * because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final io.viva.meowshow.views.activity.EditProfileActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.edit_profile_user_portrait, "field 'editProfileUserPortrait'");
    target.editProfileUserPortrait = (com.github.siyamed.shapeimageview.CircularImageView) view;
    // The info row, not the circular portrait image itself, is what opens the portrait chooser
    // when tapped.
    view = finder.findRequiredView(source, R.id.edit_profile_user_info, "field 'editProfileUserInfo' and method 'onEditProfileUserPortraitClick'");
    target.editProfileUserInfo = (android.widget.RelativeLayout) view;
    // ButterKnife's DebouncingOnClickListener forwards accepted clicks to doClick, which ignores
    // the clicked view and calls the no-argument handler on the target.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEditProfileUserPortraitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_user_name, "field 'editProfileUserName' and method 'onEditProfileUserNameClick'");
    target.editProfileUserName = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEditProfileUserNameClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_user_sex, "field 'editProfileUserSex' and method 'onEditProfileUserSexClick'");
    target.editProfileUserSex = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEditProfileUserSexClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_user_addr, "field 'editProfileUserAddr' and method 'onEditProfileUserAddrClick'");
    target.editProfileUserAddr = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEditProfileUserAddrClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_user_name_value, "field 'editProfileUserNameValue'");
    target.editProfileUserNameValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.edit_profile_user_sex_value, "field 'editProfileUserSexValue'");
    target.editProfileUserSexValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.edit_profile_user_addr_value, "field 'editProfileUserAddrValue'");
    target.editProfileUserAddrValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.msg_anchor, "field 'msgAnchor'");
    target.msgAnchor = (android.widget.FrameLayout) view;
  }

  /**
   * Nulls all eleven fields set by inject; the click listeners attached to the views are left in
   * place.
   */
  public static void reset(io.viva.meowshow.views.activity.EditProfileActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.editProfileUserPortrait = null;
    target.editProfileUserInfo = null;
    target.editProfileUserName = null;
    target.editProfileUserSex = null;
    target.editProfileUserAddr = null;
    target.editProfileUserNameValue = null;
    target.editProfileUserSexValue = null;
    target.editProfileUserAddrValue = null;
    target.msgAnchor = null;
  }
}
