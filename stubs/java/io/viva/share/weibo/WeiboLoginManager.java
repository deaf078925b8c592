// 代替微博登录 SDK：不连微博，在主线程以 meowshow.signin.account 设置的账号完成登录，给出 assess_token 和 unionid
package io.viva.share.weibo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.viva.share.model.ILoginManager;
import io.viva.share.model.PlatformActionListener;

import java.util.HashMap;

public class WeiboLoginManager implements ILoginManager {
    public WeiboLoginManager(Activity activity) {
    }

    @Override
    public void login(final PlatformActionListener listener) {
        final String account = System.getProperty("meowshow.signin.account", "standin");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> userInfo = new HashMap<String, Object>();
                userInfo.put("assess_token", "wb-token-" + account);
                userInfo.put("unionid", account);
                listener.onComplete(userInfo);
            }
        });
    }
}
