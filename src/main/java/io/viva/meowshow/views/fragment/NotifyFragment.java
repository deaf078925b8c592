/*
 * Hosts two child fragments, MsgFragment and NoticeFragment, in the container view. It switches
 * between them by hiding one and then showing or adding the other, so each child keeps its state.
 * currentFragment records which child is visible, and switchContent relies on it to decide what to
 * hide. showLeaveMsg and showNotice switch tabs and report the selected button id to the host,
 * which must implement OnFragmentInteractionListener.
 */
package io.viva.meowshow.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.viva.meowshow.R;
import io.viva.meowshow.mvp.views.NotifyView;
import io.viva.meowshow.views.activity.MainActivity;

public class NotifyFragment extends BaseFragment implements NotifyView {

    @InjectView(R.id.container)
    FrameLayout container;

    private Fragment currentFragment;
    private MsgFragment msgFragment;
    private NoticeFragment noticeFragment;
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (Exception e) {
            throw new ClassCastException("host activity must implements interface OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notify, container, false);
        ButterKnife.inject(this, rootView);
        // 视图重建时子页还在，取回它们，不重复add
        msgFragment = (MsgFragment) getChildFragmentManager().findFragmentByTag(MsgFragment.class.getName());
        // The lookups use the class-name tags that switchContent gives each child when adding it.
        noticeFragment = (NoticeFragment) getChildFragmentManager().findFragmentByTag(NoticeFragment.class.getName());
        if (msgFragment == null) {
            msgFragment = new MsgFragment();
        }
        if (noticeFragment == null) {
            noticeFragment = new NoticeFragment();
        } else {
            // A NoticeFragment that is found becomes currentFragment so that showLeaveMsg below
            // hides it while switching to the message tab. On first creation both children are
            // new, and the message child is simply added.
            currentFragment = noticeFragment;
        }
        showLeaveMsg();
        return rootView;
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }

    @Override
    public void showLeaveMsg() {
        switchContent(msgFragment);
        if (null != onFragmentInteractionListener) {
            // The host receives MSG_NOTIFY_TAB with the button id of the tab now shown.
            onFragmentInteractionListener.onFragmentInteraction(MainActivity.MSG_NOTIFY_TAB, R.id.btn_leavemsg);
        }
    }

    @Override
    public void showNotice() {
        switchContent(noticeFragment);
        if (null != onFragmentInteractionListener) {
            onFragmentInteractionListener.onFragmentInteraction(MainActivity.MSG_NOTIFY_TAB, R.id.btn_notice);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void switchContent(Fragment to) {
        // Switching to the child that is already shown does nothing.
        if (currentFragment != to) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // A child not yet added is added under its class-name tag, which the lookups in
            // onCreateView depend on, and an added child is shown. Either way the previous child
            // is hidden rather than removed, so its view and state survive.
            if (!to.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                transaction.add(R.id.container, to, to.getClass().getName()).commit();
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                transaction.show(to).commit();
            }
            // Updated as soon as the transaction is committed, before the transaction actually
            // runs.
            currentFragment = to;
        }
    }
}
