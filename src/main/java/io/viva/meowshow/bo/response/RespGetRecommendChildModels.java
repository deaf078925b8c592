/*
 * Carries a list of recommended model summaries plus a properties object and the four common reply
 * fields. Each ListEntity gives a model's modelBizId, name and cover picture string, plus weight,
 * height, upvote and isLike ints. Unlike the other response classes here, its jsonP getter is
 * named isJsonP rather than getJsonP.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class RespGetRecommendChildModels {

    private String identification;
    private boolean jsonP;
    /**
     * Typed as the empty nested PropertiesEntity, which is distinct from the same-named type in
     * the child detail class.
     */
    private PropertiesEntity properties;
    /**
     * Declared after properties but, like in the other reply classes, begins at -1.
     */
    private int code = -1;
    private int sourceId;
    private List<ListEntity> list;

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setProperties(PropertiesEntity properties) {
        this.properties = properties;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getIdentification() {
        return identification;
    }

    /**
     * Named isJsonP, the usual boolean getter form, where the sibling classes use getJsonP for the
     * same field.
     */
    public boolean isJsonP() {
        return jsonP;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public PropertiesEntity getProperties() {
        return properties;
    }

    public int getCode() {
        return code;
    }

    public int getSourceId() {
        return sourceId;
    }

    public static class PropertiesEntity {
    }

    /**
     * Accessors store and return each value unchanged; upvote, isLike, weight and height are ints
     * that read 0 when unset.
     */
    public static class ListEntity {
        private int weight;
        private int height;
        private String modelBizId;
        private String name;
        private int upvote;
        private String modelCoverPic;
        private int isLike;

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setModelBizId(String modelBizId) {
            this.modelBizId = modelBizId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpvote(int upvote) {
            this.upvote = upvote;
        }

        public void setModelCoverPic(String modelCoverPic) {
            this.modelCoverPic = modelCoverPic;
        }

        public int getWeight() {
            return weight;
        }

        public int getHeight() {
            return height;
        }

        public String getModelBizId() {
            return modelBizId;
        }

        public String getName() {
            return name;
        }

        public int getUpvote() {
            return upvote;
        }

        public String getModelCoverPic() {
            return modelCoverPic;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
