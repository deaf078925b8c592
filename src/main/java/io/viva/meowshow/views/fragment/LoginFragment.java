/*
 * Runs a login screen that offers a phone number plus SMS code, or WeChat, QQ or Weibo
 * authorization. A click validates input, shows the activity's loading indicator and sends a
 * request object through getRestMeowShowDataSource(). Results come back as response objects to the
 * @Subscribe handlers, which write the returned profile fields to preferences. getUserInfo then
 * judges success by whether a user key was stored and hands control to the parent MineFragment.
 * The send-code button's tag is shared state: getVerifyCode reads it to block re-sends, and
 * countDown decrements it once a second. iLoginManager keeps the latest platform manager so
 * handleQQLogin can forward QQ's result data.
 */
package io.viva.meowshow.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqGetVerifyCode;
import io.viva.meowshow.bo.request.ReqPhoneLogin;
import io.viva.meowshow.bo.request.ReqQQLogin;
import io.viva.meowshow.bo.request.ReqWbLogin;
import io.viva.meowshow.bo.request.ReqWxLogin;
import io.viva.meowshow.bo.response.RespGetUserInfo;
import io.viva.meowshow.bo.response.RespGetVerifyCode;
import io.viva.meowshow.bo.response.RespPhoneLogin;
import io.viva.meowshow.bo.response.RespQQLogin;
import io.viva.meowshow.bo.response.RespWbLogin;
import io.viva.meowshow.bo.response.RespWxLogin;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.utils.PatternUtils;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.share.model.ILoginManager;
import io.viva.share.model.PlatformActionListener;
import io.viva.share.qq.QQLoginManager;
import io.viva.share.wechat.WechatLoginManager;
import io.viva.share.weibo.WeiboLoginManager;

import java.util.HashMap;

/**
 * Must be hosted as a child of MineFragment, because both success paths cast getParentFragment()
 * to it.
 */
public class LoginFragment extends BaseFragment {
    @InjectView(R.id.login_phone)
    EditText loginPhone;//手机号码
    @InjectView(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;//获取验证码按钮
    @InjectView(R.id.login_verify_code)
    EditText loginVerifyCode;//验证码
    @InjectView(R.id.btn_submit1)
    Button btnSubmit1;//登录按钮
    @InjectView(R.id.btn_login_weixin)
    LinearLayout btnLoginWeixin;//微信登录
    @InjectView(R.id.btn_login_qq)
    LinearLayout btnLoginQq;//QQ登录
    @InjectView(R.id.btn_login_weibo)
    LinearLayout btnLoginWeibo;//微博登录

    /**
     * Replaced by each platform click and read only by handleQQLogin, so it always reflects the
     * most recently chosen platform.
     */
    private ILoginManager iLoginManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, root);

        // Tag 0 means no countdown is running. getVerifyCode and countDown unbox the tag with
        // (int), so it must hold an Integer before any click; a null tag would throw
        // NullPointerException.
        btnSendVerifyCode.setTag(0);

        return root;
    }


    /**
     * A code is only requested when the phone passes both checks and the tag is 0. The request
     * uses verify type 1; the button is then disabled and the tag set to 60. countDown is posted
     * immediately, so the first label shows 60 seconds.
     */
    @OnClick(R.id.btn_send_verify_code)
    public void getVerifyCode() {
        String phone = loginPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !PatternUtils.isMobileNO(phone)) {
            postMessage("请输入正确的手机号");
        } else {
            int count = (int)btnSendVerifyCode.getTag();
            // A nonzero tag means a countdown is still running, and the click does nothing and
            // shows no message.
            if (count == 0) {
                ReqGetVerifyCode reqGetVerifyCode = new ReqGetVerifyCode();
                reqGetVerifyCode.setPhone(loginPhone.getText().toString());
                reqGetVerifyCode.setVerifyType(1);
                getRestMeowShowDataSource().getVerifyCode(reqGetVerifyCode);
                btnSendVerifyCode.setEnabled(false);
                btnSendVerifyCode.setTag(60);
                btnSendVerifyCode.post(countDown);
            }
        }
    }

    @Subscribe
    public void onReceiveVerifyCode(RespGetVerifyCode respGetVerifyCode) {
        // Code 0 is the only success value. The countdown started by getVerifyCode keeps running
        // whether or not the send succeeded.
        if (respGetVerifyCode.getCode() == 0) {
            postMessage("验证码发送成功");
        } else {
            postMessage("验证码发送失败");
        }
    }

    /**
     * Checks the phone format first, then a non-empty code; only when both pass is the request
     * sent.
     */
    @OnClick(R.id.btn_submit1)
    public void phoneLogin() {
        String phone = loginPhone.getText().toString();
        String verifyCode = loginVerifyCode.getText().toString();
        if (TextUtils.isEmpty(phone) || !PatternUtils.isMobileNO(phone)) {
            postMessage("请输入正确的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            postMessage("请输入验证码");
        } else {
            // Every later outcome hides this indicator, either the failure branch of onPhoneLogin
            // or getUserInfo.
            getBaseActivity().showLoading(false);
            ReqPhoneLogin reqPhoneLogin = new ReqPhoneLogin();
            reqPhoneLogin.setPhone(loginPhone.getText().toString());
            reqPhoneLogin.setVerifyCode(loginVerifyCode.getText().toString());
            getRestMeowShowDataSource().phoneLogin(reqPhoneLogin);
        }
    }

    /**
     * On code 0 the response fields are saved to preferences and getUserInfo decides the final
     * result. Any other code hides loading and reports failure without touching stored values.
     */
    @Subscribe
    public void onPhoneLogin(RespPhoneLogin respPhoneLogin) {
        if (respPhoneLogin.getCode() == 0) {
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERNAME,respPhoneLogin.getNickName());
            int sex = respPhoneLogin.getSex();
            // Maps 0, 1 and 2 to the stored sex label. Any other value writes nothing, so a label
            // left from an earlier login stays in preferences.
            switch (sex) {
                case 0:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"保密");
                    break;
                case 1:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"男");
                    break;
                case 2:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"女");
                    break;
            }
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERKEY,respPhoneLogin.getUserKey());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_TOKEN,respPhoneLogin.getToken());
            // The phone stored here is read from the input field rather than the response.
            String phone = loginPhone.getText().toString();
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_PHONE,phone);
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERADDR,respPhoneLogin.getCity());
            PreferencesUtils.putInt(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_TYPE,respPhoneLogin.getModelType());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_BIZID,respPhoneLogin.getModelBizId());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERTITLEURL,respPhoneLogin.getHeadUrl());

            // getUserInfo reads back the user key written just above, so an empty key from the
            // server turns this success code into a reported failure.
            getUserInfo();


        } else {
            getBaseActivity().hideLoading();
            postMessage("登录失败");
        }
    }

    @OnClick(R.id.btn_login_weixin)
    public void weixinLogin() {
        getBaseActivity().showLoading(false);

        // A new manager is created on every click and overwrites any earlier one, such as a
        // pending QQ manager.
        iLoginManager = new WechatLoginManager(getBaseActivity());
        iLoginManager.login(new PlatformActionListener() {
            @Override
            public void onComplete(HashMap<String, Object> userInfo) {
                // The WeChat manager returns an authorization code under "code", which is passed
                // to the server as-is. If the key is absent, the request carries null.
                String code = (String)userInfo.get("code");
                ReqWxLogin reqWxLogin = new ReqWxLogin();
                reqWxLogin.setCode(code);
                getRestMeowShowDataSource().wxLogin(reqWxLogin);

            }

            // The platform reported an error, so no server request was made. This branch and
            // onCancel must hide the loading indicator themselves.
            @Override
            public void onError() {
                getBaseActivity().hideLoading();
                postMessage("登录出错");
            }

            @Override
            public void onCancel() {
                getBaseActivity().hideLoading();
                postMessage("登录取消");
            }
        });
    }

    /**
     * Mirrors onPhoneLogin field by field. The stored phone is whatever the phone field holds,
     * which may be empty on this path.
     */
    @Subscribe
    public void onWeixinLogin(RespWxLogin respWxLogin) {
        if (respWxLogin.getCode() == 0) {
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERNAME,respWxLogin.getNickName());
            int sex = respWxLogin.getSex();
            switch (sex) {
                case 0:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"保密");
                    break;
                case 1:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"男");
                    break;
                case 2:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"女");
                    break;
            }
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERKEY,respWxLogin.getUserKey());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_TOKEN,respWxLogin.getToken());
            String phone = loginPhone.getText().toString();
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_PHONE,phone);
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERADDR,respWxLogin.getCity());
            PreferencesUtils.putInt(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_TYPE,respWxLogin.getModelType());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_BIZID,respWxLogin.getModelBizId());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERTITLEURL,respWxLogin.getHeadUrl());

            getUserInfo();
        } else {
            getBaseActivity().hideLoading();
            postMessage("登录失败");
        }
    }

    @OnClick(R.id.btn_login_qq)
    public void qqLogin() {
        getBaseActivity().showLoading(false);

        // Stored so handleQQLogin can reach this manager's Tencent instance when the QQ result
        // arrives.
        iLoginManager = new QQLoginManager(getBaseActivity());
        iLoginManager.login(new PlatformActionListener() {
            @Override
            public void onComplete(HashMap<String, Object> userInfo) {
                // These keys must match the ones QQLoginManager puts into the map. A key that is
                // not there yields null in the request rather than an error here.
                String accessToken = (String)userInfo.get("assess_token");
                String openId = (String)userInfo.get("open_id");

                ReqQQLogin reqQQLogin = new ReqQQLogin();
                reqQQLogin.setAccessToken(accessToken);
                reqQQLogin.setOpenId(openId);
                getRestMeowShowDataSource().qqLogin(reqQQLogin);
            }

            @Override
            public void onError() {
                getBaseActivity().hideLoading();
                postMessage("登录出错");
            }

            @Override
            public void onCancel() {
                getBaseActivity().hideLoading();
                postMessage("登录取消");
            }
        });
    }

    @Subscribe
    public void onQQLogin(RespQQLogin respQQLogin) {
        // Same persistence as the phone path, fed from the QQ login response.
        if (respQQLogin.getCode() == 0) {
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERNAME,respQQLogin.getNickName());
            int sex = respQQLogin.getSex();
            switch (sex) {
                case 0:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"保密");
                    break;
                case 1:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"男");
                    break;
                case 2:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"女");
                    break;
            }
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERKEY,respQQLogin.getUserKey());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_TOKEN,respQQLogin.getToken());
            String phone = loginPhone.getText().toString();
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_PHONE,phone);
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERADDR,respQQLogin.getCity());
            PreferencesUtils.putInt(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_TYPE,respQQLogin.getModelType());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_BIZID,respQQLogin.getModelBizId());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERTITLEURL,respQQLogin.getHeadUrl());

            getUserInfo();
        } else {
            getBaseActivity().hideLoading();
            postMessage("登录失败");
        }
    }

    @OnClick(R.id.btn_login_weibo)
    public void weiboLogin() {
        getBaseActivity().showLoading(false);

        iLoginManager = new WeiboLoginManager(getBaseActivity());
        iLoginManager.login(new PlatformActionListener() {
            @Override
            public void onComplete(HashMap<String, Object> userInfo) {
                // The token and "unionid" entries become the Weibo request's access token and user
                // id. As with QQ, a missing key gives a null field.
                String accessToken = (String)userInfo.get("assess_token");
                String userId = (String)userInfo.get("unionid");

                ReqWbLogin reqWbLogin = new ReqWbLogin();
                reqWbLogin.setAccessToken(accessToken);
                reqWbLogin.setUserId(userId);

                getRestMeowShowDataSource().wbLogin(reqWbLogin);
            }

            @Override
            public void onError() {
                getBaseActivity().hideLoading();
                postMessage("登录出错");
            }

            @Override
            public void onCancel() {
                getBaseActivity().hideLoading();
                postMessage("登录取消");
            }
        });
    }

    @Subscribe
    public void onWeiboLogin(RespWbLogin respWbLogin) {
        // Same persistence as the phone path, fed from the Weibo response.
        if (respWbLogin.getCode() == 0) {
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERNAME,respWbLogin.getNickName());
            int sex = respWbLogin.getSex();
            switch (sex) {
                case 0:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"保密");
                    break;
                case 1:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"男");
                    break;
                case 2:
                    PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERSEX,"女");
                    break;
            }
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERKEY,respWbLogin.getUserKey());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_TOKEN,respWbLogin.getToken());
            String phone = loginPhone.getText().toString();
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_PHONE,phone);
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERADDR,respWbLogin.getCity());
            PreferencesUtils.putInt(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_TYPE,respWbLogin.getModelType());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_MODEL_BIZID,respWbLogin.getModelBizId());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERTITLEURL,respWbLogin.getHeadUrl());

            getUserInfo();
        } else {
            getBaseActivity().hideLoading();
            postMessage("登录失败");
        }
    }

    /**
     * Makes no request. Success depends only on a non-empty user key in preferences. Both branches
     * hide loading. Success also stops the countdown and calls the parent MineFragment's
     * openProfile; a different parent type throws ClassCastException at the cast.
     */
    private void getUserInfo() {
        String userKey = PreferencesUtils.getString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERKEY);
        if(TextUtils.isEmpty(userKey)){
            getBaseActivity().hideLoading();
            postMessage("登录失败");
        }else{
            getBaseActivity().hideLoading();
            postMessage("登录成功");
            // Removes the pending tick so countDown does not keep reposting itself after the
            // screen moves on.
            btnSendVerifyCode.removeCallbacks(countDown);
            ((MineFragment) getParentFragment()).openProfile();
        }
    }

    /**
     * Handles a user-info response separately from the login handlers. It hides loading first, and
     * on code 0 updates only the nickname and head image URL before taking the same success steps
     * as getUserInfo.
     */
    @Subscribe
    public void onGetUserInfo(RespGetUserInfo respGetUserInfo){
        getBaseActivity().hideLoading();
        if(respGetUserInfo.getCode() != 0){
            postMessage("登录失败");
        } else {
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERNAME,respGetUserInfo.getNickName());
            PreferencesUtils.putString(getBaseActivity(),AppConstant.SHARED_PREFS_KEY_USERTITLEURL,respGetUserInfo.getHeadUrl());
            postMessage("登录成功");
            btnSendVerifyCode.removeCallbacks(countDown);
            ((MineFragment) getParentFragment()).openProfile();
        }
    }


    // Ticks once a second, the button's tag holding the seconds left before a new code can be requested
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Worked trace: tag 60 shows 60, stores 59 and reposts. The run that shows 1 stores 0,
            // and the next run re-enables the button and restores its label. That is 60 visible
            // ticks, about one minute.
            int count = (int)btnSendVerifyCode.getTag();
            if (count == 0) {
                btnSendVerifyCode.setEnabled(true);
                btnSendVerifyCode.setText("获取验证码");
            } else {
                btnSendVerifyCode.setText(count + "秒后可重新获取");
                btnSendVerifyCode.setTag(count-1);
                btnSendVerifyCode.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Does nothing unless the latest manager is a QQLoginManager. Otherwise it passes the result
     * Intent to the manager's Tencent instance together with that manager's UI listener, which
     * carries the QQ authorization forward.
     */
    public void handleQQLogin(Intent data) {
        if (iLoginManager == null || !(iLoginManager instanceof QQLoginManager)) return;
        QQLoginManager qqLoginManager = (QQLoginManager)iLoginManager;
        qqLoginManager.getTencent().handleLoginData(data, qqLoginManager.getUiListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button is null if the view was never injected. Callbacks are removed before reset
        // nulls the field, so no pending countDown tick runs against a destroyed view.
        if (btnSendVerifyCode != null) {
            btnSendVerifyCode.removeCallbacks(countDown);
        }
        ButterKnife.reset(this);
    }
}
