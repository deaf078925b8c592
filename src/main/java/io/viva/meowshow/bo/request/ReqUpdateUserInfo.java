/*
 * Holds one profile update request: phone, nickname, avatar URL, gender and city for userKey.
 */
package io.viva.meowshow.bo.request;

public class ReqUpdateUserInfo {
    String userKey;
    String phone;
    String nickName;
    String headUrl;
    /**
     * A request that never calls setGender sends 0, which this scheme reads as undisclosed.
     */
    int gender;//0保密，1男，2女
    String city;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
