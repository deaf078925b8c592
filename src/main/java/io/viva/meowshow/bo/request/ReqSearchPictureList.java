/*
 * Holds one picture search request combining paging, an int type, a city, a text query and height
 * and weight ranges. Every int defaults to 0 and every string to null when its setter is never
 * called.
 */
package io.viva.meowshow.bo.request;

public class ReqSearchPictureList {
    /**
     * size and offset page the results, with each call asking for size items starting at offset.
     */
    int size;
    int type;
    int offset;
    String userKey;
    String city;
    String query;
    /**
     * The two ends of each range are set separately and nothing here checks their order: heightH
     * 175 with heightE 160 is sent unchanged.
     */
    int heightH;//身高范围起
    int heightE;//身高范围止
    int widthH;//体重范围起（字段名沿用width）
    int widthE;//体重范围止

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getHeightH() {
        return heightH;
    }

    public void setHeightH(int heightH) {
        this.heightH = heightH;
    }

    public int getHeightE() {
        return heightE;
    }

    public void setHeightE(int heightE) {
        this.heightE = heightE;
    }

    public int getWidthH() {
        return widthH;
    }

    public void setWidthH(int widthH) {
        this.widthH = widthH;
    }

    public int getWidthE() {
        return widthE;
    }

    public void setWidthE(int widthE) {
        this.widthE = widthE;
    }
}
