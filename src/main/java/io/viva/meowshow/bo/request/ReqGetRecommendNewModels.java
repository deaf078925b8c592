package io.viva.meowshow.bo.request;

/**
 * Request body with a single String userKey, null until set.
 */
public class ReqGetRecommendNewModels {
    String userKey;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
