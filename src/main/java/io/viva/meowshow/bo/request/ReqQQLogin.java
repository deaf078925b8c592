/*
 * Holds one QQ login request with the access token and openId obtained from QQ's sign-in.
 */
package io.viva.meowshow.bo.request;

public class ReqQQLogin {
    String accessToken;
    String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
