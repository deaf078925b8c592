/*
 * Mutable request body describing a model card to create: creator, phone, measurements, pricing,
 * style, type, userkey and desc. Each field has a getter and setter that store the value with no
 * validation or conversion.
 */
package io.viva.meowshow.bo.request;

public class ReqCreateModelCard {
    String creator;


    String telphone;

    String bwh;

    /**
     * The int fields (minQuantity, singlePrice, weight, height, shoesSize, type) are 0 until set,
     * so an unset value and an explicit zero look the same to readers of this object.
     */
    int minQuantity;
    int singlePrice;

    /**
     * The String fields stay null until set.
     */
    String style;

    String cupSize;

    int weight;

    int height;

    int shoesSize;


    /**
     * type is a bare int, and no set of allowed values is enforced here.
     */
    int type;

    String userkey;

    String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getCupSize() {
        return cupSize;
    }

    public void setCupSize(String cupSize) {
        this.cupSize = cupSize;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(int singlePrice) {
        this.singlePrice = singlePrice;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getBwh() {
        return bwh;
    }

    public void setBwh(String bwh) {
        this.bwh = bwh;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(int shoesSize) {
        this.shoesSize = shoesSize;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
