/*
 * Binds the login fragment's seven widget fields from an inflated layout and attaches click
 * handlers to five of them, each forwarding to a public method on the fragment. inject must run
 * after the layout exists, since every lookup is required. reset undoes only the field assignments
 * and is meant to pair with the fragment's view teardown.
 */
package io.viva.meowshow.views.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.viva.meowshow.R;

public class LoginFragment$$ViewInjector {
    /**
     * Each findRequiredView looks the id up in source and fails with the quoted description if the
     * view is absent. The result is then cast to the field's declared widget type, so a layout
     * whose element type differs throws ClassCastException at injection time.
     */
    public static void inject(ButterKnife.Finder finder, final io.viva.meowshow.views.fragment.LoginFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
        target.loginPhone = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'getVerifyCode'");
        target.btnSendVerifyCode = (android.widget.Button) view;
        // DebouncingOnClickListener suppresses a repeated click that arrives before the previous
        // one has been released, so a fast double tap reaches getVerifyCode once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    // The clicked view p0 is ignored; the handler always acts on target.
                    target.getVerifyCode();
                }
            });
        view = finder.findRequiredView(source, R.id.login_verify_code, "field 'loginVerifyCode'");
        target.loginVerifyCode = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.btn_submit1, "field 'btnSubmit1' and method 'phoneLogin'");
        target.btnSubmit1 = (android.widget.Button) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.phoneLogin();
                }
            });
        view = finder.findRequiredView(source, R.id.btn_login_weixin, "field 'btnLoginWeixin' and method 'weixinLogin'");
        // The three platform buttons are container layouts rather than Button widgets, hence the
        // LinearLayout cast.
        target.btnLoginWeixin = (android.widget.LinearLayout) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.weixinLogin();
                }
            });
        view = finder.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQq' and method 'qqLogin'");
        target.btnLoginQq = (android.widget.LinearLayout) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.qqLogin();
                }
            });
        view = finder.findRequiredView(source, R.id.btn_login_weibo, "field 'btnLoginWeibo' and method 'weiboLogin'");
        target.btnLoginWeibo = (android.widget.LinearLayout) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.weiboLogin();
                }
            });
    }

    /**
     * Only nulls the fields. The listeners stay on the views, which are dropped with the view
     * hierarchy, and an anonymous listener still holds target.
     */
    public static void reset(io.viva.meowshow.views.fragment.LoginFragment target) {
        target.loginPhone = null;
        target.btnSendVerifyCode = null;
        target.loginVerifyCode = null;
        target.btnSubmit1 = null;
        target.btnLoginWeixin = null;
        target.btnLoginQq = null;
        target.btnLoginWeibo = null;
    }
}
