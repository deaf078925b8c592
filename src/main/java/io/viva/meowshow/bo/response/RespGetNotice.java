/*
 * Wraps a list of notice entries, each holding a single content string, beside the four common
 * reply fields. Accessors store and return values unchanged.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespGetNotice {
    /**
     * Starts at -1. The result field stays null rather than empty until setResult runs.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    private List<ResultEntity> result;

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
     * Keeps the passed list itself, so later edits to it are visible via getResult.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getCode() {
        return this.code;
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

    public List<ResultEntity> getResult() {
        return this.result;
    }

    /**
     * One entry with a single content string, which is null until setContent is called.
     */
    public static class ResultEntity {
        private String content;

        public String getContent() {
            return this.content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
