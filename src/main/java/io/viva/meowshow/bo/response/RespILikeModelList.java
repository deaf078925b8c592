/*
 * Carries a status code, identification, jsonP flag, sourceId and a list of entries. Each entry
 * holds modelBizId, userkey, modelCoverPic, titleURL, height, name, weight, upvote, type, the
 * cover picture's height and width, and isLike. All fields are reached only through plain setters
 * and getters that store and return values unchanged, so no field depends on another and no call
 * order is needed.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespILikeModelList {
    /**
     * Starts at -1, not the int default of 0, so getCode returns -1 until setCode is called.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    /**
     * Null until setList runs; the setter stores the given reference without copying, and getList
     * returns that same object.
     */
    private List<ListEntity> list;

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCode() {
        return code;
    }

    public String getIdentification() {
        return identification;
    }

    public boolean getJsonP() {
        return jsonP;
    }

    public int getSourceId() {
        return sourceId;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One entry of the list; int fields default to 0 and String fields to null until set.
     */
    public static class ListEntity {


        private String modelBizId;

        /**
         * The accessors are named setUserkey and getUserkey, with a lower-case k, matching this
         * field name exactly.
         */
        private String userkey;
        private String modelCoverPic;
        private String titleURL;
        private int height;
        private String name;

        private int weight;
        private int upvote;
        /**
         * An int with no range check; any value set is returned unchanged.
         */
        private int type;
        /**
         * Kept as two separate ints with no link between them; setting one leaves the other at its
         * own value, 0 if never set.
         */
        private int modelCoverPicHeight;
        private int modelCoverPicWidth;
        /**
         * An int, not a boolean, so any int passed to setIsLike comes back unchanged from
         * getIsLike.
         */
        private int isLike;

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setModelBizId(String modelBizId) {
            this.modelBizId = modelBizId;
        }

        public void setModelCoverPic(String modelCoverPic) {
            this.modelCoverPic = modelCoverPic;
        }

        public void setModelCoverPicHeight(int modelCoverPicHeight) {
            this.modelCoverPicHeight = modelCoverPicHeight;
        }

        public void setModelCoverPicWidth(int modelCoverPicWidth) {
            this.modelCoverPicWidth = modelCoverPicWidth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitleURL(String titleURL) {
            this.titleURL = titleURL;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpvote(int upvote) {
            this.upvote = upvote;
        }

        public void setUserkey(String userkey) {
            this.userkey = userkey;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getHeight() {
            return height;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getModelBizId() {
            return modelBizId;
        }

        public String getModelCoverPic() {
            return modelCoverPic;
        }

        public int getModelCoverPicHeight() {
            return modelCoverPicHeight;
        }

        public int getModelCoverPicWidth() {
            return modelCoverPicWidth;
        }

        public String getName() {
            return name;
        }

        public String getTitleURL() {
            return titleURL;
        }

        public int getType() {
            return type;
        }

        public int getUpvote() {
            return upvote;
        }

        public String getUserkey() {
            return userkey;
        }

        public int getWeight() {
            return weight;
        }


    }
}
