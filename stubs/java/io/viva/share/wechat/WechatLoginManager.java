// 代替微信登录 SDK：不连微信，在主线程以 meowshow.signin.account 设置的账号完成登录，给出 code
package io.viva.share.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.viva.share.model.ILoginManager;
import io.viva.share.model.PlatformActionListener;

import java.util.HashMap;

public class WechatLoginManager implements ILoginManager {
    public WechatLoginManager(Activity activity) {
    }

    @Override
    public void login(final PlatformActionListener listener) {
        final String account = System.getProperty("meowshow.signin.account", "standin");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> userInfo = new HashMap<String, Object>();
                userInfo.put("code", account);
                listener.onComplete(userInfo);
            }
        });
    }
}
