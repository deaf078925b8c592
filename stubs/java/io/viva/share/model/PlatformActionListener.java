// 代替 io.viva 分享库（封装微信、QQ、微博 SDK）的 PlatformActionListener：第三方登录结果回调，在主线程调用
package io.viva.share.model;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(HashMap<String, Object> userInfo);

    void onError();

    void onCancel();
}
