/*
 * Holds one request to undo a like on a model: an int type, the model publisher's key and the
 * acting user's key, which is "guest" when nobody is logged in.
 */
package io.viva.meowshow.bo.request;

public class ReqCancelModelLike {
    int type;
    String userKey;//模特发布者
    String optUserKey;//当前用户，未登录为guest

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getOptUserKey() {
        return optUserKey;
    }

    public void setOptUserKey(String optUserKey) {
        this.optUserKey = optUserKey;
    }
}
