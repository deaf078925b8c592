/*
 * Binds NotifyFragment's container FrameLayout by id and clears it again; the fragment's
 * ButterKnife calls lead here.
 */
package io.viva.meowshow.views.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.viva.meowshow.R;

public class NotifyFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NotifyFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) view;
    }

    public static void reset(NotifyFragment target) {
        // Called on reset so the destroyed view is not kept.
        target.container = null;
    }
}
