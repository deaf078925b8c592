// 代替 io.viva 分享库的 ILoginManager：第三方登录接口
package io.viva.share.model;

public interface ILoginManager {

    void login(PlatformActionListener listener);
}
