/*
 * Shows either a login or a profile child fragment in the container, chosen by whether a user key
 * is stored, and relabels the activity's txt_mine view to match. Switching replaces the
 * container's content through the child fragment manager and is skipped when the target is already
 * current. A log-out event, or onStart finding no stored key, switches back to login.
 */
package io.viva.meowshow.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.mvp.views.MineView;
import io.viva.meowshow.utils.PreferencesUtils;

public class MineFragment extends BaseFragment implements MineView {

    @InjectView(R.id.container)
    FrameLayout container;
    LoginFragment loginFragment;
    ProfileFragment profileFragment;
    /**
     * Tracks the shown child so switchContent can skip a transaction for the fragment already in
     * place.
     */
    private Fragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.inject(this, v);
        // New child instances are made each time the view is built, so the first switch afterwards
        // always differs from currentFragment and commits.
        loginFragment = new LoginFragment();
        profileFragment = new ProfileFragment();
        // An empty or missing stored user key means not logged in, so the login screen is shown.
        if (TextUtils.isEmpty(PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY))) {
            openLogin();
        } else {
            openProfile();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void openLogin() {
        switchContent(loginFragment);
        ((TextView) getBaseActivity().findViewById(R.id.txt_mine)).setText("登录");
    }

    @Override
    public void openProfile() {
        switchContent(profileFragment);
        ((TextView) getBaseActivity().findViewById(R.id.txt_mine)).setText("个人中心");
    }

    public void switchContent(Fragment to) {
        if (currentFragment != to) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, to)
                    .commit();
            currentFragment = to;
        }
    }

    @Subscribe
    public void onLogOut(LogOutEvent logOutEvent) {
        openLogin();
    }

    @Override
    public void handleQQLogin(Intent data) {
        // The QQ login result is forwarded only while the login child is visible; otherwise it is
        // dropped.
        if (loginFragment.isVisible()) {
            loginFragment.handleQQLogin(data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked again on every start, so a key cleared while the screen was away brings back the
        // login view.
        if (TextUtils.isEmpty(PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY))) {
            openLogin();
        }
    }
}
