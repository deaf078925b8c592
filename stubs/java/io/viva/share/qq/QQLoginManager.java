// 代替 QQ 互联登录 SDK：不连 QQ，在主线程以 meowshow.signin.account 设置的账号完成登录，给出 assess_token 和 open_id；
// 内含代替 SDK 中 Tencent、IUiListener 的小类型，供 activity 结果的转交（getTencent().handleLoginData）
package io.viva.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.viva.share.model.ILoginManager;
import io.viva.share.model.PlatformActionListener;

import org.json.JSONObject;

import java.util.HashMap;

public class QQLoginManager implements ILoginManager {
    // 登录结果 Intent 中的字段
    private static final String EXTRA_ACCESS_TOKEN = "access_token";
    private static final String EXTRA_OPENID = "openid";

    /**
     * Made with a plain constructor here, whereas the QQ SDK's Tencent comes from
     * Tencent.createInstance with an app id and a context.
     */
    private final Tencent tencent = new Tencent();
    private IUiListener uiListener;

    /**
     * The activity is ignored: this stub opens no QQ authorization screen and needs no app id,
     * because login builds the result itself.
     */
    public QQLoginManager(Activity activity) {
    }

    @Override
    public void login(final PlatformActionListener listener) {
        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject json = (JSONObject) response;
                HashMap<String, Object> userInfo = new HashMap<String, Object>();
                userInfo.put("assess_token", json.optString(EXTRA_ACCESS_TOKEN));
                userInfo.put("open_id", json.optString(EXTRA_OPENID));
                listener.onComplete(userInfo);
            }

            @Override
            public void onError() {
                listener.onError();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
        // 代替 QQ 授权页返回的结果
        String account = System.getProperty("meowshow.signin.account", "standin");
        final Intent data = new Intent();
        data.putExtra(EXTRA_ACCESS_TOKEN, "qq-token-" + account);
        data.putExtra(EXTRA_OPENID, account);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tencent.handleLoginData(data, uiListener);
            }
        });
    }

    public Tencent getTencent() {
        return tencent;
    }

    public IUiListener getUiListener() {
        return uiListener;
    }

    /**
     * 代替 QQ SDK 的 IUiListener：登录结果回调
     */
    public interface IUiListener {
        void onComplete(Object response);

        void onError();

        void onCancel();
    }

    /**
     * 代替 QQ SDK 的 Tencent：处理登录结果
     */
    public static class Tencent {

        /**
         * 把 QQ 登录结果交给 listener，不是 QQ 登录结果的 Intent 不处理，返回 false
         */
        public boolean handleLoginData(Intent data, IUiListener listener) {
            if (data == null || !data.hasExtra(EXTRA_OPENID)) {
                return false;
            }
            HashMap<String, Object> result = new HashMap<String, Object>();
            result.put(EXTRA_ACCESS_TOKEN, data.getStringExtra(EXTRA_ACCESS_TOKEN));
            result.put(EXTRA_OPENID, data.getStringExtra(EXTRA_OPENID));
            listener.onComplete(new JSONObject(result));
            return true;
        }
    }
}
