/*
 * Holds one phone login request: the phone number and the verification code obtained earlier
 * through getVerifyCode.
 */
package io.viva.meowshow.bo.request;

public class ReqPhoneLogin {
    String phone;
    String verifyCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
