/*
 * Fills the three chat-row TextViews of a ChatAdapter.ViewHolder by id. findRequiredView fails
 * when an id is absent from the row layout, and the quoted field name identifies which one.
 */
package io.viva.meowshow.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class ChatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_name, "field 'chatName'");
    target.chatName = (TextView) view;
    view = finder.findRequiredView(source, R.id.chat_time, "field 'chatTime'");
    target.chatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.chat_content, "field 'chatContent'");
    target.chatContent = (TextView) view;
  }

  /**
   * Nulls the same three fields so the holder no longer references the row's views.
   */
  public static void reset(ChatAdapter.ViewHolder target) {
    target.chatName = null;
    target.chatTime = null;
    target.chatContent = null;
  }
}
