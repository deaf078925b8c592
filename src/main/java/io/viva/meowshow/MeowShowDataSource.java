/*
 * Declares every server call the app can make, each taking at most one request bean and returning
 * nothing, so a caller must listen for the matching result instead of reading a return value.
 * getConfig and getAllStyles take no arguments and are the two that MApp starts at launch. Request
 * beans are plain holders whose unset ints go out as 0 and unset strings as null.
 */
package io.viva.meowshow;

import io.viva.meowshow.bo.request.ReqCancelModelLike;
import io.viva.meowshow.bo.request.ReqCheckNewMsg;
import io.viva.meowshow.bo.request.ReqCheckNewNotice;
import io.viva.meowshow.bo.request.ReqComplain;
import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.request.ReqDelMsg;
import io.viva.meowshow.bo.request.ReqDelPictureList;
import io.viva.meowshow.bo.request.ReqGetChildModelDetail;
import io.viva.meowshow.bo.request.ReqGetFemaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetMaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetModelsCount;
import io.viva.meowshow.bo.request.ReqGetMsg;
import io.viva.meowshow.bo.request.ReqGetNewModelDetail;
import io.viva.meowshow.bo.request.ReqGetNotice;
import io.viva.meowshow.bo.request.ReqGetRecommendChildModels;
import io.viva.meowshow.bo.request.ReqGetRecommendFemaleModels;
import io.viva.meowshow.bo.request.ReqGetRecommendMaleModels;
import io.viva.meowshow.bo.request.ReqGetRecommendNewModels;
import io.viva.meowshow.bo.request.ReqGetUserInfo;
import io.viva.meowshow.bo.request.ReqGetVerifyCode;
import io.viva.meowshow.bo.request.ReqILikeModelList;
import io.viva.meowshow.bo.request.ReqModelLike;
import io.viva.meowshow.bo.request.ReqPhoneLogin;
import io.viva.meowshow.bo.request.ReqPhoneRegister;
import io.viva.meowshow.bo.request.ReqQQLogin;
import io.viva.meowshow.bo.request.ReqSearchPictureList;
import io.viva.meowshow.bo.request.ReqSendMsg;
import io.viva.meowshow.bo.request.ReqThirdAccountLogin;
import io.viva.meowshow.bo.request.ReqThirdAccountRegister;
import io.viva.meowshow.bo.request.ReqUpdateCover;
import io.viva.meowshow.bo.request.ReqUpdateModelCard;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.request.ReqUploadPhoto;
import io.viva.meowshow.bo.request.ReqWbLogin;
import io.viva.meowshow.bo.request.ReqWxLogin;

/**
 * 喵秀服务端数据接口，所有调用均为异步，结果通过Bus发出
 */
public interface MeowShowDataSource {
    /**
     * ConfigManager stores the SysConfig result of this call as a name-to-value map.
     */
    void getConfig();

    /**
     * Asks for the code that ReqPhoneLogin later carries in its verifyCode field.
     */
    void getVerifyCode(ReqGetVerifyCode req);

    void phoneRegister(ReqPhoneRegister req);

    void phoneLogin(ReqPhoneLogin req);

    /**
     * ReqThirdAccountRegister names the account together with an int accountType.
     */
    void thirdAccountRegister(ReqThirdAccountRegister req);

    void thirdAccountLogin(ReqThirdAccountLogin req);

    /**
     * The QQ and Weibo variants below send an access token plus that platform's user id (openId or
     * userId).
     */
    void wxLogin(ReqWxLogin req);

    void qqLogin(ReqQQLogin req);

    void wbLogin(ReqWbLogin req);

    void checkNewMsg(ReqCheckNewMsg req);

    void sendMsg(ReqSendMsg req);

    void getMsg(ReqGetMsg req);

    void delMsg(ReqDelMsg req);

    void checkNewNotice(ReqCheckNewNotice req);

    void getNotice(ReqGetNotice req);

    /**
     * ReqCancelModelLike carries the same publisher and acting-user pair for the undo.
     */
    void modelLike(ReqModelLike req);

    void cancelModelLike(ReqCancelModelLike req);

    /**
     * ReqComplain adds free-text content to a type and two user keys.
     */
    void complain(ReqComplain req);

    void getModelsCount(ReqGetModelsCount req);

    void getFemaleModelDetail(ReqGetFemaleModelDetail req);

    void getMaleModelDetail(ReqGetMaleModelDetail req);

    void getChildModelDetail(ReqGetChildModelDetail req);

    void getNewModelDetail(ReqGetNewModelDetail req);

    void uploadPhoto(ReqUploadPhoto req);

    void updateCover(ReqUpdateCover req);

    /**
     * ConfigManager keeps the male, female and child style lists from this result under fixed
     * keys.
     */
    void getAllStyles();

    void createModelCard(ReqCreateModelCard req);

    void getRecommendFemaleModels(ReqGetRecommendFemaleModels req);

    void getRecommendMaleModels(ReqGetRecommendMaleModels req);

    void getRecommendChildModels(ReqGetRecommendChildModels req);

    void getRecommendNewModels(ReqGetRecommendNewModels req);

    void delPictureList(ReqDelPictureList req);

    /**
     * ReqSearchPictureList combines paging, a type, a city, a text query and height and weight
     * ranges.
     */
    void searchPictureList(ReqSearchPictureList req);

    void updateModelCard(ReqUpdateModelCard req);

    /**
     * Paged by the offset and size fields of ReqILikeModelList.
     */
    void iLikeModelList(ReqILikeModelList req);

    void getUserInfo(ReqGetUserInfo req);

    void updateUserInfo(ReqUpdateUserInfo req);
}
