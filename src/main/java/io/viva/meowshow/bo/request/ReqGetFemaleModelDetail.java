package io.viva.meowshow.bo.request;

/**
 * Request body with two String properties, femaleBizId and userkey, both null until set through
 * their setters.
 */
public class ReqGetFemaleModelDetail {
    String femaleBizId;
    String userkey;

    public String getFemaleBizId() {
        return femaleBizId;
    }

    public void setFemaleBizId(String femaleBizId) {
        this.femaleBizId = femaleBizId;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
