/*
 * Data holder for one entry in a model list: identifiers, display name, images, body measurements,
 * an upvote count and a like marker. Fields are set only through setters with no checks, so ints
 * default to 0 and strings to null.
 */
package io.viva.meowshow.model;

/**
 * 模特列表中的一项，isLike为1表示已点赞
 */
public class Model {
    private String modelBizId;
    private String userKey;
    /**
     * Integer type code; no range is enforced here.
     */
    private int type;
    private String name;
    private String modelCoverPic;
    private String titleURL;
    /**
     * Height and weight are bare ints, and this class fixes no unit for them.
     */
    private int height;
    private int weight;
    /**
     * upvote is a count and isLike is a separate int marker, so updating one does not update the
     * other.
     */
    private int upvote;
    private int isLike;

    public String getModelBizId() {
        return modelBizId;
    }

    public void setModelBizId(String modelBizId) {
        this.modelBizId = modelBizId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelCoverPic() {
        return modelCoverPic;
    }

    public void setModelCoverPic(String modelCoverPic) {
        this.modelCoverPic = modelCoverPic;
    }

    public String getTitleURL() {
        return titleURL;
    }

    public void setTitleURL(String titleURL) {
        this.titleURL = titleURL;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
