/*
 * Holds three string lists, childStyle, femailStyle and mailStyle, next to the four common reply
 * fields. Each list setter keeps the caller's reference, and each getter returns that same
 * reference.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespGetAllStyles {

    /**
     * Defaults to -1, unlike sourceId, the other int here, which defaults to 0.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    /**
     * Null until setChildStyle runs. The three lists are independent, so one may be set while the
     * others stay null.
     */
    private List<String> childStyle;
    private List<String> femailStyle;
    private List<String> mailStyle;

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

    /**
     * Stores the list object itself, not a copy, so later edits by the caller show through
     * getChildStyle.
     */
    public void setChildStyle(List<String> childStyle) {
        this.childStyle = childStyle;
    }

    public void setFemailStyle(List<String> femailStyle) {
        this.femailStyle = femailStyle;
    }

    public void setMailStyle(List<String> mailStyle) {
        this.mailStyle = mailStyle;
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

    public List<String> getChildStyle() {
        return childStyle;
    }

    public List<String> getFemailStyle() {
        return femailStyle;
    }

    public List<String> getMailStyle() {
        return mailStyle;
    }
}
