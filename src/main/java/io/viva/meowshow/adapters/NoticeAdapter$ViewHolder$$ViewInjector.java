/*
 * Looks up notice_content in the source and stores it as a TextView in a NoticeAdapter.ViewHolder.
 * findRequiredView fails if the view is absent, and reset clears the field again.
 */
package io.viva.meowshow.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class NoticeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_content, "field 'noticeContent'");
    target.noticeContent = (TextView) view;
  }

  public static void reset(NoticeAdapter.ViewHolder target) {
    target.noticeContent = null;
  }
}
