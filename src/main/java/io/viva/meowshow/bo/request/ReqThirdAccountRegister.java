/*
 * Holds one third-party registration request: an account string and an int accountType whose
 * values are not defined here.
 */
package io.viva.meowshow.bo.request;

public class ReqThirdAccountRegister {
    String account;
    int accountType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
