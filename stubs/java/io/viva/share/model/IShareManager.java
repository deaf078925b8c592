// 代替 io.viva 分享库的 IShareManager：第三方分享接口
package io.viva.share.model;

public interface IShareManager {

    void share(ShareContentWebpage content, int shareType);
}
