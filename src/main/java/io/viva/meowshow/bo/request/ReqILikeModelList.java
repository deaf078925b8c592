/*
 * Holds one request for the models that userKey has liked, paged by offset and size; both are 0
 * when never set.
 */
package io.viva.meowshow.bo.request;

public class ReqILikeModelList {
    String userKey;
    int offset;
    int size;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
