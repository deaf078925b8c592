/*
 * Holds one request for the messages of the user in me, with a limit count.
 */
package io.viva.meowshow.bo.request;

public class ReqGetMsg {
    String me;
    int limit;

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
