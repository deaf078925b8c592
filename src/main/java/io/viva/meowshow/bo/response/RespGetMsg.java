/*
 * Carries a list of message entries with a count and the four common reply fields. Each MsgsEntity
 * holds one message: sender and receiver user keys, nick names and head URLs, content, a create
 * time, an int status and delete flags, an id, a bizId and a top value. All accessors store or
 * return values unchanged. Because count is a separate field, nothing here keeps it equal to the
 * list's size.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespGetMsg {
    /**
     * Reads -1 until setCode runs, while count reads 0 and msgs reads null.
     */
    private int code = -1;
    /**
     * Set independently of msgs: with msgs holding 3 entries, count still reads whatever setCount
     * last stored, or 0.
     */
    private int count;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    private List<MsgsEntity> msgs;

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Stores the given list reference; a null argument leaves getMsgs returning null.
     */
    public void setMsgs(List<MsgsEntity> msgs) {
        this.msgs = msgs;
    }

    public int getCode() {
        return this.code;
    }

    public int getCount() {
        return this.count;
    }

    public String getIdentification() {
        return this.identification;
    }

    public boolean getJsonP() {
        return this.jsonP;
    }

    public int getSourceId() {
        return this.sourceId;
    }

    public List<MsgsEntity> getMsgs() {
        return this.msgs;
    }

    /**
     * Fields come in from/to pairs, so one entry describes both ends of a message.
     */
    public static class MsgsEntity {
        /**
         * A long, so values above 2147483647 fit here, unlike in the int fields beside it.
         */
        private long createTime;
        private String fromHeadUrl;
        private String fromNickName;
        private String fromUserKey;
        private String msgContent;
        /**
         * The receiverDelete and senderDelete fields are separate ints, one per side, kept as
         * given with no check that they hold only certain values.
         */
        private int receiverDelete;
        private int senderDelete;
        /**
         * Any int is accepted; it reads 0 when never set.
         */
        private int status;
        private String bizId;
        /**
         * Numeric id kept alongside the String bizId; the two are set by separate setters, and
         * nothing ties them together.
         */
        private int id;
        private String toHeadUrl;
        private String toNickName;
        private String toUserKey;
        /**
         * An int that reads 0 when unset and is stored exactly as given.
         */
        private int top;

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFromHeadUrl(String fromHeadUrl) {
            this.fromHeadUrl = fromHeadUrl;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public void setFromUserKey(String fromUserKey) {
            this.fromUserKey = fromUserKey;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setReceiverDelete(int receiverDelete) {
            this.receiverDelete = receiverDelete;
        }

        public void setSenderDelete(int senderDelete) {
            this.senderDelete = senderDelete;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToHeadUrl(String toHeadUrl) {
            this.toHeadUrl = toHeadUrl;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public void setToUserKey(String toUserKey) {
            this.toUserKey = toUserKey;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getBizId() {
            return bizId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFromHeadUrl() {
            return fromHeadUrl;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public String getFromUserKey() {
            return fromUserKey;
        }

        public int getId() {
            return id;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getReceiverDelete() {
            return receiverDelete;
        }

        public int getSenderDelete() {
            return senderDelete;
        }

        public int getStatus() {
            return status;
        }

        public String getToHeadUrl() {
            return toHeadUrl;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getToUserKey() {
            return toUserKey;
        }

        public int getTop() {
            return top;
        }
    }
}
