/*
 * Carries a status code plus nickName, headUrl, identification, sourceId, jsonP, account and
 * accountType, each read and written only through a plain getter and setter with no checks.
 */
package io.viva.meowshow.bo.response;

public class RespGetUserInfo {
    /**
     * Starts at -1, not the int default of 0, so getCode returns -1 until setCode is called.
     */
    private int code = -1;
    private String nickName;
    private String headUrl;
    private String identification;
    private int sourceId;
    private boolean jsonP;
    private String account;
    /**
     * An int with no range check; it stays 0 until setAccountType is called.
     */
    private int accountType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getCode() {
        return code;
    }

    public String getIdentification() {
        return identification;
    }

    /**
     * The boolean getter is named getJsonP rather than isJsonP; it returns false until
     * setJsonP(true) is called.
     */
    public boolean getJsonP() {
        return jsonP;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
