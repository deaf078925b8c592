package io.viva.meowshow.bo.request;

/**
 * Mutable request body for changing an existing model card, which is identified by modelBizId. It
 * carries modifier, phone, measurements, pricing and style through plain getters and setters.
 * Unlike ReqCreateModelCard, it has no creator, type, userkey or desc fields.
 */
public class ReqUpdateModelCard {
    String modelBizId;
    String telphone;

    public String getModelBizId() {
        return modelBizId;
    }

    public void setModelBizId(String modelBizId) {
        this.modelBizId = modelBizId;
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

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }


    /**
     * Fields are declared after most of their accessors. The int fields read 0 and the Strings
     * read null until their setters are called.
     */
    String  modifier;
    int minQuantity;
    int singlePrice;
    String style;
    String cupSize;
    String bwh;
    int   weight;
    int height;
    int   shoesSize;

    public int getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(int shoesSize) {
        this.shoesSize = shoesSize;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
