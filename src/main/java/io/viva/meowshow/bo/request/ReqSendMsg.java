/*
 * Holds one message to send, from fromUserKey to toUserKey.
 */
package io.viva.meowshow.bo.request;

public class ReqSendMsg {
    String fromUserKey;
    String toUserKey;
    /**
     * The message text, null if never set.
     */
    String content;

    public String getFromUserKey() {
        return fromUserKey;
    }

    public void setFromUserKey(String fromUserKey) {
        this.fromUserKey = fromUserKey;
    }

    public String getToUserKey() {
        return toUserKey;
    }

    public void setToUserKey(String toUserKey) {
        this.toUserKey = toUserKey;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
