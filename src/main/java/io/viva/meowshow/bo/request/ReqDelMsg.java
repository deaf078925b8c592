package io.viva.meowshow.bo.request;

/**
 * Request body naming a user as me and a message by msgBizId, both plain String properties.
 */
public class ReqDelMsg {
    String  me;

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getMsgBizId() {
        return msgBizId;
    }

    public void setMsgBizId(String msgBizId) {
        this.msgBizId = msgBizId;
    }

    String msgBizId;
}
