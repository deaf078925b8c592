/*
 * Carries a reply that holds a count plus four common fields: code, identification, jsonP and
 * sourceId. Each field is read and written through a plain get/set pair with no checks.
 */
package io.viva.meowshow.bo.response;

public class RespCheckNewMsg {
    /**
     * Starts at -1 instead of 0, so a reply whose code was never set reads -1 from getCode.
     */
    private int code = -1;
    private int count;
    private String identification;
    private boolean jsonP;
    private int sourceId;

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
}
