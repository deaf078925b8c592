/*
 * Holds the response to a model card update: the common code, identification, jsonP and sourceId
 * fields plus the affected card's modelBizId.
 */
package io.viva.meowshow.bo.response;

public class RespUpdateModelCard {
    /**
     * -1 until set, so a missing code stays distinguishable from 0.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    /**
     * The business id of the card that was updated, null if the response leaves it out.
     */
    private String modelBizId;
    private int sourceId;

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setModelBizId(String modelBizId) {
        this.modelBizId = modelBizId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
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

    public String getModelBizId() {
        return modelBizId;
    }

    public int getSourceId() {
        return sourceId;
    }
}
