/*
 * Holds one request that sets the cover of model card modelBizId, owned by userkey, to the image
 * at url.
 */
package io.viva.meowshow.bo.request;

public class ReqUpdateCover {
    String userkey;
    String modelBizId;
    String url;

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getModelBizId() {
        return modelBizId;
    }

    public void setModelBizId(String modelBizId) {
        this.modelBizId = modelBizId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
