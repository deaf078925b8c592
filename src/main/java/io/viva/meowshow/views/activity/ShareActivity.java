/*
 * Shows a window pinned to the bottom of the screen with four share targets for a model's page.
 * onCreate shapes the window, then reads the sharing user key, the model ids, the name and the
 * head image URL from the intent, and the page base URL from the config entry share.wx.url. Each
 * button builds the same web page content and hands it to the share manager for its platform with
 * a mode argument of 0 or 1. The content is a title, "model" plus the name, a link made of the
 * base URL and three query parameters, and the head image. When the base URL is missing or empty,
 * a toast asks the user to try later instead.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.mvp.views.ShareView;
import io.viva.share.model.IShareManager;
import io.viva.share.model.ShareContentWebpage;
import io.viva.share.qq.QQShareManager;
import io.viva.share.wechat.WechatShareManager;
import io.viva.share.weibo.WeiboShareManager;

public class ShareActivity extends BaseActivity implements ShareView{
    /**
     * These keys name both the intent extras read in onCreate and the query parameters of the
     * shared link. The exceptions are MODEL_NAME and MODEL_HEADURL, which go only into the share
     * content.
     */
    public static final String OPT_USER_KEY = "opt_user_key";
    public static final String MODEL_BIZ_ID = "model_biz_id";
    public static final String MODEL_USER_KEY = "model_user_key";
    public static final String MODEL_NAME = "model_name";
    public static final String MODEL_HEADURL = "model_headurl";
    @InjectView(R.id.btn_share_weixin) FrameLayout btnShareWeixin;
    @InjectView(R.id.btn_share_weixin_friends) FrameLayout btnShareWeixinFriends;
    @InjectView(R.id.btn_share_qq) FrameLayout btnShareQq;
    @InjectView(R.id.btn_share_weibo) FrameLayout btnShareWeibo;
    private String optUserKey;
    private String modelBizId;
    private String modelUserKey;
    private String modelName;
    private String modelHeadUrl;
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口贴底居中显示，宽度为屏幕的96%，背景透明
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide screen the window is (int)(1080 * 0.96) = 1036 pixels
        // wide.
        layoutParams.width = (int) (dm.widthPixels * 0.96);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // verticalMargin is a fraction of the screen height, so 0.01 lifts the window off the
        // bottom edge by one percent.
        layoutParams.verticalMargin = 0.01f;

        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_share);
        ButterKnife.inject(this);
        optUserKey = getIntent().getStringExtra(OPT_USER_KEY);
        modelBizId = getIntent().getStringExtra(MODEL_BIZ_ID);
        modelUserKey = getIntent().getStringExtra(MODEL_USER_KEY);
        modelName = getIntent().getStringExtra(MODEL_NAME);
        modelHeadUrl = getIntent().getStringExtra(MODEL_HEADURL);
        baseUrl = ConfigManager.getInstance().getConfig().get("share.wx.url");
    }

    @Override
    @OnClick(R.id.btn_share_weixin)
    public void shareWithWeixin() {
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(this, "无法获取信息，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            IShareManager shareManager = new WechatShareManager(this);
            // Example link: with base URL u and values k1, m and b, the link is
            // u?opt_user_key=k1&model_user_key=m&model_biz_id=b.
            shareManager.share(new ShareContentWebpage("喵秀", "模特"+modelName, baseUrl +
                    "?" + OPT_USER_KEY + "=" + optUserKey +
                    "&" + MODEL_USER_KEY + "=" + modelUserKey +
                    "&" + MODEL_BIZ_ID + "=" + modelBizId, modelHeadUrl), 0);
        }
    }

    @Override
    @OnClick(R.id.btn_share_weixin_friends)
    public void shareWithWeixinFriends() {
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(this, "无法获取信息，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            IShareManager shareManager = new WechatShareManager(this);
            // Same content and same manager class as shareWithWeixin; only the final mode argument
            // differs, 1 instead of 0.
            shareManager.share(new ShareContentWebpage("喵秀", "模特"+modelName, baseUrl +
                    "?" + OPT_USER_KEY + "=" + optUserKey +
                    "&" + MODEL_USER_KEY + "=" + modelUserKey +
                    "&" + MODEL_BIZ_ID + "=" + modelBizId, modelHeadUrl), 1);
        }
    }

    @Override
    @OnClick(R.id.btn_share_qq)
    public void shareWithQQ() {
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(this, "无法获取信息，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // QQShareManager gets the same content with mode 0.
            IShareManager shareManager = new QQShareManager(this);
            shareManager.share(new ShareContentWebpage("喵秀", "模特" + modelName, baseUrl +
                    "?" + OPT_USER_KEY + "=" + optUserKey +
                    "&" + MODEL_USER_KEY + "=" + modelUserKey +
                    "&" + MODEL_BIZ_ID + "=" + modelBizId, modelHeadUrl), 0);
        }
    }

    @Override
    @OnClick(R.id.btn_share_weibo)
    public void shareWithWeibo() {
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(this, "无法获取信息，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // WeiboShareManager gets the same content with mode 1.
            IShareManager shareManager = new WeiboShareManager(this);
            shareManager.share(new ShareContentWebpage("喵秀", "模特"+modelName, baseUrl +
                    "?" + OPT_USER_KEY + "=" + optUserKey +
                    "&" + MODEL_USER_KEY + "=" + modelUserKey +
                    "&" + MODEL_BIZ_ID + "=" + modelBizId, modelHeadUrl), 1);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The animation is set after super.finish, so the slide animations replace the default exit
     * transition whenever this screen finishes.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }
}
