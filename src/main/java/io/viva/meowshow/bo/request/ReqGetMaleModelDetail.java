package io.viva.meowshow.bo.request;

/**
 * Request body with two String properties, maleBizId and userkey, both null until set through
 * their setters.
 */
public class ReqGetMaleModelDetail {
    String maleBizId;
    String userkey;

    public String getMaleBizId() {
        return maleBizId;
    }

    public void setMaleBizId(String maleBizId) {
        this.maleBizId = maleBizId;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
