package io.viva.meowshow.bo.request;

/**
 * Request body pairing a String phone with an int verifyType, which is 0 until set and is not
 * range-checked.
 */
public class ReqGetVerifyCode {
    String phone;
    int  verifyType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
