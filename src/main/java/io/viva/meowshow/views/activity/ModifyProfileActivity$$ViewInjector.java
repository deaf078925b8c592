/*
 * Binds ModifyProfileActivity's four views: inject looks each id up in source, fails through
 * findRequiredView when one is missing, and casts the view to the field's type, while reset clears
 * the same fields to null. No click handler is wired here; the activity attaches its back listener
 * itself.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;
import io.viva.view.ReboundScrollView;

public class ModifyProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ModifyProfileActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.edit_item, "field 'editItem'");
    target.editItem = (EditText) view;
    view = finder.findRequiredView(source, R.id.msg_anchor, "field 'msgAnchor'");
    target.msgAnchor = (ReboundScrollView) view;
  }

  public static void reset(ModifyProfileActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.editItem = null;
    target.msgAnchor = null;
  }
}
