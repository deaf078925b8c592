package io.viva.meowshow.bo.request;

/**
 * Request body carrying a String me and a long createTime, each with a plain getter and setter.
 */
public class ReqCheckNewMsg {
   String me;

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    long createTime;
}
