/*
 * Declares a Retrofit client interface in which every call is an asynchronous POST to the same
 * root path "/" with a JSON body. Because the path never changes, the Msg header value is the only
 * thing that tells one operation from another in these declarations. Each method pairs one request
 * body type with one response type and one Msg code. Results come back through the Retrofit
 * Callback, not as a return value, so every method returns void and does not block the caller
 * while the request runs.
 */
package io.viva.meowshow.rest;

import io.viva.meowshow.bo.request.CommReq;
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
import io.viva.meowshow.bo.response.RespGetNewModelDetail;
import io.viva.meowshow.bo.response.RespCancelModelLike;
import io.viva.meowshow.bo.response.RespCheckNewMsg;
import io.viva.meowshow.bo.response.RespCheckNewNotice;
import io.viva.meowshow.bo.response.RespComplain;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.bo.response.RespDelMsg;
import io.viva.meowshow.bo.response.RespDelPictureList;
import io.viva.meowshow.bo.response.RespGetAllStyles;
import io.viva.meowshow.bo.response.RespGetChildModelDetail;
import io.viva.meowshow.bo.response.RespGetFemaleModelDetail;
import io.viva.meowshow.bo.response.RespGetMaleModelDetail;
import io.viva.meowshow.bo.response.RespGetModelsCount;
import io.viva.meowshow.bo.response.RespGetMsg;
import io.viva.meowshow.bo.response.RespGetNotice;
import io.viva.meowshow.bo.response.RespGetRecommendChildModels;
import io.viva.meowshow.bo.response.RespGetRecommendFemaleModels;
import io.viva.meowshow.bo.response.RespGetRecommendMaleModels;
import io.viva.meowshow.bo.response.RespGetRecommendNewModels;
import io.viva.meowshow.bo.response.RespGetUserInfo;
import io.viva.meowshow.bo.response.RespGetVerifyCode;
import io.viva.meowshow.bo.response.RespILikeModelList;
import io.viva.meowshow.bo.response.RespModelLike;
import io.viva.meowshow.bo.response.RespPhoneLogin;
import io.viva.meowshow.bo.response.RespPhoneRegister;
import io.viva.meowshow.bo.response.RespQQLogin;
import io.viva.meowshow.bo.response.RespSearchPictureList;
import io.viva.meowshow.bo.response.RespSendMsg;
import io.viva.meowshow.bo.response.RespThirdAccountLogin;
import io.viva.meowshow.bo.response.RespThirdAccountRegister;
import io.viva.meowshow.bo.response.RespUpdateCover;
import io.viva.meowshow.bo.response.RespUpdateModelCard;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.bo.response.RespUploadPhoto;
import io.viva.meowshow.bo.response.RespWbLogin;
import io.viva.meowshow.bo.response.RespWxLogin;
import io.viva.meowshow.bo.response.SysConfig;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface MeowShowDataAPI {

    /**
     * 获取系统配置
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1003", "Content-Type:application/json"})
    void getConfig(@Body CommReq reqBody, Callback<SysConfig> callback);

    /**
     * 获取验证码
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1001", "Content-Type:application/json"})
    void getVerifyCode(@Body ReqGetVerifyCode reqBody, Callback<RespGetVerifyCode> callback);

    /**
     * 根据手机号注册
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1002", "Content-Type:application/json"})
    void phoneRegister(@Body ReqPhoneRegister reqBody, Callback<RespPhoneRegister> callback);

    /**
     * 根据第三方帐号注册
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1004", "Content-Type:application/json"})
    void thirdAccountRegister(@Body ReqThirdAccountRegister reqBody, Callback<RespThirdAccountRegister> callback);

    /**
     * 根据第三方帐号登录
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1005", "Content-Type:application/json"})
    void thirdAccountLogin(@Body ReqThirdAccountLogin reqBody, Callback<RespThirdAccountLogin> callback);

    /**
     * 手机号登录
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1007", "Content-Type:application/json"})
    void phoneLogin(@Body ReqPhoneLogin reqBody, Callback<RespPhoneLogin> callback);

    /**
     * 获取用户信息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1009", "Content-Type:application/json"})
    void getUserInfo(@Body ReqGetUserInfo reqBody, Callback<RespGetUserInfo> callback);

    /**
     * 更新用户信息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1010", "Content-Type:application/json"})
    void updateUserInfo(@Body ReqUpdateUserInfo reqBody, Callback<RespUpdateUserInfo> callback);

    /**
     * 获取消息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1011", "Content-Type:application/json"})
    void getMsg(@Body ReqGetMsg reqBody, Callback<RespGetMsg> callback);

    /**
     * 查询是否有最新公告
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1012", "Content-Type:application/json"})
    void checkNewNotice(@Body ReqCheckNewNotice reqBody, Callback<RespCheckNewNotice> callback);

    /**
     * 获取公告列表
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1014", "Content-Type:application/json"})
    void getNotice(@Body ReqGetNotice reqBody, Callback<RespGetNotice> callback);

    /**
     * 查询是否有最新消息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1026", "Content-Type:application/json"})
    void checkNewMsg(@Body ReqCheckNewMsg reqBody, Callback<RespCheckNewMsg> callback);

    /**
     * 微信登录
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1030", "Content-Type:application/json"})
    void wxLogin(@Body ReqWxLogin reqBody, Callback<RespWxLogin> callback);

    /**
     * QQ登录
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1031", "Content-Type:application/json"})
    void qqLogin(@Body ReqQQLogin reqBody, Callback<RespQQLogin> callback);

    /**
     * 微博登录
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1032", "Content-Type:application/json"})
    void wbLogin(@Body ReqWbLogin reqBody, Callback<RespWbLogin> callback);

    /**
     * 发送消息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1020", "Content-Type:application/json"})
    void sendMsg(@Body ReqSendMsg reqBody, Callback<RespSendMsg> callback);

    /**
     * 删除消息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1023", "Content-Type:application/json"})
    void delMsg(@Body ReqDelMsg reqBody, Callback<RespDelMsg> callback);

    /**
     * 喜欢模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1201", "Content-Type:application/json"})
    void modelLike(@Body ReqModelLike reqBody, Callback<RespModelLike> callback);

    /**
     * 取消喜欢模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1202", "Content-Type:application/json"})
    void cancelModelLike(@Body ReqCancelModelLike reqBody, Callback<RespCancelModelLike> callback);

    /**
     * 举报
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1203", "Content-Type:application/json"})
    void complain(@Body ReqComplain reqBody, Callback<RespComplain> callback);

    /**
     * 儿童模特详情
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1113", "Content-Type:application/json"})
    void getChildModelDetail(@Body ReqGetChildModelDetail reqBody, Callback<RespGetChildModelDetail> callback);

    /**
     * 女性模特详情
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1111", "Content-Type:application/json"})
    void getFemaleModelDetail(@Body ReqGetFemaleModelDetail reqBody, Callback<RespGetFemaleModelDetail> callback);

    /**
     * 新人模特详情
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1114", "Content-Type:application/json"})
    void getNewModelDetail(@Body ReqGetNewModelDetail reqBody, Callback<RespGetNewModelDetail> callback);

    /**
     * 男性模特详情
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1112", "Content-Type:application/json"})
    void getMaleModelDetail(@Body ReqGetMaleModelDetail reqBody, Callback<RespGetMaleModelDetail> callback);

    /**
     * 获取推荐女性模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1141", "Content-Type:application/json"})
    void getRecommendFemaleModels(@Body ReqGetRecommendFemaleModels reqBody, Callback<RespGetRecommendFemaleModels> callback);

    /**
     * 获取推荐男性模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1142", "Content-Type:application/json"})
    void getRecommendMaleModels(@Body ReqGetRecommendMaleModels reqBody, Callback<RespGetRecommendMaleModels> callback);

    /**
     * 获取推荐儿童模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1143", "Content-Type:application/json"})
    void getRecommendChildModels(@Body ReqGetRecommendChildModels reqBody, Callback<RespGetRecommendChildModels> callback);

    /**
     * 获取推荐新人模特
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1144", "Content-Type:application/json"})
    void getRecommendNewModels(@Body ReqGetRecommendNewModels reqBody, Callback<RespGetRecommendNewModels> callback);


    /**
     * 模特数量
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1131", "Content-Type:application/json"})
    void getModelsCount(@Body ReqGetModelsCount reqBody, Callback<RespGetModelsCount> callback);

    /**
     * 上传图片
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1151", "Content-Type:application/json"})
    void uploadPhoto(@Body ReqUploadPhoto reqBody, Callback<RespUploadPhoto> callback);

    /**
     * 修改封面
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1152", "Content-Type:application/json"})
    void updateCover(@Body ReqUpdateCover reqBody, Callback<RespUpdateCover> callback);

    /**
     * 获取风格
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1153", "Content-Type:application/json"})
    void getAllStyles(@Body CommReq reqBody, Callback<RespGetAllStyles> callback);

    /**
     * 搜索照片接口
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1154", "Content-Type:application/json"})
    void searchPictureList(@Body ReqSearchPictureList reqBody, Callback<RespSearchPictureList> callback);

    /**
     * 删除照片接口
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1155", "Content-Type:application/json"})
    void delPictureList(@Body ReqDelPictureList reqBody, Callback<RespDelPictureList> callback);

    /**
     * 修改模特信息接口
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1156", "Content-Type:application/json"})
    void updateModelCard(@Body ReqUpdateModelCard reqBody, Callback<RespUpdateModelCard> callback);

    /**
     * 获取我喜欢的模特列表
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1157", "Content-Type:application/json"})
    void iLikeModelList(@Body ReqILikeModelList reqBody, Callback<RespILikeModelList> callback);

    /**
     * 创建模特卡 - 提交模特信息
     *
     * @param reqBody
     * @param callback
     */
    @POST("/")
    @Headers({"Msg:1161", "Content-Type:application/json"})
    void createModelCard(@Body ReqCreateModelCard reqBody, Callback<RespCreateModelCard> callback);
}
