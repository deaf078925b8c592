package io.viva.meowshow.bo.response;

import java.util.List;

/**
 * Detail record for one model: city, name, phone, title picture, counters, flags, userkey and a
 * list of pictures. It has plain setters and getters and no logic beyond field storage. PicsEntity
 * is the nested type for each picture, holding its bizId, url, width and height.
 */
public class RespGetNewModelDetail {

    private String city;
    /**
     * Starts at -1 instead of 0, so an instance whose code was never set reports -1 and not a zero
     * value.
     */
    private int code = -1;
    private String identification;
    /**
     * isLike is stored as an int, not a boolean, and any int is accepted.
     */
    private int isLike;
    /**
     * The getter for this boolean is named getJsonP rather than isJsonP.
     */
    private boolean jsonP;
    private int lookNum;
    private String name;
    private int sourceId;
    private String telphone;
    private String titlePicUrl;
    private int type;
    private int upvote;
    private String userkey;
    /**
     * Stays null until setPics is called, so callers must handle a null list as well as an empty
     * one.
     */
    private List<PicsEntity> pics;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    /**
     * Keeps the caller's list reference instead of a copy.
     */
    public void setPics(List<PicsEntity> pics) {
        this.pics = pics;
    }

    public String getCity() {
        return city;
    }

    public int getCode() {
        return code;
    }

    public String getIdentification() {
        return identification;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Returns the stored flag exactly as set, false by default.
     */
    public boolean getJsonP() {
        return jsonP;
    }

    public int getLookNum() {
        return lookNum;
    }

    public String getName() {
        return name;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public int getType() {
        return type;
    }

    public int getUpvote() {
        return upvote;
    }

    public String getUserkey() {
        return userkey;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's pictures.
     */
    public List<PicsEntity> getPics() {
        return pics;
    }

    /**
     * One picture of the model, with its own bizId, url and pixel size. All fields start as null
     * or 0 until their setters are called.
     */
    public static class PicsEntity {

        private String bizId;
        private int height;
        private String url;
        private int width;

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getBizId() {
            return bizId;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }
    }
}
