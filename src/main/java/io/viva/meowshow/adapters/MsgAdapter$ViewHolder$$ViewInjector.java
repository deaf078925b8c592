/*
 * Fills the five view fields of MsgAdapter.ViewHolder from a row layout and clears them again.
 * inject looks up each id in source through the finder, casts the result to the field's type and
 * stores it. reset sets the same five fields back to null.
 */
package io.viva.meowshow.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import io.viva.meowshow.R;

public class MsgAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and the quoted field
   * name identifies the binding in that failure. The casts depend on the layout using matching
   * widget types under these ids.
   */
  public static void inject(ButterKnife.Finder finder, final MsgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_user_portrait, "field 'msgUserPortrait'");
    target.msgUserPortrait = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msgTitle'");
    target.msgTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_pub_time, "field 'msgPubTime'");
    target.msgPubTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_type, "field 'msgType'");
    target.msgType = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_info, "field 'msgInfo'");
    target.msgInfo = (TextView) view;
  }

  /**
   * Releases the holder's references to the row views, so the holder no longer keeps them
   * reachable.
   */
  public static void reset(MsgAdapter.ViewHolder target) {
    target.msgUserPortrait = null;
    target.msgTitle = null;
    target.msgPubTime = null;
    target.msgType = null;
    target.msgInfo = null;
  }
}
