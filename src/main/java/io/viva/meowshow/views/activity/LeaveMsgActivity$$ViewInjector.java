/*
 * Binds LeaveMsgActivity's seven views to its fields and wires two click handlers. inject finds
 * each id through the ButterKnife finder and casts the view. For the emoji and send buttons it
 * also installs a DebouncingOnClickListener that forwards to openEmoji or send on the target;
 * target is final so the anonymous listeners can capture it. reset nulls the fields but leaves
 * those listeners on the views.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class LeaveMsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaveMsgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.btn_emoji, "field 'btnEmoji' and method 'openEmoji'");
    target.btnEmoji = (ImageView) view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself in a posted run,
    // so a quick double tap reaches the target method only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openEmoji();
        }
      });
    view = finder.findRequiredView(source, R.id.edt_input, "field 'edtInput'");
    target.edtInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
    target.btnSend = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.send();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_chat, "field 'gridChat'");
    target.gridChat = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (RelativeLayout) view;
  }

  public static void reset(LeaveMsgActivity target) {
    target.btnBack = null;
    target.toolbar = null;
    target.btnEmoji = null;
    target.edtInput = null;
    target.btnSend = null;
    target.gridChat = null;
    target.container = null;
  }
}
