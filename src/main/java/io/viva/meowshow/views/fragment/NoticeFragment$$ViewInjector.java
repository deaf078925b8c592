/*
 * Binds NoticeFragment's notice list view by id and clears it again, for ButterKnife.inject and
 * ButterKnife.reset.
 */
package io.viva.meowshow.views.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class NoticeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NoticeFragment target, Object source) {
        View view;
        // Fails with the field name if the layout has no grid_notice view.
        view = finder.findRequiredView(source, R.id.grid_notice, "field 'gridNotice'");
        target.gridNotice = (RecyclerView) view;
    }

    public static void reset(NoticeFragment target) {
        target.gridNotice = null;
    }
}
