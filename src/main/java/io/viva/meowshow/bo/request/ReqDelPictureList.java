/*
 * Holds one request to delete pictures from the single model card named by modelBizId.
 */
package io.viva.meowshow.bo.request;

import java.util.List;

public class ReqDelPictureList {
    /**
     * Spelled userkey, not the userKey used in ReqComplain.
     */
    String userkey;
    String modelBizId;
    /**
     * Each entry is the id of one picture, and the list is stored by reference, not copied.
     */
    List<String> picBizIds;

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

    public List<String> getPicBizIds() {
        return picBizIds;
    }

    public void setPicBizIds(List<String> picBizIds) {
        this.picBizIds = picBizIds;
    }
}
