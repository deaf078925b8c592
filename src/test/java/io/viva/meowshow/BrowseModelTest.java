/*
 * Exercises model browsing against the in-process server: the detail screen for each card type,
 * liking from the list, the detail screen and the liked list, and sharing through the WeChat, QQ
 * and Weibo buttons. Users, cards and the signed-in user are seeded through helpers imported from
 * BrowseTest and through call, and results are checked both on screen and by reading the fan's
 * likes back from the server. Names made unique per run keep each test's cards apart on the shared
 * server, and firstIs relies on the card just created being first in the main list. Two checks
 * change shared state, stopping the server and removing a config value, and both restore it in
 * finally.
 */
package io.viva.meowshow;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cesards.cropimageview.CropImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.viva.meowshow.bo.request.ReqILikeModelList;
import io.viva.meowshow.bo.response.RespILikeModelList;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.views.activity.ILikesActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.ShareActivity;
import io.viva.share.model.ShareContentWebpage;
import io.viva.share.qq.QQShareManager;
import io.viva.share.wechat.WechatShareManager;
import io.viva.share.weibo.WeiboShareManager;

import stubserver.MeowShowServer;

import static io.viva.meowshow.BrowseTest.data;
import static io.viva.meowshow.BrowseTest.newCard;
import static io.viva.meowshow.BrowseTest.newUser;
import static io.viva.meowshow.BrowseTest.saveUser;
import static io.viva.meowshow.BrowseTest.shows;
import static io.viva.meowshow.BrowseTest.startMain;
import static io.viva.meowshow.BrowseTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 浏览：模特详情、喜欢与我喜欢的、分享
 */
public class BrowseModelTest extends BaseAppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ActivityController<ModelDetailActivity> detail(Intent intent) {
        // setup runs create, start and resume, so the screen starts loading the card at once.
        return Robolectric.buildActivity(ModelDetailActivity.class, intent).setup();
    }

    // 我（fan）在服务器上喜欢的模特卡
    private static List<String> likes(String fan) throws Exception {
        ReqILikeModelList req = new ReqILikeModelList();
        req.setUserKey(fan);
        // Asks for up to 36 liked cards and returns their biz ids, so tests can poll until a like
        // or unlike reaches the server.
        req.setSize(36);
        List<String> ids = new ArrayList<>();
        for (RespILikeModelList.ListEntity e : call(1157, req, RespILikeModelList.class).getList()) {
            ids.add(e.getModelBizId());
        }
        return ids;
    }

    // 首页大图列表等第一张卡是name
    private static RecyclerView firstIs(MainActivity main, String name) throws Exception {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.grid_models_main);
        // Waits for both adapter data and laid-out rows, since findViewHolderForAdapterPosition
        // needs a bound row.
        waitUntil(() -> data(list).size() > 0 && list.getChildCount() > 0);
        assertEquals(name, data(list).get(0).getName());
        return list;
    }

    @Test
    public void detailOfEachTypeShowsCardAndGoesBackSwipesAndCalls() throws Exception {
        // labels[type - 1] holds the two label texts for types 1 to 3; type 4 hides the info
        // block, so it needs no row.
        String[][] labels = {{"三围：", "罩杯："}, {"三围：", "体型："}, {"爱好：", "体型："}};
        for (int type = 1; type <= 4; type++) {
            String name = unique("详" + type);
            String owner = newUser(name, "详城");
            // The asserts below expect 170cm, 50kg, this description and three photos from these
            // arguments.
            String bizId = newCard(owner, type, 170, 50, "描述" + type, 3);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity.class)
                    .putExtra("model_type", type).putExtra("model_id", bizId).putExtra("user_key", owner);
            ActivityController<ModelDetailActivity> controller = detail(intent);
            ModelDetailActivity d = controller.get();
            waitUntil(() -> name.equals(text(d, R.id.model_name)));
            assertEquals("详城", text(d, R.id.model_address));
            assertEquals("已有1人浏览过", text(d, R.id.model_looknum));
            ViewGroup photos = (ViewGroup) d.findViewById(R.id.container);
            // Counts only CropImageView children, so other views in the container do not change
            // the photo count.
            int shown = 0;
            for (int i = 0; i < photos.getChildCount(); i++) {
                shown += photos.getChildAt(i) instanceof CropImageView ? 1 : 0;
            }
            assertEquals(3, shown);
            // Types 1 to 3 show the full info block; type 4 hides it along with the share button.
            if (type < 4) {
                assertEquals("170cm", text(d, R.id.model_height));
                assertEquals("50kg", text(d, R.id.model_weight));
                assertEquals("86-60-88", text(d, R.id.model_measurement));
                assertEquals("C", text(d, R.id.model_cupsize));
                assertEquals("甜美", text(d, R.id.model_style));
                assertEquals("37码", text(d, R.id.model_footsize));
                assertEquals("描述" + type, text(d, R.id.model_desc));
                assertEquals(labels[type - 1][0], text(d, R.id.model_measurement_txt));
                assertEquals(labels[type - 1][1], text(d, R.id.model_cupsize_txt));
            } else {
                assertEquals(View.GONE, d.findViewById(R.id.model_info).getVisibility());
                assertEquals(View.GONE, d.findViewById(R.id.btn_share).getVisibility());
            }

            click(d.findViewById(R.id.btn_reserve));
            Intent call = shadowOf(d).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The expected number ends in the type digit: type 3 expects tel:13900000003.
            assertEquals("tel:1390000000" + type, call.getDataString());

            // 单数类型点返回，双数类型向右滑
            if (type % 2 == 1) {
                click(d.findViewById(R.id.btn_back));
            } else {
                // The swipe is a down at x 100 then a move to x 280, 180 px right with 10 px
                // drift; the down alone must not finish the screen.
                long t = SystemClock.uptimeMillis();
                d.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
                assertFalse(d.isFinishing());
                d.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 280, 310, 0));
            }
            assertTrue(d.isFinishing());
            controller.pause().stop().destroy();
        }

        // 服务器不通：新模详情提示获取失败
        int port = new URL(server.getUrl()).getPort();
        server.stop();
        try {
            // Type 4 with no model id and an unknown user key; with the server stopped the request
            // fails and 获取失败 must appear.
            ModelDetailActivity failed = detail(new Intent().putExtra("model_type", 4).putExtra("user_key", "无")).get();
            waitUntil(() -> shows(failed.getWindow().getDecorView(), "获取失败"));
        } finally {
            // Restarting in finally keeps later tests working even when the wait times out.
            server = MeowShowServer.start(port);
        }
    }

    @Test
    public void likeFromListAndDetailIsSavedAndILikesOpensDetail() throws Exception {
        String fan = newUser(unique("粉"), null);
        // The fan becomes the signed-in user, so the likes below are polled under the fan's key.
        saveUser(fan);
        String name = unique("赞");
        String owner = newUser(name, null);
        // A card with no description and no photos, used below to show reserve and like still
        // work.
        String bizId = newCard(owner, 1, 170, 50, null, 0);

        // 列表里喜欢、再取消
        ActivityController<MainActivity> main = startMain(0);
        RecyclerView list = firstIs(main.get(), name);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        View like = item.findViewById(R.id.item_model_like);
        TextView upvote = (TextView) item.findViewById(R.id.item_model_upvote);
        // Like then unlike: the selected state and the upvote count follow each step, from 0 to 1
        // and back.
        click(like);
        waitUntil(() -> likes(fan).contains(bizId));
        assertTrue(like.isSelected());
        assertEquals("1", upvote.getText().toString());
        click(like);
        waitUntil(() -> likes(fan).isEmpty());
        assertFalse(like.isSelected());
        assertEquals("0", upvote.getText().toString());

        // 从列表打开详情，在详情里喜欢
        click(item);
        // The row click only records the detail intent; main is then paused and stopped as if
        // covered.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<ModelDetailActivity> first = detail(intent);
        waitUntil(() -> name.equals(text(first.get(), R.id.model_name)));
        // Not liked here, because the unlike in the list already reached the server.
        assertFalse(first.get().findViewById(R.id.img_like).isSelected());
        // 没有照片的卡也能预约、喜欢
        click(first.get().findViewById(R.id.btn_reserve));
        // A type 1 card, so the number ends in 1.
        assertEquals("tel:13900000001", shadowOf(first.get()).getNextStartedActivity().getDataString());
        click(first.get().findViewById(R.id.btn_like));
        waitUntil(() -> likes(fan).contains(bizId));
        first.pause().stop().destroy();

        // 我喜欢的：列出它，点开详情，在详情里取消
        ILikesActivity mine = Robolectric.buildActivity(ILikesActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) mine.findViewById(R.id.grid_models);
        waitUntil(() -> data(grid).size() > 0 && grid.getChildCount() > 0);
        assertEquals(1, data(grid).size());
        assertEquals(name, data(grid).get(0).getName());
        click(grid.getChildAt(0));
        intent = shadowOf(mine).getNextStartedActivity();
        // The liked list passes type, biz id and owner key, the same extras the first test builds
        // by hand.
        assertEquals(1, intent.getIntExtra("model_type", 0));
        assertEquals(bizId, intent.getStringExtra("model_id"));
        assertEquals(owner, intent.getStringExtra("user_key"));
        ModelDetailActivity second = detail(intent).get();
        waitUntil(() -> name.equals(text(second, R.id.model_name)));
        // Opened from the liked list, the heart starts selected, and clicking it unlikes.
        assertTrue(second.findViewById(R.id.img_like).isSelected());
        click(second.findViewById(R.id.btn_like));
        waitUntil(() -> likes(fan).isEmpty());
    }

    @Test
    public void shareHandsEachStandInTheCardAndSaysSoWithoutUrl() throws Exception {
        String me = newUser(unique("享"), null);
        saveUser(me);
        String name = unique("秀");
        String owner = newUser(name, null);
        String bizId = newCard(owner, 1, 170, 50, null, 1);
        MainActivity main = startMain(0).get();
        RecyclerView list = firstIs(main, name);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_model_share));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Sharing needs share.wx.url, as the last part of this test shows, so the config must be
        // fetched first.
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("share.wx.url") != null);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The expected link joins the server URL with the sharer, owner and card keys as query
        // parameters.
        String link = server.getUrl() + "/share?opt_user_key=" + me + "&model_user_key=" + owner + "&model_biz_id=" + bizId;
        click(share.findViewById(R.id.btn_share_weixin));
        // Expected share type is 0 for the WeChat and QQ buttons and 1 for WeChat friends and
        // Weibo.
        shared(WechatShareManager.lastContent, WechatShareManager.lastShareType, 0, name, link);
        click(share.findViewById(R.id.btn_share_weixin_friends));
        shared(WechatShareManager.lastContent, WechatShareManager.lastShareType, 1, name, link);
        click(share.findViewById(R.id.btn_share_qq));
        shared(QQShareManager.lastContent, QQShareManager.lastShareType, 0, name, link);
        click(share.findViewById(R.id.btn_share_weibo));
        shared(WeiboShareManager.lastContent, WeiboShareManager.lastShareType, 1, name, link);

        // 没有share.wx.url：提示，不分享
        String url = ConfigManager.getInstance().getConfig().remove("share.wx.url");
        try {
            // Clearing lastContent lets the null check below show that no share happened.
            WechatShareManager.lastContent = null;
            ShareActivity none = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            click(none.findViewById(R.id.btn_share_weixin));
            assertEquals("无法获取信息，请稍后再试", ShadowToast.getTextOfLatestToast());
            assertNull(WechatShareManager.lastContent);
        } finally {
            ConfigManager.getInstance().getConfig().put("share.wx.url", url);
        }
    }

    /**
     * Every target gets the same title, content built from the card name, the link, and the splash
     * image served under the server's files path.
     */
    private static void shared(ShareContentWebpage content, int shareType, int expectedType, String name, String link) {
        assertEquals("喵秀", content.getTitle());
        assertEquals("模特" + name, content.getContent());
        assertEquals(link, content.getUrl());
        assertEquals(server.getUrl() + "/files/splash.png", content.getImageUrl());
        assertEquals(expectedType, shareType);
    }
}
