/*
 * Adapts the app's data-source interface to a REST server. Each method passes its request object
 * to a Retrofit-generated API proxy along with an asynchronous callback, then returns at once.
 * Results reach the rest of the app only as events posted on the shared Otto bus. On success the
 * decoded server response is posted. On any Retrofit failure the error message is printed to
 * standard output and a freshly constructed instance of the same response class is posted instead,
 * so subscribers registered for that class hear back in both cases.
 */
package io.viva.meowshow.rest;

import com.squareup.otto.Bus;

import io.viva.meowshow.MeowShowDataSource;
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
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Stateless apart from its two final fields, so one instance can serve every screen; all methods
 * return void and report only through the bus.
 */
public class RestMeowShowDataSource implements MeowShowDataSource {

    /**
     * Initialised once when the class loads. Passing -Dmeowshow.server on the command line
     * replaces the fallback endpoint, but setting the property later has no effect because this
     * constant is already fixed. The value goes unchanged into setEndpoint, so it should be a full
     * base URL like the fallback.
     */
    private static final String MEOWSHOW_HOST = System.getProperty("meowshow.server", "http://203.0.113.10:3111");

    /**
     * Proxy that Retrofit builds from the MeowShowDataAPI interface. Every public method below
     * delegates exactly one call to it, using the callback-taking form that runs the request off
     * the calling thread.
     */
    private final MeowShowDataAPI api;
    /**
     * The single output channel. Otto delivers each posted object to subscribers registered for
     * its class, so the response type itself acts as the event key.
     */
    private final Bus bus;

    /**
     * Builds the adapter and proxy once per instance. Constructing several data sources creates
     * separate adapters but shares whatever bus each is given.
     */
    public RestMeowShowDataSource(Bus bus) {
        // BASIC logging makes Retrofit print each request line and the response status and timing,
        // alongside the failure lines printed by the callbacks below.
        RestAdapter rest = new RestAdapter.Builder()
                .setEndpoint(MEOWSHOW_HOST)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build();
        // Must run before any public method is called; because the field is final and assigned
        // only here, that holds for every constructed instance.
        api = rest.create(MeowShowDataAPI.class);
        this.bus = bus;
    }

    /**
     * Takes no caller argument, unlike most methods here, so the request body is always a fresh
     * CommReq and callers cannot customise it.
     */
    @Override
    public void getConfig() {
        api.getConfig(new CommReq(), new Callback<SysConfig>() {
            @Override
            public void success(SysConfig sysConfig, Response response) {
                // Posts the object exactly as Retrofit's converter produced it; nothing here
                // validates or fills in fields.
                bus.post(sysConfig);
            }

            @Override
            public void failure(RetrofitError error) {
                // Prints only the error message, so the HTTP status or response body that caused
                // the failure is not shown here; BASIC logging is the other place to see it.
                System.out.println("[RestMeowShowDataSource] getConfig failure - " + error.getMessage());
                // A default-constructed SysConfig stands in for the server's config. Subscribers
                // receive the same class either way and can only tell the cases apart by
                // inspecting its fields.
                bus.post(new SysConfig());
            }
        });
    }

    /**
     * Forwards the caller's request unchanged and posts a RespGetVerifyCode. A screen waiting for
     * this event is released even when the network call fails, because the failure branch posts an
     * empty response too.
     */
    @Override
    public void getVerifyCode(ReqGetVerifyCode req) {
        api.getVerifyCode(req, new Callback<RespGetVerifyCode>() {
            @Override
            public void success(RespGetVerifyCode respGetVerifyCode, Response response) {
                bus.post(respGetVerifyCode);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getVerifyCode failure - " + error.getMessage());
                // For example, if the request times out, the console shows
                // "[RestMeowShowDataSource] getVerifyCode failure - " followed by the timeout
                // message, and one empty RespGetVerifyCode is posted.
                bus.post(new RespGetVerifyCode());
            }
        });
    }

    /**
     * Registration by phone; the outcome arrives as a RespPhoneRegister event. This class sends
     * nothing else and keeps no session state from the response.
     */
    @Override
    public void phoneRegister(ReqPhoneRegister req) {
        api.phoneRegister(req, new Callback<RespPhoneRegister>() {
            @Override
            public void success(RespPhoneRegister respPhoneRegister, Response response) {
                bus.post(respPhoneRegister);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] phoneRegister failure - " + error.getMessage());
                bus.post(new RespPhoneRegister());
            }
        });
    }

    /**
     * Phone login. Any token or user data in the returned RespPhoneLogin must be stored by the
     * subscriber, since this class keeps nothing between calls.
     */
    @Override
    public void phoneLogin(ReqPhoneLogin req) {
        api.phoneLogin(req, new Callback<RespPhoneLogin>() {
            @Override
            public void success(RespPhoneLogin respPhoneLogin, Response response) {
                bus.post(respPhoneLogin);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] phoneLogin failure - " + error.getMessage());
                // On failure the posted RespPhoneLogin carries whatever defaults its no-argument
                // constructor sets, so a login subscriber must not treat receipt of the event
                // alone as success.
                bus.post(new RespPhoneLogin());
            }
        });
    }

    /**
     * Third-party account registration, following the same forward-then-post pattern with
     * RespThirdAccountRegister as the event type.
     */
    @Override
    public void thirdAccountRegister(ReqThirdAccountRegister req) {
        api.thirdAccountRegister(req, new Callback<RespThirdAccountRegister>() {
            @Override
            public void success(RespThirdAccountRegister respThirdAccountRegister, Response response) {
                bus.post(respThirdAccountRegister);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] thirdAccountRegister failure - " + error.getMessage());
                bus.post(new RespThirdAccountRegister());
            }
        });
    }

    /**
     * Third-party account login. The request is forwarded as given, and either the decoded
     * RespThirdAccountLogin or an empty one is posted.
     */
    @Override
    public void thirdAccountLogin(ReqThirdAccountLogin req) {
        api.thirdAccountLogin(req, new Callback<RespThirdAccountLogin>() {
            @Override
            public void success(RespThirdAccountLogin respThirdAccountLogin, Response response) {
                bus.post(respThirdAccountLogin);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] thirdAccountLogin failure - " + error.getMessage());
                bus.post(new RespThirdAccountLogin());
            }
        });
    }

    /**
     * Login through the provider named by ReqWxLogin. It uses its own request and response
     * classes, so its subscribers are kept apart from the other login flows.
     */
    @Override
    public void wxLogin(ReqWxLogin reqWxLogin) {
        api.wxLogin(reqWxLogin, new Callback<RespWxLogin>() {
            @Override
            public void success(RespWxLogin respWxLogin, Response response) {
                bus.post(respWxLogin);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] wxLogin failure - " + error.getMessage());
                bus.post(new RespWxLogin());
            }
        });
    }

    /**
     * QQ login. The success and failure branches post the same class, RespQQLogin.
     */
    @Override
    public void qqLogin(ReqQQLogin reqQQLogin) {
        api.qqLogin(reqQQLogin, new Callback<RespQQLogin>() {
            @Override
            public void success(RespQQLogin respQQLogin, Response response) {
                bus.post(respQQLogin);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] qqLogin failure - " + error.getMessage());
                bus.post(new RespQQLogin());
            }
        });
    }

    /**
     * Login through the provider named by ReqWbLogin, posting RespWbLogin on both paths.
     */
    @Override
    public void wbLogin(ReqWbLogin reqWbLogin) {
        api.wbLogin(reqWbLogin, new Callback<RespWbLogin>() {
            @Override
            public void success(RespWbLogin respWbLogin, Response response) {
                bus.post(respWbLogin);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] wbLogin failure - " + error.getMessage());
                bus.post(new RespWbLogin());
            }
        });
    }

    /**
     * Polls for new messages. If this is called repeatedly, every call posts one RespCheckNewMsg,
     * including failed ones, so subscribers should expect an event per poll.
     */
    @Override
    public void checkNewMsg(ReqCheckNewMsg reqCheckNewMsg) {
        api.checkNewMsg(reqCheckNewMsg, new Callback<RespCheckNewMsg>() {
            @Override
            public void success(RespCheckNewMsg respCheckNewMsg, Response response) {
                bus.post(respCheckNewMsg);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] checkNewMsg failure - " + error.getMessage());
                bus.post(new RespCheckNewMsg());
            }
        });
    }

    /**
     * Sends a message. A network failure still posts a RespSendMsg, so the UI must read the
     * response fields to know whether the message was accepted.
     */
    @Override
    public void sendMsg(ReqSendMsg reqSendMsg) {
        api.sendMsg(reqSendMsg, new Callback<RespSendMsg>() {
            @Override
            public void success(RespSendMsg respSendMsg, Response response) {
                bus.post(respSendMsg);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] sendMsg failure - " + error.getMessage());
                bus.post(new RespSendMsg());
            }
        });
    }

    /**
     * Fetches messages and posts a RespGetMsg. On failure the empty instance carries whatever list
     * the default constructor provides, possibly null.
     */
    @Override
    public void getMsg(ReqGetMsg reqGetMsg) {
        api.getMsg(reqGetMsg, new Callback<RespGetMsg>() {
            @Override
            public void success(RespGetMsg respGetMsg, Response response) {
                bus.post(respGetMsg);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getMsg failure - " + error.getMessage());
                bus.post(new RespGetMsg());
            }
        });
    }

    /**
     * Deletes messages on the server. This class does not retry a failed delete; it just posts an
     * empty RespDelMsg.
     */
    @Override
    public void delMsg(ReqDelMsg reqDelMsg) {
        api.delMsg(reqDelMsg, new Callback<RespDelMsg>() {
            @Override
            public void success(RespDelMsg respDelMsg, Response response) {
                bus.post(respDelMsg);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] delMsg failure - " + error.getMessage());
                bus.post(new RespDelMsg());
            }
        });
    }

    /**
     * Notice counterpart of checkNewMsg: it forwards the request and posts RespCheckNewNotice once
     * per call.
     */
    @Override
    public void checkNewNotice(ReqCheckNewNotice reqCheckNewNotice) {
        api.checkNewNotice(reqCheckNewNotice, new Callback<RespCheckNewNotice>() {
            @Override
            public void success(RespCheckNewNotice respCheckNewNotice, Response response) {
                bus.post(respCheckNewNotice);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] checkNewNotice failure - " + error.getMessage());
                bus.post(new RespCheckNewNotice());
            }
        });
    }

    /**
     * Fetches notices. Apart from its request and response classes it matches getMsg.
     */
    @Override
    public void getNotice(ReqGetNotice reqGetNotice) {
        api.getNotice(reqGetNotice, new Callback<RespGetNotice>() {
            @Override
            public void success(RespGetNotice respGetNotice, Response response) {
                bus.post(respGetNotice);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getNotice failure - " + error.getMessage());
                bus.post(new RespGetNotice());
            }
        });
    }

    /**
     * Likes a model. If like and cancel-like calls are both in flight, their events arrive in
     * whatever order the two requests complete, because each request runs independently.
     */
    @Override
    public void modelLike(ReqModelLike req) {
        api.modelLike(req, new Callback<RespModelLike>() {
            @Override
            public void success(RespModelLike respModelLike, Response response) {
                bus.post(respModelLike);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] modelLike failure - " + error.getMessage());
                bus.post(new RespModelLike());
            }
        });
    }

    /**
     * Reverses a like. Its result uses its own class, RespCancelModelLike, so subscribers to
     * RespModelLike never see it.
     */
    @Override
    public void cancelModelLike(ReqCancelModelLike req) {
        api.cancelModelLike(req, new Callback<RespCancelModelLike>() {
            @Override
            public void success(RespCancelModelLike respCancelModelLike, Response response) {
                bus.post(respCancelModelLike);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] cancelModelLike failure - " + error.getMessage());
                bus.post(new RespCancelModelLike());
            }
        });
    }

    /**
     * Submits a complaint and posts RespComplain. As in every method here, the caller's request
     * object is passed to the proxy as the same reference.
     */
    @Override
    public void complain(ReqComplain req) {
        api.complain(req, new Callback<RespComplain>() {
            @Override
            public void success(RespComplain respComplain, Response response) {
                bus.post(respComplain);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] complain failure - " + error.getMessage());
                bus.post(new RespComplain());
            }
        });
    }

    /**
     * Asks the server for model counts and posts RespGetModelsCount. An empty instance stands in
     * when the call fails.
     */
    @Override
    public void getModelsCount(ReqGetModelsCount reqGetModelsCount) {
        api.getModelsCount(reqGetModelsCount, new Callback<RespGetModelsCount>() {
            @Override
            public void success(RespGetModelsCount respGetModelsCount, Response response) {
                bus.post(respGetModelsCount);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getModelsCount failure - " + error.getMessage());
                bus.post(new RespGetModelsCount());
            }
        });
    }

    /**
     * One of four detail lookups split by model category. Each posts its own response class, so a
     * detail screen subscribes only to the category it requested.
     */
    @Override
    public void getFemaleModelDetail(ReqGetFemaleModelDetail req) {
        api.getFemaleModelDetail(req, new Callback<RespGetFemaleModelDetail>() {
            @Override
            public void success(RespGetFemaleModelDetail respGetFemaleModelDetail, Response response) {
                bus.post(respGetFemaleModelDetail);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getFemaleModelDetail failure - " + error.getMessage());
                bus.post(new RespGetFemaleModelDetail());
            }
        });
    }

    /**
     * Male-model detail. The pattern is the same as the female lookup, with RespGetMaleModelDetail
     * as the event.
     */
    @Override
    public void getMaleModelDetail(ReqGetMaleModelDetail req) {
        api.getMaleModelDetail(req, new Callback<RespGetMaleModelDetail>() {
            @Override
            public void success(RespGetMaleModelDetail respGetMaleModelDetail, Response response) {
                bus.post(respGetMaleModelDetail);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getMaleModelDetail failure - " + error.getMessage());
                bus.post(new RespGetMaleModelDetail());
            }
        });
    }

    /**
     * Child-model detail, posting RespGetChildModelDetail.
     */
    @Override
    public void getChildModelDetail(ReqGetChildModelDetail req) {
        api.getChildModelDetail(req, new Callback<RespGetChildModelDetail>() {
            @Override
            public void success(RespGetChildModelDetail respGetChildModelDetail, Response response) {
                bus.post(respGetChildModelDetail);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getChildModelDetail failure - " + error.getMessage());
                bus.post(new RespGetChildModelDetail());
            }
        });
    }

    /**
     * Detail lookup for the category named "new", posting RespGetNewModelDetail on both paths.
     */
    @Override
    public void getNewModelDetail(ReqGetNewModelDetail req) {
        api.getNewModelDetail(req, new Callback<RespGetNewModelDetail>() {
            @Override
            public void success(RespGetNewModelDetail respGetNewModelDetail, Response response) {
                bus.post(respGetNewModelDetail);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getNewModelDetail failure - " + error.getMessage());
                bus.post(new RespGetNewModelDetail());
            }
        });
    }

    /**
     * Photo upload. The request object is handed to the proxy as is, so how its content is encoded
     * is decided by the API interface and the adapter's converter, not here.
     */
    @Override
    public void uploadPhoto(ReqUploadPhoto req) {
        api.uploadPhoto(req, new Callback<RespUploadPhoto>() {
            @Override
            public void success(RespUploadPhoto respUploadPhoto, Response response) {
                bus.post(respUploadPhoto);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] uploadPhoto failure - " + error.getMessage());
                bus.post(new RespUploadPhoto());
            }
        });
    }

    /**
     * Changes the cover picture and posts RespUpdateCover.
     */
    @Override
    public void updateCover(ReqUpdateCover req) {
        api.updateCover(req, new Callback<RespUpdateCover>() {
            @Override
            public void success(RespUpdateCover respUpdateCover, Response response) {
                bus.post(respUpdateCover);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] updateCover failure - " + error.getMessage());
                bus.post(new RespUpdateCover());
            }
        });
    }

    /**
     * Second parameterless call after getConfig; it likewise sends a new CommReq each time.
     */
    @Override
    public void getAllStyles() {
        api.getAllStyles(new CommReq(), new Callback<RespGetAllStyles>() {
            @Override
            public void success(RespGetAllStyles respGetAllStyles, Response response) {
                bus.post(respGetAllStyles);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getAllStyles failure - " + error.getMessage());
                // A failure yields an empty RespGetAllStyles, which the style-picker subscriber
                // receives in place of the server's list.
                bus.post(new RespGetAllStyles());
            }
        });
    }

    /**
     * Creates a model card and posts RespCreateModelCard. updateModelCard further down sends edits
     * through a separate request type.
     */
    @Override
    public void createModelCard(ReqCreateModelCard req) {
        api.createModelCard(req, new Callback<RespCreateModelCard>() {
            @Override
            public void success(RespCreateModelCard respCreateModelCard, Response response) {
                bus.post(respCreateModelCard);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] createModelCard failure - " + error.getMessage());
                bus.post(new RespCreateModelCard());
            }
        });
    }

    /**
     * Recommendation list for the female category. Four parallel methods differ only in their
     * request and response classes.
     */
    @Override
    public void getRecommendFemaleModels(ReqGetRecommendFemaleModels reqGetRecommendFemaleModels) {
        api.getRecommendFemaleModels(reqGetRecommendFemaleModels, new Callback<RespGetRecommendFemaleModels>() {
            @Override
            public void success(RespGetRecommendFemaleModels respGetRecommendFemaleModels, Response response) {
                bus.post(respGetRecommendFemaleModels);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getRecommendFemaleModels failure - " + error.getMessage());
                bus.post(new RespGetRecommendFemaleModels());
            }
        });
    }

    /**
     * Male recommendations, posting RespGetRecommendMaleModels.
     */
    @Override
    public void getRecommendMaleModels(ReqGetRecommendMaleModels reqGetRecommendMaleModels) {
        api.getRecommendMaleModels(reqGetRecommendMaleModels, new Callback<RespGetRecommendMaleModels>() {
            @Override
            public void success(RespGetRecommendMaleModels respGetRecommendMaleModels, Response response) {
                bus.post(respGetRecommendMaleModels);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getRecommendMaleModels failure - " + error.getMessage());
                bus.post(new RespGetRecommendMaleModels());
            }
        });
    }

    /**
     * Child recommendations, posting RespGetRecommendChildModels.
     */
    @Override
    public void getRecommendChildModels(ReqGetRecommendChildModels reqGetRecommendChildModels) {
        api.getRecommendChildModels(reqGetRecommendChildModels, new Callback<RespGetRecommendChildModels>() {
            @Override
            public void success(RespGetRecommendChildModels respGetRecommendChildModels, Response response) {
                bus.post(respGetRecommendChildModels);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getRecommendChildModels failure - " + error.getMessage());
                bus.post(new RespGetRecommendChildModels());
            }
        });
    }

    /**
     * Recommendations for the "new" category, posting RespGetRecommendNewModels.
     */
    @Override
    public void getRecommendNewModels(ReqGetRecommendNewModels reqGetRecommendNewModels) {
        api.getRecommendNewModels(reqGetRecommendNewModels, new Callback<RespGetRecommendNewModels>() {
            @Override
            public void success(RespGetRecommendNewModels respGetRecommendNewModels, Response response) {
                bus.post(respGetRecommendNewModels);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getRecommendNewModels failure - " + error.getMessage());
                bus.post(new RespGetRecommendNewModels());
            }
        });
    }

    /**
     * Deletes pictures on the server. Any matching update to a local picture list is left to the
     * subscriber of RespDelPictureList.
     */
    @Override
    public void delPictureList(ReqDelPictureList req) {
        api.delPictureList(req, new Callback<RespDelPictureList>() {
            @Override
            public void success(RespDelPictureList respDelPictureList, Response response) {
                bus.post(respDelPictureList);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] delPictureList failure - " + error.getMessage());
                bus.post(new RespDelPictureList());
            }
        });
    }

    /**
     * Picture search. Paging or filter values travel inside ReqSearchPictureList, and this method
     * adds none of its own.
     */
    @Override
    public void searchPictureList(ReqSearchPictureList req) {
        api.searchPictureList(req, new Callback<RespSearchPictureList>() {
            @Override
            public void success(RespSearchPictureList respSearchPictureList, Response response) {
                bus.post(respSearchPictureList);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] searchPictureList failure - " + error.getMessage());
                bus.post(new RespSearchPictureList());
            }
        });
    }

    /**
     * Edits an existing model card and posts RespUpdateModelCard.
     */
    @Override
    public void updateModelCard(ReqUpdateModelCard req) {
        api.updateModelCard(req, new Callback<RespUpdateModelCard>() {
            @Override
            public void success(RespUpdateModelCard respUpdateModelCard, Response response) {
                bus.post(respUpdateModelCard);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] updateModelCard failure - " + error.getMessage());
                bus.post(new RespUpdateModelCard());
            }
        });
    }

    /**
     * Fetches the list of liked models. It is separate from modelLike, so after a like or cancel a
     * subscriber must call this again to refresh.
     */
    @Override
    public void iLikeModelList(ReqILikeModelList req) {
        api.iLikeModelList(req, new Callback<RespILikeModelList>() {
            @Override
            public void success(RespILikeModelList respILikeModelList, Response response) {
                bus.post(respILikeModelList);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] iLikeModelList failure - " + error.getMessage());
                bus.post(new RespILikeModelList());
            }
        });
    }

    /**
     * Loads user profile data, posting RespGetUserInfo from either branch.
     */
    @Override
    public void getUserInfo(ReqGetUserInfo reqGetUserInfo) {
        api.getUserInfo(reqGetUserInfo, new Callback<RespGetUserInfo>() {
            @Override
            public void success(RespGetUserInfo respGetUserInfo, Response response) {
                bus.post(respGetUserInfo);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] getUserInfo failure - " + error.getMessage());
                bus.post(new RespGetUserInfo());
            }
        });
    }

    /**
     * Saves profile changes. A failure posts an empty RespUpdateUserInfo, so the subscriber must
     * check its fields before assuming the save succeeded.
     */
    @Override
    public void updateUserInfo(ReqUpdateUserInfo reqUpdateUserInfo) {
        api.updateUserInfo(reqUpdateUserInfo, new Callback<RespUpdateUserInfo>() {
            @Override
            public void success(RespUpdateUserInfo respUpdateUserInfo, Response response) {
                bus.post(respUpdateUserInfo);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("[RestMeowShowDataSource] updateUserInfo failure - " + error.getMessage());
                // This is the last endpoint. Like every method above it logs the failure and posts
                // exactly one event, which keeps the one-call, one-event contract across the whole
                // class.
                bus.post(new RespUpdateUserInfo());
            }
        });
    }
}
