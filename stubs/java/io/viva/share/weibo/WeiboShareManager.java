// 代替微博分享 SDK：不分享，只记下最后一次要分享的内容和方式（lastContent、lastShareType）
package io.viva.share.weibo;

import android.app.Activity;

import io.viva.share.model.IShareManager;
import io.viva.share.model.ShareContentWebpage;

public class WeiboShareManager implements IShareManager {
    // 最后一次要分享的内容和方式
    public static ShareContentWebpage lastContent;
    public static int lastShareType;

    public WeiboShareManager(Activity activity) {
    }

    @Override
    public void share(ShareContentWebpage content, int shareType) {
        lastContent = content;
        lastShareType = shareType;
    }
}
