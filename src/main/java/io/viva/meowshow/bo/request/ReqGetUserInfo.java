/*
 * Holds one request carrying only the userKey whose information is wanted.
 */
package io.viva.meowshow.bo.request;

public class ReqGetUserInfo {
    String userKey;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
