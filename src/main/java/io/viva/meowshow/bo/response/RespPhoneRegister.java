/*
 * Holds the phone registration response: the common code, identification, jsonP and sourceId
 * fields, the session token and userKey, profile fields, and the user's model card id and type.
 * Several fields match keys in AppConstant (user_key, user_token, model_biz_id, model_type).
 */
package io.viva.meowshow.bo.response;

public class RespPhoneRegister {
    /**
     * -1 until set, so a response missing code is not read as 0.
     */
    private int code = -1;
    private String headUrl;
    /**
     * Is 0 when absent, unlike the -1 that AppConstant documents for "no model".
     */
    private int modelType;
    private String modelBizId;
    /**
     * An int like ReqUpdateUserInfo.gender, but nothing here fixes its values.
     */
    private int sex;
    private String city;
    private String identification;
    private int sourceId;
    private String token;
    private boolean jsonP;
    private String nickName;
    private String userKey;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getCity() {
        return city;
    }

    public int getCode() {
        return code;
    }

    public String getHeadUrl() {
        return headUrl;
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

    public int getModelType() {
        return modelType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getToken() {
        return token;
    }

    public String getUserKey() {
        return userKey;
    }
}
