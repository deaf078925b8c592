package io.viva.meowshow.bo.request;

/**
 * Request body carrying one String code, null until set.
 */
public class ReqWxLogin {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
