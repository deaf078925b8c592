/*
 * Serializable form draft for a model card. Every field is read and written through plain
 * accessors with no checks, and selectedStyles is the only field given a starting value other than
 * the default.
 */
package io.viva.meowshow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模特卡表单草稿，按用户保存到本地，int字段为0表示未填写
 */
public class ModelCard implements Serializable {
    /**
     * Keeping this at 1 lets drafts saved before a compatible field change still load; an
     * incompatible change makes old drafts fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private int height;
    private int weight;
    private String cupSize;
    private String bwh;
    private int shoesSize;
    private int singlePrice;
    private int minQuantity;
    /**
     * The number is stored without validation; PatternUtils.isMobileNO is the mobile-number check
     * in this code.
     */
    private String telphone;
    /**
     * The list starts empty, so a new card never returns null. The setter can still store null,
     * though, and Java deserialization skips this initializer and takes the value from the stream.
     */
    private List<Integer> selectedStyles = new ArrayList<>();
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getBwh() {
        return bwh;
    }

    public void setBwh(String bwh) {
        this.bwh = bwh;
    }

    public int getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(int shoesSize) {
        this.shoesSize = shoesSize;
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

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Returns the stored list itself, so adding to it changes the card.
     */
    public List<Integer> getSelectedStyles() {
        return selectedStyles;
    }

    public void setSelectedStyles(List<Integer> selectedStyles) {
        this.selectedStyles = selectedStyles;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
