/*
 * Binds the profile screen's views into ProfileFragment fields and wires five of its rows to the
 * fragment's navigation methods. inject looks up each id in the source through the Finder and
 * casts it to the field's type. For each clickable row it also installs a debouncing listener that
 * calls back into the same target. reset later nulls all eight fields. inject needs the layout to
 * exist already, and reset only clears the references, so the listeners stay attached to the
 * views.
 */
package io.viva.meowshow.views.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;

import io.viva.meowshow.R;

public class ProfileFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it, and each listener calls the
   * method on that same fragment instance.
   */
  public static void inject(ButterKnife.Finder finder, final ProfileFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field, and the method where there is one, for that failure message.
    view = finder.findRequiredView(source, R.id.profile_user_portrait, "field 'profileUserPortrait'");
    target.profileUserPortrait = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.profile_user_name, "field 'profileUserName'");
    target.profileUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_user_addr, "field 'profileUserAddr'");
    target.profileUserAddr = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_user_info, "field 'profileUserInfo' and method 'openEditProfile'");
    target.profileUserInfo = (RelativeLayout) view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a quick double tap
    // calls openEditProfile once rather than opening two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openEditProfile();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_user_main, "field 'profileUserMain' and method 'openMain'");
    target.profileUserMain = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openMain();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_model_card, "field 'profileModelCard' and method 'openModelCard'");
    target.profileModelCard = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openModelCard();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_user_like, "field 'profileUserLike' and method 'openLike'");
    target.profileUserLike = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openLike();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_settings, "field 'profileSettings' and method 'openSettings'");
    target.profileSettings = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openSettings();
        }
      });
  }

  public static void reset(ProfileFragment target) {
    target.profileUserPortrait = null;
    target.profileUserName = null;
    target.profileUserAddr = null;
    target.profileUserInfo = null;
    target.profileUserMain = null;
    target.profileModelCard = null;
    target.profileUserLike = null;
    target.profileSettings = null;
  }
}
