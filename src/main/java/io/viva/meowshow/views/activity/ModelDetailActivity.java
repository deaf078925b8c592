/*
 * Shows one model's profile page. onCreate reads the model type, ID and publisher key from the
 * launching Intent, adjusts the logo and field labels for that type, then getModelInfo sends a
 * type-specific detail request through the REST data source. The reply arrives through one of four
 * Otto @Subscribe handlers, which fill the text views, load the portrait and photos with Picasso,
 * and store values in view tags and fields. The like, leave-message, reserve and share click
 * handlers later read those tags and fields, so they rely on a successful detail reply having been
 * handled first.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cesards.cropimageview.CropImageView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqCancelModelLike;
import io.viva.meowshow.bo.request.ReqGetChildModelDetail;
import io.viva.meowshow.bo.request.ReqGetFemaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetMaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetNewModelDetail;
import io.viva.meowshow.bo.request.ReqModelLike;
import io.viva.meowshow.bo.response.RespGetNewModelDetail;
import io.viva.meowshow.bo.response.RespGetChildModelDetail;
import io.viva.meowshow.bo.response.RespGetFemaleModelDetail;
import io.viva.meowshow.bo.response.RespGetMaleModelDetail;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.mvp.views.ModelDetailView;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.utils.SystemUtils;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import java.util.List;

/**
 * Callers start this screen with MODEL_TYPE as an int from 1 to 4, plus MODEL_ID for types 1 to 3
 * or USER_KEY for type 4; the three constants are the Intent extra keys.
 */
public class ModelDetailActivity extends SwipeActivity implements ModelDetailView {
    public final static String MODEL_TYPE = "model_type";
    public final static String MODEL_ID = "model_id";
    public final static String USER_KEY = "user_key";
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.img_detail_logo)
    ImageView imgDetailLogo;
    @InjectView(R.id.model_portrait)
    CircularImageView modelPortrait;
    @InjectView(R.id.model_name)
    TextView modelName;
    @InjectView(R.id.model_address)
    TextView modelAddress;
    @InjectView(R.id.model_looknum)
    TextView modelLooknum;
    @InjectView(R.id.model_height)
    TextView modelHeight;
    @InjectView(R.id.model_height_txt)
    TextView modelHeightTxt;
    @InjectView(R.id.model_measurement)
    TextView modelMeasurement;
    @InjectView(R.id.model_measurement_txt)
    TextView modelMeasurementTxt;
    @InjectView(R.id.model_cupsize)
    TextView modelCupsize;
    @InjectView(R.id.model_cupsize_txt)
    TextView modelCupsizeTxt;
    @InjectView(R.id.model_weight)
    TextView modelWeight;
    @InjectView(R.id.model_weight_txt)
    TextView modelWeightTxt;
    @InjectView(R.id.model_style)
    TextView modelStyle;
    @InjectView(R.id.model_style_txt)
    TextView modelStyleTxt;
    @InjectView(R.id.model_footsize)
    TextView modelFootsize;
    @InjectView(R.id.model_footsize_txt)
    TextView modelFootsizeTxt;
    @InjectView(R.id.model_desc)
    TextView modelDesc;
    @InjectView(R.id.model_pic1)
    CropImageView modelPic1;
    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.model_info)
    RelativeLayout modelInfo;
    @InjectView(R.id.img_like)
    ImageView imgLike;
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.btn_like)
    LinearLayout btnLike;
    @InjectView(R.id.btn_leavemsg)
    LinearLayout btnLeavemsg;
    @InjectView(R.id.btn_share)
    LinearLayout btnShare;
    @InjectView(R.id.btn_reserve)
    Button btnReserve;
    private int modelType;//模特类型，1女模，2男模，3童模，4新模
    private String modelId;
    private String userKey;//发布者ID,仅新模时用，其他类型使用ID

    /**
     * Cached in onCreate before the detail request is sent, so every response handler can size the
     * photos to the full screen width.
     */
    private int screenWidth;

    /*分享时使用*/
    private String modelBizId;
    /**
     * Only the female, male and child handlers fill these four fields; the new-model handler
     * leaves them null, which matches the share button being hidden for type 4.
     */
    private String modelUserKey;
    private String _modelName;
    private String modelCoverPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modeldetail);
        setSwipeAnyWhere(true);
        // Injection must come after setContentView and before initializeToolbar and the label
        // switch, because both dereference injected views and would hit null fields otherwise.
        ButterKnife.inject(this);
        initializeToolbar();
        // When the extra is absent the type defaults to 0, which matches no case here or in
        // getModelInfo, so the default logo and labels stay and no request is sent.
        modelType = getIntent().getIntExtra(MODEL_TYPE, 0);
        modelId = getIntent().getStringExtra(MODEL_ID);
        userKey = getIntent().getStringExtra(USER_KEY);
        // Relabels the shared rows per type: female shows measurements and cup size, male shows
        // measurements and body type, child shows hobbies and body type; type 4 keeps the layout's
        // labels.
        switch (modelType) {
            case 1:
                imgDetailLogo.setImageResource(R.drawable.ic_toolbar_logo_beauty);
                modelMeasurementTxt.setText("三围：");
                modelCupsizeTxt.setText("罩杯：");
                break;
            case 2:
                imgDetailLogo.setImageResource(R.drawable.ic_toolbar_logo_man);
                modelMeasurementTxt.setText("三围：");
                modelCupsizeTxt.setText("体型：");
                break;
            case 3:
                imgDetailLogo.setImageResource(R.drawable.ic_toolbar_logo_child);
                modelMeasurementTxt.setText("爱好：");
                modelCupsizeTxt.setText("体型：");
                break;
            case 4:
                imgDetailLogo.setImageResource(R.drawable.ic_toolbar_logo_news);
                // Sharing is turned off for new models because their handler never fills the share
                // fields.
                btnShare.setVisibility(View.GONE);
                break;
        }

        screenWidth = SystemUtils.getScreenSize(this).width();
        getModelInfo();
    }

    @Override
    public void postMessage(final String msg) {
        // Shows an alert-style Crouton inside the container layout rather than over the whole
        // window.
        Crouton.makeText(this, msg, Style.ALERT, container).show();
    }

    private void initializeToolbar() {
        toolbar.setTitle("");
        // Zero relative insets let the toolbar's custom children run to its edges, and the empty
        // title keeps the action bar from drawing the activity label.
        toolbar.setContentInsetsRelative(0, 0);
        setSupportActionBar(toolbar);
    }

    @Override
    public void getModelInfo() {
        // Types 1 to 3 are looked up by model ID, type 4 by publisher key; a missing key shows a
        // message and sends nothing.
        if ((modelType == 1 || modelType == 2 || modelType == 3) && TextUtils.isEmpty(modelId)) {
            postMessage("模特ID为空");
            return;
        }
        if (modelType == 4 && TextUtils.isEmpty(userKey)) {
            postMessage("userKey为空");
            return;
        }

        // The signed-in user's key from shared preferences identifies who is viewing; with nobody
        // signed in the literal "guest" is sent instead.
        String optUserKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(optUserKey)) {
            optUserKey = "guest";
        }

        // Each branch sends a different request class; only the type 4 request carries two keys,
        // the publisher's userKey and the viewer's optUserKey.
        switch (modelType) {
            case 1:
                ReqGetFemaleModelDetail reqGetFemaleModelDetail = new ReqGetFemaleModelDetail();
                reqGetFemaleModelDetail.setUserkey(optUserKey);
                reqGetFemaleModelDetail.setFemaleBizId(modelId);
                getRestMeowShowDataSource().getFemaleModelDetail(reqGetFemaleModelDetail);
                break;
            case 2:
                ReqGetMaleModelDetail reqGetMaleModelDetail = new ReqGetMaleModelDetail();
                reqGetMaleModelDetail.setUserkey(optUserKey);
                reqGetMaleModelDetail.setMaleBizId(modelId);
                getRestMeowShowDataSource().getMaleModelDetail(reqGetMaleModelDetail);
                break;
            case 3:
                ReqGetChildModelDetail reqGetChildModelDetail = new ReqGetChildModelDetail();
                reqGetChildModelDetail.setUserkey(optUserKey);
                reqGetChildModelDetail.setChildBizId(modelId);
                getRestMeowShowDataSource().getChildModelDetail(reqGetChildModelDetail);
                break;
            case 4:
                ReqGetNewModelDetail reqGetNewModelDetail = new ReqGetNewModelDetail();
                reqGetNewModelDetail.setUserkey(userKey);
                reqGetNewModelDetail.setOptUserkey(optUserKey);
                getRestMeowShowDataSource().getNewModelDetail(reqGetNewModelDetail);
                break;
        }
    }

    @Subscribe
    public void onGetFemaleModelDetail(RespGetFemaleModelDetail respGetFemaleModelDetail) {
        // Any non-zero code counts as failure: a message is shown and every view keeps its
        // previous content.
        if (respGetFemaleModelDetail.getCode() != 0) {
            postMessage("获取失败");
            return;
        }

        // Saved for share(), which forwards them to ShareActivity.
        modelBizId = respGetFemaleModelDetail.getBizId();
        modelUserKey = respGetFemaleModelDetail.getUserkey();
        _modelName = respGetFemaleModelDetail.getName();
        modelCoverPic = respGetFemaleModelDetail.getTitlePicUrl();

        String titleUrl = respGetFemaleModelDetail.getTitlePicUrl();
        if (!TextUtils.isEmpty(titleUrl)) {
            // A relative path is joined to the configured base URL with a slash, so "a/b.jpg"
            // becomes base + "/a/b.jpg"; both http and https URLs pass unchanged since each starts
            // with "http".
            if (!titleUrl.startsWith("http")) {
                titleUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + "/" + titleUrl;
            }
            // The portrait is decoded to a square of d_114dp on each side and falls back to
            // ic_user_portrait if loading fails; with an empty URL the layout's default image
            // stays.
            Picasso.with(this)
                    .load(titleUrl)
                    .resize(
                            getResources().getDimensionPixelSize(R.dimen.d_114dp),
                            getResources().getDimensionPixelSize(R.dimen.d_114dp)
                    )
                    .error(R.drawable.ic_user_portrait)
                    .into(modelPortrait);
        }

        modelName.setText(respGetFemaleModelDetail.getName());
        modelAddress.setText(respGetFemaleModelDetail.getCity());
        modelLooknum.setText("已有" + respGetFemaleModelDetail.getLookNum() + "人浏览过");
        // Height and weight are divided by ten before the unit is added; if the getters return int
        // the division truncates, so 1705 shows as "170cm".
        modelHeight.setText(respGetFemaleModelDetail.getHeight() / 10 + "cm");
        modelMeasurement.setText(respGetFemaleModelDetail.getBwh());
        modelCupsize.setText(respGetFemaleModelDetail.getCupSize());
        modelWeight.setText(respGetFemaleModelDetail.getWeight() / 10 + "kg");
        modelStyle.setText(respGetFemaleModelDetail.getStyle());
        modelFootsize.setText(respGetFemaleModelDetail.getShoesSize() + "码");
        modelDesc.setText(respGetFemaleModelDetail.getInfo());

        // The tags carry data to the click handlers: leaveMsg and like read the model's userkey
        // from btnLeavemsg, reserve reads the phone number from btnReserve.
        btnLeavemsg.setTag(respGetFemaleModelDetail.getUserkey());
        // The like icon's selected state mirrors the server flag, where 1 means the viewer already
        // likes this model; like() later uses this state to choose like or cancel.
        imgLike.setSelected(respGetFemaleModelDetail.getIsLike() == 1);
        btnReserve.setTag(respGetFemaleModelDetail.getTelphone());
        List<RespGetFemaleModelDetail.PicsEntity> list = respGetFemaleModelDetail.getPics();
        // With no photos the method stops here, leaving modelPic1 empty and adding nothing to the
        // container.
        if (list == null || list.size() == 0) return;
        RespGetFemaleModelDetail.PicsEntity item1 = list.get(0);

        // Height keeps the photo's aspect ratio at screen width: with a 1080 px screen and an 800
        // by 1200 photo, 1080 / 800 * 1200 gives 1620 px.
        Picasso.with(this).load(item1.getUrl()).resize(screenWidth, (int) (screenWidth * 1.0f / item1.getWidth() * item1.getHeight())).into(modelPic1);
        // Index 0 already went into modelPic1, so only photos from index 1 onward get new views.
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                RespGetFemaleModelDetail.PicsEntity item = list.get(i);
                CropImageView cropImageView = new CropImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // A d_10dp top margin separates each added photo from the one above it.
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.d_10dp);
                cropImageView.setLayoutParams(layoutParams);
                // If the view ends up shorter than the image, the crop keeps the top centre of the
                // photo.
                cropImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                Picasso
                        .with(this)
                        .load(item.getUrl())
                        .resize(screenWidth, (int) (screenWidth * 1.0f / item.getWidth() * item.getHeight()))
                        .into(cropImageView);
                // New views are appended after whatever the container already holds; nothing is
                // removed first.
                container.addView(cropImageView);
            }
        }
    }

    /**
     * Same flow as the female handler; the measurement and cup size values land under the
     * "measurements" and "body type" labels chosen for type 2.
     */
    @Subscribe
    public void onGetMaleModelDetail(RespGetMaleModelDetail respGetMaleModelDetail) {
        if (respGetMaleModelDetail.getCode() != 0) {
            postMessage("获取失败");
            return;
        }

        modelBizId = respGetMaleModelDetail.getBizId();
        modelUserKey = respGetMaleModelDetail.getUserkey();
        _modelName = respGetMaleModelDetail.getName();
        modelCoverPic = respGetMaleModelDetail.getTitlePicUrl();

        String titleUrl = respGetMaleModelDetail.getTitlePicUrl();
        if (!TextUtils.isEmpty(titleUrl)) {
            if (!titleUrl.startsWith("http")) {
                titleUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + "/" + titleUrl;
            }
            Picasso.with(this)
                    .load(titleUrl)
                    .resize(
                            getResources().getDimensionPixelSize(R.dimen.d_114dp),
                            getResources().getDimensionPixelSize(R.dimen.d_114dp)
                    )
                    .error(R.drawable.ic_user_portrait)
                    .into(modelPortrait);
        }

        modelName.setText(respGetMaleModelDetail.getName());
        modelAddress.setText(respGetMaleModelDetail.getCity());
        modelLooknum.setText("已有" + respGetMaleModelDetail.getLookNum() + "人浏览过");
        modelHeight.setText(respGetMaleModelDetail.getHeight() / 10 + "cm");
        modelMeasurement.setText(respGetMaleModelDetail.getBwh());
        modelCupsize.setText(respGetMaleModelDetail.getCupSize());
        modelWeight.setText(respGetMaleModelDetail.getWeight() / 10 + "kg");
        modelStyle.setText(respGetMaleModelDetail.getStyle());
        modelFootsize.setText(respGetMaleModelDetail.getShoesSize() + "码");
        modelDesc.setText(respGetMaleModelDetail.getInfo());

        btnLeavemsg.setTag(respGetMaleModelDetail.getUserkey());
        imgLike.setSelected(respGetMaleModelDetail.getIsLike() == 1);
        btnReserve.setTag(respGetMaleModelDetail.getTelphone());
        List<RespGetMaleModelDetail.PicsEntity> list = respGetMaleModelDetail.getPics();
        if (list == null || list.size() == 0) return;
        RespGetMaleModelDetail.PicsEntity item1 = list.get(0);

        Picasso.with(this)
                .load(item1.getUrl())
                .resize(screenWidth, (int) (screenWidth * 1.0f / item1.getWidth() * item1.getHeight()))
                .into(modelPic1);
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                RespGetMaleModelDetail.PicsEntity item = list.get(i);
                CropImageView cropImageView = new CropImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.d_10dp);
                cropImageView.setLayoutParams(layoutParams);
                cropImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                Picasso
                        .with(this)
                        .load(item.getUrl())
                        .resize(screenWidth, (int) (screenWidth * 1.0f / item.getWidth() * item.getHeight()))
                        .into(cropImageView);
                container.addView(cropImageView);
            }
        }
    }

    /**
     * Same flow as the female handler, apart from the measurement row.
     */
    @Subscribe
    public void onGetChildModelDetail(RespGetChildModelDetail respGetChildModelDetail) {
        if (respGetChildModelDetail.getCode() != 0) {
            postMessage("获取失败");
            return;
        }

        modelBizId = respGetChildModelDetail.getBizId();
        modelUserKey = respGetChildModelDetail.getUserkey();
        _modelName = respGetChildModelDetail.getName();
        modelCoverPic = respGetChildModelDetail.getTitlePicUrl();

        String titleUrl = respGetChildModelDetail.getTitlePicUrl();
        if (!TextUtils.isEmpty(titleUrl)) {
            if (!titleUrl.startsWith("http")) {
                titleUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + "/" + titleUrl;
            }
            Picasso.with(this)
                    .load(titleUrl)
                    .resize(
                            getResources().getDimensionPixelSize(R.dimen.d_114dp),
                            getResources().getDimensionPixelSize(R.dimen.d_114dp)
                    )
                    .error(R.drawable.ic_user_portrait)
                    .into(modelPortrait);
        }

        modelName.setText(respGetChildModelDetail.getName());
        modelAddress.setText(respGetChildModelDetail.getCity());
        modelLooknum.setText("已有" + respGetChildModelDetail.getLookNum() + "人浏览过");
        modelHeight.setText(respGetChildModelDetail.getHeight() / 10 + "cm");
        // For children this row shows the favor value, matching the "hobbies" label set for type 3
        // in onCreate.
        modelMeasurement.setText(respGetChildModelDetail.getFavor());
        modelCupsize.setText(respGetChildModelDetail.getCupSize());
        modelWeight.setText(respGetChildModelDetail.getWeight() / 10 + "kg");
        modelStyle.setText(respGetChildModelDetail.getStyle());
        modelFootsize.setText(respGetChildModelDetail.getShoesSize() + "码");
        modelDesc.setText(respGetChildModelDetail.getInfo());

        btnLeavemsg.setTag(respGetChildModelDetail.getUserkey());
        imgLike.setSelected(respGetChildModelDetail.getIsLike() == 1);
        btnReserve.setTag(respGetChildModelDetail.getTelphone());
        List<RespGetChildModelDetail.PicsEntity> list = respGetChildModelDetail.getPics();
        if (list == null || list.size() == 0) return;
        RespGetChildModelDetail.PicsEntity item1 = list.get(0);

        Picasso.with(this)
                .load(item1.getUrl())
                .resize(screenWidth, (int) (screenWidth * 1.0f / item1.getWidth() * item1.getHeight()))
                .into(modelPic1);
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                RespGetChildModelDetail.PicsEntity item = list.get(i);
                CropImageView cropImageView = new CropImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.d_10dp);
                cropImageView.setLayoutParams(layoutParams);
                cropImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                Picasso
                        .with(this)
                        .load(item.getUrl())
                        .resize(screenWidth, (int) (screenWidth * 1.0f / item.getWidth() * item.getHeight()))
                        .into(cropImageView);
                container.addView(cropImageView);
            }
        }
    }

    /**
     * Fills only the header and photos: the share fields stay unset and the body statistics block
     * is hidden.
     */
    @Subscribe
    public void onGetNewModelDetail(RespGetNewModelDetail respGetNewModelDetail) {
        if (respGetNewModelDetail.getCode() != 0) {
            postMessage("获取失败");
            return;
        }

        String titleUrl = respGetNewModelDetail.getTitlePicUrl();
        if (!TextUtils.isEmpty(titleUrl)) {
            if (!titleUrl.startsWith("http")) {
                titleUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + "/" + titleUrl;
            }
            Picasso.with(this)
                    .load(titleUrl)
                    .resize(
                            getResources().getDimensionPixelSize(R.dimen.d_114dp),
                            getResources().getDimensionPixelSize(R.dimen.d_114dp)
                    )
                    .error(R.drawable.ic_user_portrait)
                    .into(modelPortrait);
        }

        modelName.setText(respGetNewModelDetail.getName());
        modelAddress.setText(respGetNewModelDetail.getCity());
        modelLooknum.setText("已有" + respGetNewModelDetail.getLookNum() + "人浏览过");
        // Hides the whole stats section, since this response supplies no height, weight or size
        // values to show.
        modelInfo.setVisibility(View.GONE);

        btnLeavemsg.setTag(respGetNewModelDetail.getUserkey());
        imgLike.setSelected(respGetNewModelDetail.getIsLike() == 1);
        btnReserve.setTag(respGetNewModelDetail.getTelphone());
        List<RespGetNewModelDetail.PicsEntity> list = respGetNewModelDetail.getPics();
        if (list == null || list.size() == 0) return;
        RespGetNewModelDetail.PicsEntity item1 = list.get(0);

        Picasso.with(this)
                .load(item1.getUrl())
                .resize(screenWidth, (int) (screenWidth * 1.0f / item1.getWidth() * item1.getHeight()))
                .into(modelPic1);
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                RespGetNewModelDetail.PicsEntity item = list.get(i);
                CropImageView cropImageView = new CropImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.d_10dp);
                cropImageView.setLayoutParams(layoutParams);
                cropImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                Picasso
                        .with(this)
                        .load(item.getUrl())
                        .resize(screenWidth, (int) (screenWidth * 1.0f / item.getWidth() * item.getHeight()))
                        .into(cropImageView);
                container.addView(cropImageView);
            }
        }
    }

    //分享
    @Override
    @OnClick(R.id.btn_share)
    public void share() {
        // Same guest fallback as getModelInfo, so the share screen always receives a non-empty
        // viewer key.
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }

        // The model fields were filled by the last successful detail handler; before one runs they
        // are still null.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("opt_user_key", userKey);
        intent.putExtra("model_user_key", modelUserKey);
        intent.putExtra("model_biz_id", modelBizId);
        intent.putExtra("model_name", _modelName);
        intent.putExtra("model_headurl", modelCoverPic);
        startActivity(intent);
        // Slides the share screen up from the bottom instead of using the default transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    @OnClick(R.id.btn_back)
    public void back() {
        // Closes this screen and returns to whichever activity launched it.
        finish();
    }

    @Override
    @OnClick(R.id.btn_leavemsg)
    public void leaveMsg() {
        Intent intent = new Intent(this, LeaveMsgActivity.class);
        // The recipient is the model's userkey stored in the tag by the detail handler; it is null
        // until a detail response has been handled.
        intent.putExtra("toUserKey", (String) btnLeavemsg.getTag());
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.btn_like)
    public void like(View view) {
        // Viewer key with the same guest fallback as the other requests.
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }

        // A selected icon means the viewer already likes the model, so the click cancels;
        // otherwise it likes.
        if (imgLike.isSelected()) {//取消關注
            ReqCancelModelLike reqCancelModelLike = new ReqCancelModelLike();
            // The model type is sent with the model's userkey, so the server can tell the four
            // model kinds apart.
            reqCancelModelLike.setType(modelType);
            reqCancelModelLike.setUserKey((String) btnLeavemsg.getTag());
            reqCancelModelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().cancelModelLike(reqCancelModelLike);
        } else {//関注
            ReqModelLike reqModelLike = new ReqModelLike();
            reqModelLike.setType(modelType);
            reqModelLike.setUserKey((String) btnLeavemsg.getTag());
            reqModelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().modelLike(reqModelLike);
        }

        // The icon flips as soon as the request is sent, without waiting for a reply; nothing in
        // this class reverts it if the request fails.
        imgLike.setSelected(!imgLike.isSelected());
    }

    @Override
    @OnClick(R.id.btn_reserve)
    public void reserve(View view) {
        Intent intent = new Intent();
        // ACTION_CALL dials straight away instead of opening the dialer, which Android allows only
        // when the app holds the CALL_PHONE permission; the number is the tag set from
        // getTelphone.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + view.getTag()));
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that the view interface exposes.
        return this;
    }
}
