/*
 * Holds one detailed model record: the four common reply fields, profile strings and ints, a bwh
 * string and a list of pictures. Compared with the child detail class, it has no favor or
 * properties fields and adds bwh; the remaining fields share names and types. Every field has a
 * get/set pair that stores or returns the value unchanged, with no validation. Pictures use the
 * PicsEntity nested in this class, a separate type from the other classes' PicsEntity despite
 * identical fields.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespGetFemaleModelDetail {

    /**
     * Starts at -1, while every other int here starts at 0.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    private String name;
    private int type;
    private String style;
    /**
     * The cupSize field is a String while height, weight and shoesSize are ints, so only the
     * latter read 0 when unset; cupSize reads null.
     */
    private String cupSize;
    private int height;
    private int weight;
    private int shoesSize;
    private String userkey;
    private String bizId;
    private String city;
    private int singlePrice;
    /**
     * The priceTag, singlePrice and minQuantity fields are independent ints; no setter here
     * relates or bounds them, so negative values are stored too.
     */
    private int priceTag;
    private int lookNum;
    private int minQuantity;
    private String telphone;
    private String info;
    /**
     * Free-form String stored and returned without parsing; null when unset.
     */
    private String bwh;
    /**
     * Typed with this class's nested PicsEntity, so lists built from the child or male detail
     * classes' PicsEntity cannot be assigned here.
     */
    private List<PicsEntity> pics;
    /**
     * Kept as an int, so values other than 0 and 1 are stored unchanged.
     */
    private int isLike;
    private String titlePicUrl;

    public void setCode(int code) {
        this.code = code;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setCupSize(String cupSize) {
        this.cupSize = cupSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setShoesSize(int shoesSize) {
        this.shoesSize = shoesSize;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSinglePrice(int singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setBwh(String bwh) {
        this.bwh = bwh;
    }

    /**
     * Stores the passed list reference itself, so later changes to it are visible through getPics;
     * a null argument leaves pics null.
     */
    public void setPics(List<PicsEntity> pics) {
        this.pics = pics;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public int getCode() {
        return code;
    }

    public String getIdentification() {
        return identification;
    }

    public boolean getJsonP() {
        return jsonP;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public String getCupSize() {
        return cupSize;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getShoesSize() {
        return shoesSize;
    }

    public String getUserkey() {
        return userkey;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCity() {
        return city;
    }

    public int getSinglePrice() {
        return singlePrice;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getInfo() {
        return info;
    }

    public String getBwh() {
        return bwh;
    }

    public List<PicsEntity> getPics() {
        return pics;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    /**
     * One picture entry with bizId, url, width and height; the numbers read 0 and the strings read
     * null until set.
     */
    public static class PicsEntity {
        private String bizId;
        private int width;
        private int height;
        private String url;

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBizId() {
            return bizId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
