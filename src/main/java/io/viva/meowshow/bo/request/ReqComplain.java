/*
 * Holds one complaint request with the same type, userKey and optUserKey trio as
 * ReqCancelModelLike.
 */
package io.viva.meowshow.bo.request;

public class ReqComplain {
    int type;
    String userKey;
    String optUserKey;
    /**
     * The complaint's free text, sent as set and null if never set.
     */
    String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getOptUserKey() {
        return optUserKey;
    }

    public void setOptUserKey(String optUserKey) {
        this.optUserKey = optUserKey;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
