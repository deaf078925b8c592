/*
 * Robolectric tests for the model card form, photo publishing, leaving messages, the message and
 * notice tabs, every data-source call, and the local database helper. Tests log in through
 * AccountTest.logIn and seed or read server state with call. They drive activities by clicking
 * views and filling fields, then look for text anywhere in the window's view tree. Cards needed as
 * fixtures are child-type cards, which keeps the female and male lists in other tests unchanged.
 * Upload failures are produced by pointing the qiniu.upload.url system property elsewhere and
 * restoring it in finally blocks.
 */
package io.viva.meowshow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import io.viva.meowshow.bo.request.CommReq;
import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.request.ReqGetChildModelDetail;
import io.viva.meowshow.bo.request.ReqGetMsg;
import io.viva.meowshow.bo.request.ReqGetNotice;
import io.viva.meowshow.bo.request.ReqSendMsg;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.bo.response.RespGetAllStyles;
import io.viva.meowshow.bo.response.RespGetChildModelDetail;
import io.viva.meowshow.bo.response.RespGetMsg;
import io.viva.meowshow.bo.response.RespGetNotice;
import io.viva.meowshow.bo.response.RespSendMsg;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.bo.response.SysConfig;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.providers.DbHelper;
import io.viva.meowshow.rest.MeowShowDataAPI;
import io.viva.meowshow.rest.RestMeowShowDataSource;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.LeaveMsgActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.ModelCardActivity;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.PublishActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 模特卡、发布照片、留言、通知、数据源的全部调用、DbHelper
 */
public class ContentTest extends BaseAppTest {

    // ---------------------------------------------------------------- 模特卡

    @Test
    public void modelCardLoadsStylesAndCreatesCardOnServer() throws Exception {
        // The login phone is expected back as the card's phone, since the form sets no phone of
        // its own.
        String phone = "15600000001";
        String userKey = AccountTest.logIn(phone).getUserKey();
        ModelCardActivity a = modelCard();
        // 用童模：别人的测试按浏览数排女模、男模的推荐列表，这里看过的卡不放进去
        click(a.findViewById(R.id.model_type_child));
        // The child style list comes from the server. The first 16 style buttons must show its
        // entries in order once the child type is selected.
        List<String> child = call(1153, new CommReq(), RespGetAllStyles.class).getChildStyle();
        for (int i = 0; i < 16; i++) {
            assertEquals(child.get(i), text(a, style(i)));
        }
        // The first three styles are clicked, and the card's style is expected as those three
        // joined by single spaces.
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(style(i)));
        }
        fill(a, R.id.model_height, "120", R.id.model_weight, "25", R.id.model_cupsize, "匀称",
                R.id.model_measurement1, "唱歌", R.id.model_footsize, "30", R.id.model_price, "500",
                R.id.model_min_count, "2");
        // Price times minimum count gives the total: 500 × 2 = 1000.
        assertEquals("总价：￥1000元 代表你的最低出场费", text(a, R.id.total_price));

        // Without the service field the submit is refused with an error. Filling that one field
        // makes the same submit succeed.
        click(a.findViewById(R.id.btn_submit_create));
        assertTrue(shows(a, "请填写完整正确的信息"));
        fill(a, R.id.model_service_notify, "平面拍摄");
        click(a.findViewById(R.id.btn_submit_create));
        waitUntil(() -> shows(a, "创建成功"));

        // On success the new card's id and type 3 are stored in preferences, and the server copy
        // is then checked field by field.
        String bizId = PreferencesUtils.getString(a, AppConstant.SHARED_PREFS_KEY_MODEL_BIZID);
        assertEquals(3, PreferencesUtils.getInt(a, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE));
        RespGetChildModelDetail card = childDetail(bizId, userKey);
        assertEquals(0, card.getCode());
        assertEquals(userKey, card.getUserkey());
        assertEquals(child.get(0) + " " + child.get(1) + " " + child.get(2), card.getStyle());
        assertEquals("唱歌", card.getFavor());
        assertEquals(phone, card.getTelphone());
        assertEquals("平面拍摄", card.getInfo());
    }

    @Test
    public void modelCardLimitsStylesAndKeepsFormPerUser() throws Exception {
        // The other account logs in first, so the second login is the current user while other's
        // key stays on hand.
        String other = AccountTest.logIn("15600000003").getUserKey();
        AccountTest.logIn("15600000002");
        ModelCardActivity a = modelCard();
        // 最多选3个；取消一个后可以再选；换类型清空所选
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(style(i)));
        }
        // Four clicks leave only the first three selected, since the limit is three. Dropping the
        // second and adding the fourth then gives "1011".
        assertEquals("1110", selected(a));
        click(a.findViewById(style(1)));
        click(a.findViewById(style(3)));
        assertEquals("1011", selected(a));
        click(a.findViewById(R.id.model_type_male));
        // Switching type clears every selected style.
        assertEquals("0000", selected(a));
        click(a.findViewById(style(2)));
        fill(a, R.id.model_height, "182", R.id.model_measurement1, "96", R.id.model_measurement2, "76",
                R.id.model_measurement3, "94", R.id.model_price, "300", R.id.model_min_count, "3");
        click(a.findViewById(R.id.btn_back));
        assertTrue(a.isFinishing());

        // Reopening after back must restore this user's type, style, height, measurements and
        // total.
        ModelCardActivity back = modelCard();
        assertTrue(back.findViewById(R.id.model_type_male).isSelected());
        assertEquals("0010", selected(back));
        assertEquals("182", text(back, R.id.model_height));
        assertEquals("96 76 94", text(back, R.id.model_measurement1) + " " + text(back, R.id.model_measurement2)
                + " " + text(back, R.id.model_measurement3));
        assertEquals("总价：￥900元 代表你的最低出场费", text(back, R.id.total_price));
        back.finish();

        // 另一个用户看到的是空表单
        PreferencesUtils.putString(back, AppConstant.SHARED_PREFS_KEY_USERKEY, other);
        ModelCardActivity blank = modelCard();
        assertTrue(blank.findViewById(R.id.model_type_female).isSelected());
        assertEquals("", text(blank, R.id.model_height));
        assertEquals("0000", selected(blank));
    }

    // ---------------------------------------------------------------- 发布照片

    @Test
    public void publishUploadsPicturesInOrderAndShowsThemOnDetail() throws Exception {
        String userKey = AccountTest.logIn("15600000004").getUserKey();
        String bizId = createCard(userKey);
        // The card id is stored under the same preference key that creating a card fills in.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_MODEL_BIZID, bizId);
        // Uploaded URLs are checked below against this config base URL, so the test waits for it
        // to load.
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("qiniu.baseurl") != null);
        // 拍照时界面被回收重建，拍回来的仍是那个文件
        ActivityController<PublishActivity> camera = Robolectric.buildActivity(PublishActivity.class).setup();
        click(camera.get().findViewById(R.id.btn_addmore));
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_capture));
        // After recreation the result arrives with null data. img1's tag must still equal the
        // capture output Uri, so that Uri has to survive recreation.
        Uri output = shadowOf(camera.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        camera.recreate();
        shadowOf(camera.get()).callOnActivityResult(PublishActivity.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        assertEquals(output, camera.get().findViewById(R.id.img1).getTag());

        // A fresh activity with no pictures must refuse to publish and prompt for at least one
        // photo.
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(a.findViewById(R.id.btn_publish));
        assertTrue(shows(a, "请至少上传一张照片"));

        // Three sizes that all differ let the server copy prove both order and dimensions.
        pick(a, picture("p1.png", 40, 30), R.id.img1);
        pick(a, picture("p2.png", 20, 50), R.id.img2);
        pick(a, picture("p3.png", 30, 10), R.id.img3);
        click(a.findViewById(R.id.btn_publish));
        waitUntil(() -> shows(a, "发布成功"));

        List<RespGetChildModelDetail.PicsEntity> pics = childDetail(bizId, userKey).getPics();
        assertEquals(3, pics.size());
        assertEquals("40x30 20x50 30x10", pics.get(0).getWidth() + "x" + pics.get(0).getHeight() + " "
                + pics.get(1).getWidth() + "x" + pics.get(1).getHeight() + " "
                + pics.get(2).getWidth() + "x" + pics.get(2).getHeight());
        assertTrue(pics.get(0).getUrl().startsWith(ConfigManager.getInstance().getConfig().get("qiniu.baseurl")));
        // Fetching the third stored URL must return HTTP 200, showing the file was actually
        // uploaded.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(pics.get(2).getUrl()).openConnection()).getResponseCode());

        ModelDetailActivity detail = Robolectric.buildActivity(ModelDetailActivity.class, new Intent()
                .putExtra("model_type", 3).putExtra("model_id", bizId).putExtra("user_key", userKey)).setup().get();
        ViewGroup container = (ViewGroup) detail.findViewById(R.id.container);
        // 第一张在model_pic1里，其余每张加一个图片框
        waitUntil(() -> container.getChildCount() == 3);
        // The first image must load as well, not only the extra frames.
        waitLoaded((ImageView) detail.findViewById(R.id.model_pic1));

        // 再发布一次：只发这三张，不带上次的
        click(a.findViewById(R.id.btn_publish));
        // 3 earlier plus 3 again gives 6. Waiting for at least 6 and then asserting exactly 6
        // catches any extra pictures sent along.
        waitUntil(() -> childDetail(bizId, userKey).getPics().size() >= 6);
        assertEquals(6, childDetail(bizId, userKey).getPics().size());
    }

    @Test
    public void publishSaysFailedWhenAnUploadFails() throws Exception {
        String userKey = AccountTest.logIn("15600000005").getUserKey();
        String bizId = createCard(userKey);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_MODEL_BIZID, bizId);
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        pick(a, picture("p1.png", 40, 30), R.id.img1);
        // 上传地址被服务器拒绝（HTTP 400）
        System.setProperty("qiniu.upload.url", server.getUrl() + "/refused");
        try {
            click(a.findViewById(R.id.btn_publish));
            waitUntil(() -> shows(a, "发布失败"));
        } finally {
            // The upload URL is restored to the test server's upload address even when the wait
            // fails.
            System.setProperty("qiniu.upload.url", server.getUploadUrl());
        }
        // A failed upload must leave the card with no pictures at all.
        assertTrue(childDetail(bizId, userKey).getPics().isEmpty());

        // 两张里第一张被拒、第二张成功：不发布，说失败
        AtomicInteger uploads = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler reads the whole body, answers 500
        // to the first request and 200 to the rest, always with the same JSON body.
        HttpServer storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        storage.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = "{\"key\":\"half.png\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(uploads.incrementAndGet() == 1 ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        storage.start();
        PublishActivity half = Robolectric.buildActivity(PublishActivity.class).setup().get();
        pick(half, picture("h1.png", 40, 30), R.id.img1);
        pick(half, picture("h2.png", 30, 40), R.id.img2);
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + storage.getAddress().getPort() + "/upload");
        try {
            click(half.findViewById(R.id.btn_publish));
            // Both uploads must be attempted before failure is shown. The sleep and idle give any
            // late success message a chance to appear before it is ruled out.
            waitUntil(() -> uploads.get() == 2 && shows(half, "发布失败"));
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        } finally {
            System.setProperty("qiniu.upload.url", server.getUploadUrl());
            storage.stop(0);
        }
        assertFalse(shows(half, "发布成功"));
        // Even with one upload accepted, nothing may be published to the card.
        assertTrue(childDetail(bizId, userKey).getPics().isEmpty());
    }

    // ---------------------------------------------------------------- 留言与通知

    @Test
    public void leaveMessageFromDetailShowsHistoryAndSends() throws Exception {
        String owner = AccountTest.logIn("15600000006").getUserKey();
        // The owner's card is created first. Logging in as me afterwards makes me the current user
        // who leaves the message.
        String bizId = createCard(owner);
        String me = AccountTest.logIn("15600000007").getUserKey();
        // sendMsg asserts code 0, so the seeded message is known to be stored before the screen
        // loads it.
        sendMsg(me, owner, "上周拍得很好");

        ModelDetailActivity detail = Robolectric.buildActivity(ModelDetailActivity.class, new Intent()
                .putExtra("model_type", 3).putExtra("model_id", bizId).putExtra("user_key", owner)).setup().get();
        // Clicking waits until the detail has loaded the model name.
        waitUntil(() -> !text(detail, R.id.model_name).isEmpty());
        click(detail.findViewById(R.id.btn_leavemsg));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LeaveMsgActivity.class.getName(), next.getComponent().getClassName());
        LeaveMsgActivity a = Robolectric.buildActivity(LeaveMsgActivity.class, next).setup().get();
        waitUntil(() -> shows(a, "上周拍得很好"));

        ((EditText) a.findViewById(R.id.edt_input)).setText("周六有空吗");
        click(a.findViewById(R.id.btn_send));
        // The sent text must show at once and the input must clear, before the server round trip.
        assertTrue(shows(a, "周六有空吗"));
        assertEquals("", text(a, R.id.edt_input));
        waitUntil(() -> messagesTo(owner).getMsgs().size() == 2);
        // The owner then has two messages, and index 0 holds the one just sent, so newer messages
        // come first.
        RespGetMsg.MsgsEntity sent = messagesTo(owner).getMsgs().get(0);
        assertEquals("周六有空吗", sent.getMsgContent());
        assertEquals(me, sent.getFromUserKey());

        // 服务器拒收（收信人不存在）：告诉用户发送失败
        LeaveMsgActivity gone = Robolectric.buildActivity(LeaveMsgActivity.class,
                new Intent().putExtra(LeaveMsgActivity.MSG_TO_USERKEY, "nobody")).setup().get();
        ((EditText) gone.findViewById(R.id.edt_input)).setText("在吗");
        click(gone.findViewById(R.id.btn_send));
        waitUntil(() -> shows(gone, "发送失败"));
    }

    @Test
    public void messagesTabChecksThenListsMessages() throws Exception {
        String other = AccountTest.logIn("15600000008").getUserKey();
        String me = AccountTest.logIn("15600000009").getUserKey();
        MainActivity a = notifyTab();
        // me logged in last, so the tab checks me's messages and first finds none.
        waitUntil(() -> shows(a, "没有新留言"));

        // 来了新留言（留言人没有头像，像编辑资料那样存成空串），切到通知再切回留言时重新检查
        ReqUpdateUserInfo noPortrait = new ReqUpdateUserInfo();
        noPortrait.setUserKey(other);
        noPortrait.setHeadUrl("");
        call(1010, noPortrait, RespUpdateUserInfo.class);
        sendMsg(other, me, "想约个拍摄");
        // Going to notices and back to messages must check the server again and list the new
        // message.
        click(a.findViewById(R.id.btn_notice));
        click(a.findViewById(R.id.btn_leavemsg));
        waitUntil(() -> shows(a.findViewById(R.id.grid_msg), "想约个拍摄"));
        assertTrue(shows(a.findViewById(R.id.grid_msg), "156****0008")); // 标题是留言人的昵称
    }

    @Test
    public void noticesTabShowsServerNoticesAndToolbarSwitches() throws Exception {
        AccountTest.logIn("15600000010");
        MainActivity a = notifyTab();
        // The messages button is selected by default. Each toolbar click selects one button and
        // clears the other.
        assertTrue(a.findViewById(R.id.btn_leavemsg).isSelected());
        click(a.findViewById(R.id.btn_notice));
        assertTrue(a.findViewById(R.id.btn_notice).isSelected());
        assertFalse(a.findViewById(R.id.btn_leavemsg).isSelected());
        List<RespGetNotice.ResultEntity> notices = call(1014, new ReqGetNotice(), RespGetNotice.class).getResult();
        // The server returns three notices, and each one's content must appear in the notice grid.
        assertEquals(3, notices.size());
        for (RespGetNotice.ResultEntity n : notices) {
            waitUntil(() -> shows(a.findViewById(R.id.grid_notice), n.getContent()));
        }
        assertTrue(a.findViewById(R.id.grid_notice).isShown());

        click(a.findViewById(R.id.btn_leavemsg));
        assertTrue(a.findViewById(R.id.btn_leavemsg).isSelected());
        // Switching back hides the notice grid and shows the message grid.
        assertFalse(a.findViewById(R.id.grid_notice).isShown());
        assertTrue(a.findViewById(R.id.grid_msg).isShown());
    }

    // ---------------------------------------------------------------- 数据源与数据库

    public static class Collector {
        /**
         * Maps each answer's class to the latest instance received, so a later answer of the same
         * class replaces an earlier one. Otto wraps events with no other subscriber in a
         * DeadEvent, which onDead unwraps by the inner event's class.
         */
        final Map<Class<?>, Object> answers = new HashMap<>();

        @Subscribe
        public void onDead(DeadEvent e) {
            answers.put(e.event.getClass(), e.event);
        }

        // ConfigManager也订阅这两个，不会成为DeadEvent
        @Subscribe
        public void onConfig(SysConfig e) {
            answers.put(e.getClass(), e);
        }

        @Subscribe
        public void onStyles(RespGetAllStyles e) {
            answers.put(e.getClass(), e);
        }
    }

    @Test
    public void everyDataSourceCallPostsServerAnswerOrEmptyAnswerOnFailure() throws Exception {
        MApp app = (MApp) RuntimeEnvironment.getApplication();
        RestMeowShowDataSource source = app.getApplicationComponent().restMeowShowDataSource();
        Collector collector = new Collector();
        app.getApplicationComponent().bus().register(collector);

        Set<Class<?>> expected = new HashSet<>();
        // The response class is the first type argument of each API method's second parameter,
        // e.g. a parameter typed Foo<RespSendMsg> yields RespSendMsg.
        for (Method m : MeowShowDataAPI.class.getMethods()) {
            expected.add((Class<?>) ((ParameterizedType) m.getGenericParameterTypes()[1]).getActualTypeArguments()[0]);
        }
        Method[] calls = MeowShowDataSource.class.getMethods();
        // 37 source methods and 37 distinct response classes mean each call is expected to produce
        // its own answer type.
        assertEquals(37, calls.length);
        assertEquals(37, expected.size());
        for (Method m : calls) {
            // Methods without parameters are called bare. The rest get a fresh instance of their
            // first parameter type, which needs a public no-argument constructor.
            m.invoke(source, m.getParameterCount() == 0 ? new Object[0]
                    : new Object[]{m.getParameterTypes()[0].newInstance()});
        }
        waitUntil(() -> collector.answers.keySet().containsAll(expected));
        // Waiting for all expected classes and then comparing for equality also fails on any
        // unexpected answer type.
        assertEquals(expected, collector.answers.keySet());
        for (Object answer : collector.answers.values()) {
            // 服务器的应答总带code（0成功，其余为服务器的错误码）；-1只出现在调用失败时
            assertNotEquals(answer.getClass().getSimpleName(), -1, code(answer));
        }

        // 不能发出的请求（没有请求体）：失败，发出code为-1的空应答
        collector.answers.clear();
        // A null request cannot be sent, so the source must still post an answer, with code -1.
        source.sendMsg(null);
        waitUntil(() -> collector.answers.containsKey(RespSendMsg.class));
        assertEquals(-1, ((RespSendMsg) collector.answers.get(RespSendMsg.class)).getCode());
    }

    @Test
    public void dbHelperCreatesDatabaseWithItsTable() {
        Application app = RuntimeEnvironment.getApplication();
        // getWritableDatabase creates the meowshow.db file. One row goes into movies and is read
        // back, and _id must equal the row id insert returned.
        SQLiteDatabase db = new DbHelper(app).getWritableDatabase();
        assertTrue(app.getDatabasePath("meowshow.db").exists());
        ContentValues values = new ContentValues();
        values.put("id_movie", 42);
        values.put("status", 1);
        long id = db.insert("movies", null, values);
        Cursor c = db.rawQuery("SELECT _id, id_movie, status FROM movies", null);
        assertTrue(c.moveToFirst());
        assertEquals(id, c.getLong(0));
        assertEquals(42, c.getInt(1));
        assertEquals(1, c.getInt(2));
        c.close();
        db.close();
    }

    // ---------------------------------------------------------------- 工具

    private static ModelCardActivity modelCard() throws Exception {
        // The form is built only after ConfigManager holds three style lists, so its style buttons
        // have entries to show.
        waitUntil(() -> ConfigManager.getInstance().getStyle().size() == 3);
        return Robolectric.buildActivity(ModelCardActivity.class).setup().get();
    }

    private static MainActivity notifyTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, MainActivity.TAB_NOTIFY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int style(int i) {
        // Looks up the id resource "model_style_N" by name with N = i + 1, e.g. i = 0 gives
        // model_style_1.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("model_style_" + (i + 1), "id", "io.viva.meowshow");
    }

    // 前4个风格的选中状态，如"1010"
    private static String selected(Activity a) {
        String s = "";
        for (int i = 0; i < 4; i++) {
            s += a.findViewById(style(i)).isSelected() ? "1" : "0";
        }
        return s;
    }

    private static void fill(Activity a, Object... idsAndTexts) {
        // Arguments alternate between an Integer view id and a String text. An odd count throws
        // ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String text) {
        // Searching from the decor view covers everything in the window, including messages added
        // on top of the content.
        return shows(a.getWindow().getDecorView(), text);
    }

    // 视图树里有这段文字（Crouton消息、列表项）；先走一帧，让列表完成布局
    private static boolean shows(View view, String text) {
        // Idles 20 ms before each search so a freshly updated list can lay out its rows.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return has(view, text);
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Folding the instanceof check into the loop condition makes a plain view skip the loop
        // and fall through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (has(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    // Picasso的分派线程按时钟延时交付：等待时让时钟走起来
    private static void waitLoaded(ImageView img) throws Exception {
        waitUntil(() -> {
            // Each poll advances the looper by 50 ms, so delayed deliveries fall due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return img.getDrawable() != null;
        });
    }

    private static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an all-black RGB PNG of the given size into the cache dir, replacing any earlier
        // file with the same name.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    // 点“添加”，在弹框里选“从相册选择”，图库返回这张图片，等它显示在对应的位置上
    private static void pick(PublishActivity a, File file, int slot) throws Exception {
        click(a.findViewById(R.id.btn_addmore));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getWindow().findViewById(R.id.btn_choose));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The add dialog's gallery choice must start ACTION_PICK. The result returns the file Uri,
        // and the test waits until the slot shows an image.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitLoaded((ImageView) a.findViewById(slot));
    }

    // 童模卡（不影响别的测试里女模、男模列表的顺序）
    private static String createCard(String userKey) throws Exception {
        ReqCreateModelCard req = new ReqCreateModelCard();
        req.setUserkey(userKey);
        req.setType(3);
        req.setHeight(120);
        // 2500 matches the ×100 weight scale newCard uses, i.e. 25 kg, for a 120 cm child.
        req.setWeight(2500);
        req.setTelphone("15600009999");
        return call(1161, req, RespCreateModelCard.class).getModelBizId();
    }

    private static RespGetChildModelDetail childDetail(String bizId, String userKey) throws Exception {
        ReqGetChildModelDetail req = new ReqGetChildModelDetail();
        req.setChildBizId(bizId);
        req.setUserkey(userKey);
        return call(1113, req, RespGetChildModelDetail.class);
    }

    private static void sendMsg(String from, String to, String content) throws Exception {
        ReqSendMsg req = new ReqSendMsg();
        req.setFromUserKey(from);
        req.setToUserKey(to);
        req.setContent(content);
        // A rejected seed message fails the test right here, not later in the screen checks.
        assertEquals(0, call(1020, req, RespSendMsg.class).getCode());
    }

    private static RespGetMsg messagesTo(String userKey) throws Exception {
        ReqGetMsg req = new ReqGetMsg();
        req.setMe(userKey);
        // Requests the messages addressed to userKey; leaveMessageFromDetailShowsHistoryAndSends
        // reads index 0 as the latest.
        return call(1011, req, RespGetMsg.class);
    }

    private static int code(Object answer) throws Exception {
        // Calls getCode by reflection on any answer type. It throws if the method is missing, and
        // unboxing fails if it returns null.
        return (Integer) answer.getClass().getMethod("getCode").invoke(answer);
    }
}
