/*
 * Drives the account screens under Robolectric against the in-process MeowShowServer, checking
 * both the widgets and what the server and SharedPreferences hold afterwards. Most tests build
 * MainActivity on its mine tab, click through login, profile, edit and settings views, and wait
 * for server replies that arrive on the main thread. Helpers split the work: call, phoneLogin and
 * userInfo talk to the server directly to seed or read data, and logIn copies a login reply into
 * preferences. open and returnResult move intents and results between activities by hand, because
 * Robolectric only records a started activity and never launches it. All tests share one server
 * and the application's preferences, so a test that needs a signed-in user calls logIn before
 * building its first activity.
 */
package io.viva.meowshow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.request.ReqGetUserInfo;
import io.viva.meowshow.bo.request.ReqGetVerifyCode;
import io.viva.meowshow.bo.request.ReqPhoneLogin;
import io.viva.meowshow.bo.request.ReqQQLogin;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.request.ReqWxLogin;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.bo.response.RespGetUserInfo;
import io.viva.meowshow.bo.response.RespGetVerifyCode;
import io.viva.meowshow.bo.response.RespPhoneLogin;
import io.viva.meowshow.bo.response.RespQQLogin;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.bo.response.RespWxLogin;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.utils.PatternUtils;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.AboutActivity;
import io.viva.meowshow.views.activity.AgreementActivity;
import io.viva.meowshow.views.activity.CropImageActivity;
import io.viva.meowshow.views.activity.EditProfileActivity;
import io.viva.meowshow.views.activity.ILikesActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.ModelCardActivity;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.ModifyProfileActivity;
import io.viva.meowshow.views.activity.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 帐号：验证码、手机登录、第三方登录、个人中心、编辑资料、设置
 */
public class AccountTest extends BaseAppTest {

    // 像LoginFragment那样：向服务器要验证码，用手机号登录，把用户存进偏好
    protected static RespPhoneLogin logIn(String phone) throws Exception {
        // A code must be requested first, because phoneLogin takes the code the server just issued
        // through lastCode, which is null for a phone that never asked. The reply then fills every
        // profile preference, so a MainActivity built afterwards starts on the profile.
        ReqGetVerifyCode reqCode = new ReqGetVerifyCode();
        reqCode.setPhone(phone);
        reqCode.setVerifyType(1);
        call(1001, reqCode, RespGetVerifyCode.class);
        RespPhoneLogin r = phoneLogin(phone, server.lastCode(phone));
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERNAME, r.getNickName());
        // Sex 0, 1 and 2 map to 保密, 男 and 女; any other value throws ArrayIndexOutOfBoundsException
        // here, before the later keys are written.
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERSEX, new String[]{"保密", "男", "女"}[r.getSex()]);
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERKEY, r.getUserKey());
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_TOKEN, r.getToken());
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_PHONE, phone);
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERADDR, r.getCity());
        // Stored as an int: the login test expects 0 for a user without a model card, and after
        // logout getInt reads -1.
        PreferencesUtils.putInt(app, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE, r.getModelType());
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_MODEL_BIZID, r.getModelBizId());
        // Written last; profileShowsUserAndOpensHisPages overwrites this key after logIn so the
        // portrait has a real image to load.
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERTITLEURL, r.getHeadUrl());
        return r;
    }

    private static RespPhoneLogin phoneLogin(String phone, String code) throws Exception {
        ReqPhoneLogin req = new ReqPhoneLogin();
        req.setPhone(phone);
        req.setVerifyCode(code);
        // Used by logIn and by editProfileChangesReachServer, which logs in a second time to read
        // what the server saved without touching the stored preferences.
        return call(1007, req, RespPhoneLogin.class);
    }

    private static RespGetUserInfo userInfo(String userKey) throws Exception {
        ReqGetUserInfo req = new ReqGetUserInfo();
        req.setUserKey(userKey);
        // Reads the server's record for a user key, so a test can compare what the app sent with
        // what the server kept.
        return call(1009, req, RespGetUserInfo.class);
    }

    private static String pref(String key) {
        // Returns null for a key that was never written, as
        // preferenceDefaultsShowWhenUserHasOnlyAKey asserts for the user name.
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    // 从MainActivity的“我的”页开始
    private static ActivityController<MainActivity> mine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // What this tab shows depends on the stored user key: with a key the profile, with an
        // empty one the login form, as the sign-in and logout tests show.
        intent.putExtra(MainActivity.TAB_INDEX, MainActivity.TAB_MINE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the work posted during setup so the tab's views exist before the caller looks them
        // up.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    // 打开activity上一次启动的界面（startActivity或startActivityForResult）
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken once and a later call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the last click started a different screen; if nothing was started the
        // intent is null and this line throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the new activity the same extras the app put in.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // 把activity的结果交回启动它的界面
    private static void returnResult(Activity from, Activity to) {
        // Checks that the activity has finished, since its result code and data only count once it
        // finishes.
        ShadowActivity shadow = shadowOf(from);
        assertTrue(from.isFinishing());
        // receiveResult finds the pending startActivityForResult by the started intent, so the
        // from activity's own intent is passed back; onActivityResult of to then runs with the
        // code and data set by from.
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    // 界面上显示该文字的TextView个数（Crouton消息也是加到界面上的TextView）
    private static int count(View view, String text) {
        // Counts this view when it is a TextView with exactly this text, then adds the counts of
        // all descendants; a page showing the same message twice counts 2, which is how the edit
        // test tells one success message from the next.
        int n = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    private static boolean shows(Activity activity, String text) {
        // Searching from the decor view also finds text added over the content, such as the
        // message views.
        return count(activity.getWindow().getDecorView(), text) > 0;
    }

    // 头像已换成加载的图（加载中为空）；Picasso分批交回图片要等200ms，所以让时钟走动
    private static boolean loaded(ImageView view) {
        // Moves the clock 50 ms per call; inside waitUntil it repeats, so the 200 ms batch delay
        // passes after about four rounds.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // Loaded means a drawable exists and was not created from the placeholder resource.
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.ic_user_portrait;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView and NullPointerException when it
        // is absent from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void verificationCodeNeedsMobileNumberAndCountsDown() throws Exception {
        MainActivity main = mine().get();
        EditText phone = (EditText) main.findViewById(R.id.login_phone);
        TextView send = (TextView) main.findViewById(R.id.btn_send_verify_code);
        // Ten digits fail the local check, so no code reaches the server.
        phone.setText("1771010101");
        click(send);
        assertTrue(shows(main, "请输入正确的手机号"));
        assertNull(server.lastCode("1771010101"));

        // Eleven digits pass the pattern, so the request goes out.
        phone.setText("17710101011");
        click(send);
        waitUntil(() -> shows(main, "验证码发送成功"));
        assertNotNull(server.lastCode("17710101011"));
        assertFalse(send.isEnabled());
        // The countdown starts at 60 and disables the button.
        assertEquals("60秒后可重新获取", send.getText().toString());
        // After 10 s of clock the label reads 50 or 51 depending on how the ticks align, and the
        // click in between must not restart it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        click(send); // 倒计时中不再发送
        assertTrue(send.getText().toString().matches("5[01]秒后可重新获取"));
        // 10 + 48 = 58 s: still counting.
        ShadowLooper.idleMainLooper(48, TimeUnit.SECONDS);
        assertFalse(send.isEnabled());
        // 61 s in total: the countdown has ended and the label is reset.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        // Sending again restarts the countdown at 60.
        click(send);
        waitUntil(() -> shows(main, "验证码发送成功"));
        assertEquals("60秒后可重新获取", send.getText().toString());
    }

    @Test
    public void phoneLoginWithServerCodeSavesUserAndShowsProfile() throws Exception {
        MainActivity main = mine().get();
        String phone = "17710102022";
        ((EditText) main.findViewById(R.id.login_phone)).setText(phone);
        EditText code = (EditText) main.findViewById(R.id.login_verify_code);
        View submit = main.findViewById(R.id.btn_submit1);
        // With no code the prompt is shown locally and nothing is posted.
        click(submit);
        assertTrue(shows(main, "请输入验证码"));

        click(main.findViewById(R.id.btn_send_verify_code));
        waitUntil(() -> server.lastCode(phone) != null);
        // A wrong code fails on the server and leaves no user key stored.
        code.setText("0000000");
        click(submit);
        waitUntil(() -> shows(main, "登录失败"));
        assertNull(pref(AppConstant.SHARED_PREFS_KEY_USERKEY));

        // The issued code logs in; the tab then swaps to the profile, so waiting for
        // profile_user_name waits for the reply.
        code.setText(server.lastCode(phone));
        click(submit);
        waitUntil(() -> main.findViewById(R.id.profile_user_name) != null);
        assertEquals("个人中心", text(main, R.id.txt_mine));
        // The nickname is the phone with its middle four digits masked: 17710102022 becomes
        // 177****2022.
        assertEquals("177****2022", text(main, R.id.profile_user_name));
        assertEquals("来自杭州", text(main, R.id.profile_user_addr));
        assertEquals("177****2022", pref(AppConstant.SHARED_PREFS_KEY_USERNAME));
        assertEquals("保密", pref(AppConstant.SHARED_PREFS_KEY_USERSEX));
        assertEquals(phone, pref(AppConstant.SHARED_PREFS_KEY_PHONE));
        assertEquals("杭州", pref(AppConstant.SHARED_PREFS_KEY_USERADDR));
        // A new user has no model card: an empty biz id and model type 0.
        assertEquals("", pref(AppConstant.SHARED_PREFS_KEY_MODEL_BIZID));
        assertEquals(0, PreferencesUtils.getInt(main, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE));
        assertFalse(pref(AppConstant.SHARED_PREFS_KEY_TOKEN).isEmpty());
        // The stored key resolves on the server to the account with this phone.
        assertEquals(phone, userInfo(pref(AppConstant.SHARED_PREFS_KEY_USERKEY)).getAccount());
    }

    @Test
    public void weChatQqAndWeiboSignInThroughStandIns() throws Exception {
        // A unique account keeps this test's users apart from those of other tests on the shared
        // server.
        String account = "signin" + System.nanoTime();
        // Each sign-in button is expected to come back with this account name, as the asserts in
        // the loop check; the previous value is put back in finally.
        String before = System.setProperty("meowshow.signin.account", account);
        try {
            // 服务器上预先给微信帐号设为男、QQ帐号设为女，微博帐号保持保密
            ReqWxLogin wx = new ReqWxLogin();
            wx.setCode(account);
            // Creating the WeChat and QQ users directly lets their sex be set to 1 and 2 before
            // the buttons sign in to the same accounts.
            setSex(call(1030, wx, RespWxLogin.class).getUserKey(), 1);
            ReqQQLogin qq = new ReqQQLogin();
            qq.setAccessToken("qq-token-" + account);
            qq.setOpenId(account);
            setSex(call(1031, qq, RespQQLogin.class).getUserKey(), 2);

            // Index i pairs button, expected sex and account type: WeChat with 男 and 2, QQ with 女
            // and 3, Weibo with 保密 and 4.
            int[] buttons = {R.id.btn_login_weixin, R.id.btn_login_qq, R.id.btn_login_weibo};
            String[] sexes = {"男", "女", "保密"};
            for (int i = 0; i < buttons.length; i++) {
                // Blanking the user key makes each round's new MainActivity show the login buttons
                // again.
                PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_USERKEY, "");
                ActivityController<MainActivity> controller = mine();
                MainActivity main = controller.get();
                click(main.findViewById(buttons[i]));
                waitUntil(() -> main.findViewById(R.id.profile_user_name) != null);
                assertEquals(account, text(main, R.id.profile_user_name));
                assertEquals("来自杭州", text(main, R.id.profile_user_addr));
                assertEquals(sexes[i], pref(AppConstant.SHARED_PREFS_KEY_USERSEX));
                RespGetUserInfo info = userInfo(pref(AppConstant.SHARED_PREFS_KEY_USERKEY));
                assertEquals(account, info.getAccount());
                assertEquals(i + 2, info.getAccountType());
                // Each round destroys its activity before the next round builds a fresh one.
                controller.pause().stop().destroy();
            }
        } finally {
            // setProperty returned null when there was no earlier value, so clearing the property
            // restores that state.
            if (before == null) {
                System.clearProperty("meowshow.signin.account");
            } else {
                System.setProperty("meowshow.signin.account", before);
            }
        }
    }

    private static void setSex(String userKey, int sex) throws Exception {
        ReqUpdateUserInfo req = new ReqUpdateUserInfo();
        req.setUserKey(userKey);
        req.setGender(sex);
        // Code 0 means the server accepted the update; anything else fails the setup.
        assertEquals(0, call(1010, req, RespUpdateUserInfo.class).getCode());
    }

    @Test
    public void profileShowsUserAndOpensHisPages() throws Exception {
        // Logging in before building MainActivity makes the tab start on the profile.
        RespPhoneLogin user = logIn("17710104044");
        // Waits for the fetched config, whose qiniu.baseurl lets the head URL point at an image
        // the server serves.
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("qiniu.baseurl") != null);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_USERTITLEURL,
                ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + "splash.png");
        MainActivity main = mine().get();
        assertEquals("177****4044", text(main, R.id.profile_user_name));
        assertEquals("来自杭州", text(main, R.id.profile_user_addr));
        waitUntil(() -> loaded((ImageView) main.findViewById(R.id.profile_user_portrait)));

        click(main.findViewById(R.id.profile_user_info));
        // The click only records the intent; reading it here also removes it from the queue.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.profile_user_main));
        // Without a model card this item shows a notice and starts nothing.
        assertTrue(shows(main, "尚未创建模特卡"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // pages[i] is the screen expected after clicking items[i].
        Class<?>[] pages = {ModelCardActivity.class, ILikesActivity.class, SettingsActivity.class};
        int[] items = {R.id.profile_model_card, R.id.profile_user_like, R.id.profile_settings};
        for (int i = 0; i < items.length; i++) {
            click(main.findViewById(items[i]));
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // 有了模特卡后打开自己的主页
        ReqCreateModelCard card = new ReqCreateModelCard();
        card.setUserkey(user.getUserKey());
        card.setType(2);
        card.setHeight(180);
        card.setWeight(7000);
        card.setTelphone("17710104044");
        // The card is created directly on the server as type 2; its biz id is checked against the
        // intent below.
        String bizId = call(1161, card, RespCreateModelCard.class).getModelBizId();
        // Logging in again stores the new model biz id and type, which the own-page click reads.
        logIn("17710104044");
        click(main.findViewById(R.id.profile_user_main));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ModelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bizId, detail.getStringExtra("model_id"));
        assertEquals(2, detail.getIntExtra("model_type", 0));
        assertEquals(user.getUserKey(), detail.getStringExtra("user_key"));
    }

    @Test
    public void editProfileChangesReachServer() throws Exception {
        String phone = "17710105055";
        logIn(phone);
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("qiniu.baseurl") != null);
        MainActivity main = mine().get();
        click(main.findViewById(R.id.profile_user_info));
        EditProfileActivity edit = open(main, EditProfileActivity.class);
        View root = edit.getWindow().getDecorView();
        ImageView portrait = (ImageView) edit.findViewById(R.id.edit_profile_user_portrait);
        // Before any upload the portrait is empty or still the placeholder.
        assertFalse(loaded(portrait));

        // 头像：选图、裁剪、上传到七牛（替身服务器）、显示并保存
        click(edit.findViewById(R.id.edit_profile_user_info));
        // The chooser dialog's button starts a pick intent for a result.
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_choose));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real PNG copied from the test resources becomes the picked file, so cropping and
        // upload have bytes to work on.
        File picture = File.createTempFile("picked", ".png");
        try (InputStream in = AccountTest.class.getResourceAsStream("/stubserver/splash.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // RESULT_OK with the file URI makes the edit screen start CropImageActivity.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        CropImageActivity crop = open(edit, CropImageActivity.class);
        // Handing the crop result back starts the upload and the profile update.
        returnResult(crop, edit);
        waitUntil(() -> count(root, "更新用户信息成功") == 1);
        waitUntil(() -> loaded(portrait));
        String headUrl = pref(AppConstant.SHARED_PREFS_KEY_USERTITLEURL);
        // The saved head URL must lie under the configured base URL.
        assertTrue(headUrl.startsWith(ConfigManager.getInstance().getConfig().get("qiniu.baseurl")));
        assertEquals(headUrl, userInfo(pref(AppConstant.SHARED_PREFS_KEY_USERKEY)).getHeadUrl());

        // 昵称和地址经ModifyProfileActivity修改
        int[] items = {R.id.edit_profile_user_name, R.id.edit_profile_user_addr};
        // values[i] is typed into the screen opened from items[i].
        String[] values = {"小喵", "宁波"};
        for (int i = 0; i < items.length; i++) {
            click(edit.findViewById(items[i]));
            ModifyProfileActivity modify = open(edit, ModifyProfileActivity.class);
            ((EditText) modify.findViewById(R.id.edit_item)).setText(values[i]);
            // Back finishes ModifyProfileActivity with its result set, which returnResult then
            // delivers.
            click(modify.findViewById(R.id.btn_back));
            returnResult(modify, edit);
            // The avatar update produced the first message, so the nickname makes 2 and the
            // address 3.
            int n = i + 2;
            waitUntil(() -> count(root, "更新用户信息成功") == n);
        }
        // 性别经对话框修改
        click(edit.findViewById(R.id.edit_profile_user_sex));
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_choose_women));
        // The sex change is the fourth successful update.
        waitUntil(() -> count(root, "更新用户信息成功") == 4);
        assertEquals("小喵", text(edit, R.id.edit_profile_user_name_value));
        assertEquals("女", text(edit, R.id.edit_profile_user_sex_value));
        assertEquals("宁波", text(edit, R.id.edit_profile_user_addr_value));

        // A fresh code and login read the saved profile from the server rather than from the app's
        // preferences.
        ReqGetVerifyCode reqCode = new ReqGetVerifyCode();
        reqCode.setPhone(phone);
        call(1001, reqCode, RespGetVerifyCode.class);
        RespPhoneLogin saved = phoneLogin(phone, server.lastCode(phone));
        assertEquals("小喵", saved.getNickName());
        // 女 is saved as sex 2.
        assertEquals(2, saved.getSex());
        assertEquals("宁波", saved.getCity());
        assertEquals(headUrl, saved.getHeadUrl());
    }

    @Test
    public void settingsClearCacheRateShowPagesAndLogOut() throws Exception {
        logIn("17710106066");
        ActivityController<MainActivity> mainController = mine();
        MainActivity main = mainController.get();
        click(main.findViewById(R.id.profile_settings));
        // A 2048-byte file gives a known cache size: 2048 / 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached"))) {
            out.write(new byte[2048]);
        }
        // Main is paused and stopped as if covered by SettingsActivity, so the restart and resume
        // at the end run its refresh again.
        mainController.pause().stop();
        SettingsActivity settings = open(main, SettingsActivity.class);
        assertEquals("清理缓存(2.00KB)", text(settings, R.id.txt_cache_size));
        click(settings.findViewById(R.id.settings_clear_cache));
        // Clearing deletes the cache files and relabels the size as 0B.
        assertEquals(0, main.getCacheDir().listFiles().length);
        assertEquals("清理缓存(0B)", text(settings, R.id.txt_cache_size));
        click(settings.findViewById(R.id.settings_rate));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the market page for this package.
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());

        click(settings.findViewById(R.id.settings_about));
        AboutActivity about = open(settings, AboutActivity.class);
        assertEquals("喵秀", text(about, R.id.txt_app_name));
        assertEquals("版本 1.0", text(about, R.id.txt_app_version));
        click(settings.findViewById(R.id.settings_user_agreement));
        AgreementActivity agreement = open(settings, AgreementActivity.class);
        // The agreement screen shows the full text from the string resource.
        assertEquals(settings.getString(R.string.user_agreement), text(agreement, R.id.txt_agreement));
        assertTrue(text(agreement, R.id.txt_agreement).length() > 100);

        // Logout finishes settings and blanks the stored identity.
        click(settings.findViewById(R.id.settings_logout));
        assertTrue(settings.isFinishing());
        for (String key : new String[]{AppConstant.SHARED_PREFS_KEY_USERKEY, AppConstant.SHARED_PREFS_KEY_TOKEN,
                AppConstant.SHARED_PREFS_KEY_PHONE, AppConstant.SHARED_PREFS_KEY_USERNAME}) {
            // These keys read back as empty strings, not null.
            assertEquals("", pref(key));
        }
        // Model type reads -1, the same value getInt gives for a key never written.
        assertEquals(-1, PreferencesUtils.getInt(main, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE));
        // Bringing main back to the front makes the tab show the login form again.
        mainController.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("登录", text(main, R.id.txt_mine));
        assertTrue(main.findViewById(R.id.login_phone).isShown());
        assertNull(main.findViewById(R.id.profile_user_name));
    }

    @Test
    public void mobileNumberPattern() {
        // Valid numbers start with 1, then a digit from 3 to 9, then nine more digits: eleven in
        // all.
        assertTrue(PatternUtils.isMobileNO("13800138000"));
        assertTrue(PatternUtils.isMobileNO("19912345678"));
        assertFalse(PatternUtils.isMobileNO("12800138000"));  // 第二位不是3-9
        assertFalse(PatternUtils.isMobileNO("23800138000"));  // 不以1开头
        assertFalse(PatternUtils.isMobileNO("1380013800"));   // 10位
        assertFalse(PatternUtils.isMobileNO("138001380001")); // 12位
        assertFalse(PatternUtils.isMobileNO("1380013800a"));
        // Null returns false rather than throwing.
        assertFalse(PatternUtils.isMobileNO(null));
    }

    @Test
    public void preferenceDefaultsShowWhenUserHasOnlyAKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored yet: strings read null and numbers -1.
        assertNull(PreferencesUtils.getString(app, AppConstant.SHARED_PREFS_KEY_USERNAME));
        assertEquals(-1, PreferencesUtils.getInt(app, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE));
        assertEquals(-1, PreferencesUtils.getLong(app, AppConstant.SHARED_PREFS_KEY_LASTTIME));
        // With only a key stored, the profile shows the defaults 喵秀 and 杭州, and the edit screen
        // adds 保密 as sex.
        PreferencesUtils.putString(app, AppConstant.SHARED_PREFS_KEY_USERKEY, "key-only");
        MainActivity main = mine().get();
        assertEquals("喵秀", text(main, R.id.profile_user_name));
        assertEquals("来自杭州", text(main, R.id.profile_user_addr));
        click(main.findViewById(R.id.profile_user_info));
        EditProfileActivity edit = open(main, EditProfileActivity.class);
        assertEquals("喵秀", text(edit, R.id.edit_profile_user_name_value));
        assertEquals("保密", text(edit, R.id.edit_profile_user_sex_value));
        assertEquals("杭州", text(edit, R.id.edit_profile_user_addr_value));
    }
}
