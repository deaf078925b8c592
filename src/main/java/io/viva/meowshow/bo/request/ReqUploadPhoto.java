package io.viva.meowshow.bo.request;

import java.util.List;

/**
 * Request body linking a list of pictures to a userkey and a modelBizId. Each PicBO gives a
 * picture's url and its width and height.
 */
public class ReqUploadPhoto {
    String   userkey;
    String modelBizId;
    List<PicBO> pics;

    /**
     * Plain holder with public fields and no accessors, so callers set url, width and height
     * directly.
     */
    public static class PicBO{
        public String url;
        public int width;
        public int height;

    }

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

    public List<PicBO> getPics() {
        return pics;
    }

    /**
     * Stores the given list reference, so later changes to that list show up in this request.
     */
    public void setPics(List<PicBO> pics) {
        this.pics = pics;
    }
}
