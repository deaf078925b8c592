/*
 * Holds the response to a model count query: the common code, identification, jsonP and sourceId
 * fields plus one count for each of four model categories, with plain setters and getters.
 */
package io.viva.meowshow.bo.response;

public class RespGetModelsCount {
    /**
     * Starts at -1, so an object whose code was never set reads -1 and not the int default 0.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    /**
     * The four counts are 0 when the response leaves them out.
     */
    private int femaleCount;
    private int maleCount;
    private int childCount;
    private int freshCount;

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

    public void setFemaleCount(int femaleCount) {
        this.femaleCount = femaleCount;
    }

    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setFreshCount(int freshCount) {
        this.freshCount = freshCount;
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

    public int getFemaleCount() {
        return femaleCount;
    }

    public int getMaleCount() {
        return maleCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getFreshCount() {
        return freshCount;
    }
}
