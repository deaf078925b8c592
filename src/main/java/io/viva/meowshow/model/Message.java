/*
 * Plain data holder for one message between two users, with the sender and the receiver each
 * described by a user key, nickname and head image URL. Getters and setters copy nothing and check
 * nothing, so strings may be null and ints default to 0.
 */
package io.viva.meowshow.model;

public class Message {
    /**
     * This numeric id is kept apart from the string bizId, and both are stored exactly as given.
     */
    private int id;
    private String bizId;
    private String fromUserKey;
    private String fromNickName;
    private String fromHeadUrl;
    private String toUserKey;
    private String toNickName;
    private String toHeadUrl;
    private String msgContent;
    /**
     * status, top and the two delete fields are raw int codes; this class gives them no fixed
     * meaning or range.
     */
    private int status;
    private int top;
    /**
     * The sender and the receiver have separate fields, so one side's value can change without
     * touching the other.
     */
    private int senderDelete;
    private int receiverDelete;
    /**
     * createTime is a long; TimeUtils.getTimeString reads its argument as epoch milliseconds, so
     * any value passed there must be in milliseconds.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getFromUserKey() {
        return fromUserKey;
    }

    public void setFromUserKey(String fromUserKey) {
        this.fromUserKey = fromUserKey;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromHeadUrl() {
        return fromHeadUrl;
    }

    public void setFromHeadUrl(String fromHeadUrl) {
        this.fromHeadUrl = fromHeadUrl;
    }

    public String getToUserKey() {
        return toUserKey;
    }

    public void setToUserKey(String toUserKey) {
        this.toUserKey = toUserKey;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public void setToHeadUrl(String toHeadUrl) {
        this.toHeadUrl = toHeadUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getSenderDelete() {
        return senderDelete;
    }

    public void setSenderDelete(int senderDelete) {
        this.senderDelete = senderDelete;
    }

    public int getReceiverDelete() {
        return receiverDelete;
    }

    public void setReceiverDelete(int receiverDelete) {
        this.receiverDelete = receiverDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
