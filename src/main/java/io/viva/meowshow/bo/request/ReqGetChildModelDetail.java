package io.viva.meowshow.bo.request;

/**
 * Request body with two String properties, childBizId and userkey, both null until set through
 * their setters.
 */
public class ReqGetChildModelDetail {
    String childBizId;
    String userkey;

    public String getChildBizId() {
        return childBizId;
    }

    public void setChildBizId(String childBizId) {
        this.childBizId = childBizId;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
