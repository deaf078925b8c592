/*
 * Holds the verification code response, which has only the common code, identification, jsonP and
 * sourceId fields.
 */
package io.viva.meowshow.bo.response;

public class RespGetVerifyCode {
    /**
     * -1 until a code is set, which tells an unset code apart from 0.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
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

    public int getSourceId() {
        return sourceId;
    }
}
