/*
 * Holds one request for a new model's detail, naming both the publisher and the viewer with
 * lowercase userkey spellings.
 */
package io.viva.meowshow.bo.request;

public class ReqGetNewModelDetail {
    String userkey;//发布者
    String optUserkey;//查看者，未登录为guest

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getOptUserkey() {
        return optUserkey;
    }

    public void setOptUserkey(String optUserkey) {
        this.optUserkey = optUserkey;
    }
}
