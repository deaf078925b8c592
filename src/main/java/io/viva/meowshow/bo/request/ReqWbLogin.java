package io.viva.meowshow.bo.request;

/**
 * Request body pairing an access token with a user id, both plain strings with getters and
 * setters.
 */
public class ReqWbLogin {
    String accessToken;
    String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
