/*
 * Robolectric tests that drive the browsing screens: the dispatcher screen, the main model list
 * with its side drawer, the nearby list and search. Each test seeds the server through call with
 * accounts and model cards. Static helpers give every account a unique name, save a logged-in user
 * key in preferences, and send scroll and drag gestures to a list's parent container. Assertions
 * read the list adapter's live data, text in the view tree, fragment managers and the intents each
 * activity started. Tests count only their own cards by narrowing on a creation time, a unique
 * city or a unique search word.
 */
package io.viva.meowshow;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.viva.meowshow.adapters.ModelsAdapter;
import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.request.ReqThirdAccountLogin;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.request.ReqUploadPhoto;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.bo.response.RespThirdAccountLogin;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.bo.response.RespUploadPhoto;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.model.Model;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.DispatcherActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.SearchActivity;
import io.viva.meowshow.views.fragment.MainFragment;
import io.viva.meowshow.views.fragment.MsgFragment;
import io.viva.meowshow.views.fragment.NearByFragment;
import io.viva.meowshow.views.fragment.NotifyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 浏览：引导、首页列表与侧滑菜单、附近、搜索
 */
public class BrowseTest extends BaseAppTest {
    /**
     * Counter appended by unique, so two names that share the same nanoTime remainder still
     * differ. It is static, shared by every test in the class, and only ever incremented.
     */
    private static int seq;

    // 登录一个第三方帐号（昵称即帐号名），可改城市，返回userKey
    protected static String newUser(String name, String city) throws Exception {
        ReqThirdAccountLogin login = new ReqThirdAccountLogin();
        login.setAccountType(2);
        login.setAccount(name);
        // The returned user key is what every later request for this user carries. The profile
        // update runs only when a city is given, so passing null leaves the profile as the login
        // created it.
        String userKey = call(1005, login, RespThirdAccountLogin.class).getUserKey();
        if (city != null) {
            ReqUpdateUserInfo info = new ReqUpdateUserInfo();
            info.setUserKey(userKey);
            info.setCity(city);
            call(1010, info, RespUpdateUserInfo.class);
        }
        return userKey;
    }

    // 为用户建模特卡（身高厘米、体重公斤；罩杯C、三围86-60-88、风格甜美、37码、电话1390000000+类型），并发布pics张照片，返回bizId
    protected static String newCard(String userKey, int type, int height, int weight, String desc, int pics) throws Exception {
        ReqCreateModelCard card = new ReqCreateModelCard();
        card.setUserkey(userKey);
        card.setType(type);
        card.setHeight(height);
        // The weight argument is multiplied by 100 before sending, so 50 is sent as 5000;
        // createCard in ContentTest sends 2500 for a 120 cm child in the same way.
        card.setWeight(weight * 100);
        card.setCupSize("C");
        card.setBwh("86-60-88");
        card.setStyle("甜美");
        card.setShoesSize(37);
        // The phone is the fixed prefix plus the type digit, so type 2 gives "13900000002" and all
        // cards of one type share a number.
        card.setTelphone("1390000000" + type);
        card.setDesc(desc);
        String bizId = call(1161, card, RespCreateModelCard.class).getModelBizId();
        // With pics at zero no upload request is sent at all, so the card is created without
        // photos.
        if (pics > 0) {
            List<ReqUploadPhoto.PicBO> list = new ArrayList<>();
            for (int i = 0; i < pics; i++) {
                ReqUploadPhoto.PicBO pic = new ReqUploadPhoto.PicBO();
                // Every picture points at the same image on the test server and reports the same
                // 360x480 size; only the count varies.
                pic.url = server.getUrl() + "/files/splash.png";
                pic.width = 360;
                pic.height = 480;
                list.add(pic);
            }
            ReqUploadPhoto upload = new ReqUploadPhoto();
            upload.setUserkey(userKey);
            upload.setModelBizId(bizId);
            upload.setPics(list);
            call(1151, upload, RespUploadPhoto.class);
        }
        return bizId;
    }

    // 本次运行内唯一的名字
    protected static String unique(String prefix) {
        // The nanoTime remainder has at most five digits. The "x" and the incremented seq keep two
        // calls distinct even when the remainders match, e.g. prefix "女", remainder 4213, seq 7
        // gives "女4213x7".
        return prefix + System.nanoTime() % 100000 + "x" + (++seq);
    }

    // 像LoginFragment那样保存登录的用户
    protected static void saveUser(String userKey) {
        // Writes the key under the same preference entry the app uses, so screens started later in
        // the same test see a logged-in user.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_USERKEY, userKey);
    }

    // 空转主线程一小段时间（让布局、动画走完）
    protected static void idle() {
        // Advances the main looper by 100 ms of looper time, which runs any posted work that falls
        // due in that window.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    // 把列表滚到底，再在刷新容器上向上拉
    protected static void pushAtBottom(RecyclerView list) {
        // An offset of 100000 px lies far past any list here, so the list stops at its last row
        // before the upward drag from y=400 to y=20.
        list.scrollBy(0, 100000);
        drag(list, 400, 20);
    }

    // 把列表滚到顶，再在刷新容器上向下拉
    protected static void pullAtTop(RecyclerView list) {
        // Mirror of pushAtBottom: a negative offset stops at the first row, then the drag goes
        // downward from y=20 to y=400.
        list.scrollBy(0, -100000);
        drag(list, 20, 400);
    }

    /**
     * Sends DOWN, two MOVEs and UP to the list's parent, which the tests treat as the refresh
     * container. All events share one down time and step by 10 ms. Idling first lets the scroll
     * and layout settle so the container sees the list at its edge. Idling afterwards lets the
     * release and any refresh callback run.
     */
    private static void drag(RecyclerView list, int fromY, int toY) {
        idle();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // The first move goes to the midpoint, e.g. from 400 to 20 it lands at 210, so the
        // container sees a gradual drag rather than a jump.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    /**
     * Returns the adapter's own list rather than a snapshot, so waitUntil conditions see rows as
     * they arrive. A list with any other adapter throws ClassCastException.
     */
    protected static List<Model> data(RecyclerView list) {
        return ((ModelsAdapter) list.getAdapter()).getData();
    }

    // 视图树里是否显示着这段文字
    protected static boolean shows(View view, String text) {
        // A match needs the whole text to be equal, not a substring. The search is depth first and
        // stops at the first hit. A view that is neither a TextView nor a ViewGroup simply yields
        // false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static ActivityController<MainActivity> startMain(int tab) {
        // The "tab_index" extra picks the starting tab. setup() takes the activity through create,
        // start and resume, so the views can be looked up straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_index", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void guideLoginOpensMineAndSavedUserMovesOnByItself() throws Exception {
        // This first part runs with no saved user. It waits for the config entry the guide
        // displays, then idles two seconds before clicking login on the guide.
        DispatcherActivity guide = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("splash.model.desc") != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(guide.findViewById(R.id.login));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Login from the guide must open MainActivity on tab 3. Building that activity from the
        // same intent must leave nav_mine selected.
        assertEquals(3, next.getIntExtra("tab_index", -1));
        assertTrue(Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.nav_mine).isSelected());

        // This second part saves a user key first. The options must then stay hidden, and nothing
        // may start within two seconds. Within five more seconds, MainActivity must start on tab 0
        // and the dispatcher must be finishing.
        saveUser(newUser(unique("guide"), null));
        DispatcherActivity auto = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, auto.findViewById(R.id.options).getVisibility());
        assertNull(shadowOf(auto).getNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        next = shadowOf(auto).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tab_index", -1));
        assertTrue(auto.isFinishing());
    }

    @Test
    public void mainListDrawerCountsTypesViewModesAndNextPage() throws Exception {
        // 只数从下一秒起新建的模特卡
        long lastTime = System.currentTimeMillis() / 1000 + 1;
        // lastTime is stored in whole seconds. The sleep waits until just past that second, so
        // every card below is created at or after it, e.g. at 1000.4 s lastTime is 1001 and the
        // sleep is 1001000 - 1000400 + 1 = 601 ms.
        PreferencesUtils.putLong(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_LASTTIME, lastTime);
        Thread.sleep(Math.max(0, lastTime * 1000 - System.currentTimeMillis() + 1));
        List<String> female = new ArrayList<>();
        // 37 is one more than the 36 rows expected on the first page, so the last card only shows
        // up after paging. Each name is inserted at index 0, which builds the newest-first order
        // the list is checked against.
        for (int i = 0; i < 37; i++) {
            String name = unique("女");
            newCard(newUser(name, null), 1, 170, 50, null, 0);
            female.add(0, name);
        }
        // The name kept in man goes to the second, newer male card (181 cm). The male list is
        // therefore expected to start with it after the category switch.
        String man = unique("男");
        newCard(newUser(unique("男"), null), 2, 180, 70, null, 0);
        newCard(newUser(man, null), 2, 181, 71, null, 0);
        // This type-4 card is the one the drawer's news counter is expected to show as "1".
        newCard(newUser(unique("新"), null), 4, 160, 45, null, 0);

        MainActivity main = startMain(0).get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.grid_models_main);
        // The first page holds exactly 36 rows, all female, newest first.
        waitUntil(() -> data(list).size() == 36);
        for (int i = 0; i < 36; i++) {
            assertEquals(female.get(i), data(list).get(i).getName());
        }
        pushAtBottom(list);
        waitUntil(() -> data(list).size() > 36);
        assertEquals(female.get(36), data(list).get(36).getName());

        // 首页显示着时退出登录：从第一页重新取；下拉清空时列表马上知道
        main.getBus().post(new LogOutEvent());
        // The check runs straight after the post, with no wait, so the adapter must already have
        // notified the list when the event handler returns.
        assertRowsDropped(list);
        waitUntil(() -> data(list).size() == 36);
        assertEquals(female.get(0), data(list).get(0).getName());
        idle();
        // onRefresh is called directly on the single MainFragment. The rows must again drop at
        // once, before any reload completes.
        all(main.getSupportFragmentManager(), MainFragment.class).get(0).onRefresh();
        assertRowsDropped(list);

        // 侧滑菜单：新模特数
        openDrawer(main);
        TextView beauty = (TextView) main.findViewById(R.id.category_beauty_notify);
        waitUntil(() -> beauty.getVisibility() == View.VISIBLE);
        // The drawer counts only cards created since lastTime: 37 female, 2 male, none for child
        // (its counter hidden), and 1 news.
        assertEquals("37", beauty.getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.category_man_notify)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.category_child_notify).getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.category_news_notify)).getText().toString());

        // 换成男模：列表和logo跟着变
        click(main.findViewById(R.id.category_man));
        // Picking the male category reloads the list with the newest male card first and hides the
        // male counter, since that category is now being viewed.
        waitUntil(() -> data(list).size() > 0 && man.equals(data(list).get(0).getName()));
        assertEquals(View.GONE, main.findViewById(R.id.category_man_notify).getVisibility());
        ImageView logo = (ImageView) main.findViewById(R.id.img_toolbar_logo);
        // getCreatedFromResId shows which drawable resource the toolbar logo was built from.
        assertEquals(R.drawable.ic_toolbar_logo_man, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // 下拉刷新：重新取第一页，服务器上新建的卡出现在最前
        String added = unique("男");
        // This card is created after the list is loaded, so it only appears if pullAtTop really
        // fetches the first page again.
        newCard(newUser(added, null), 2, 182, 72, null, 0);
        pullAtTop(list);
        waitUntil(() -> data(list).size() > 0 && added.equals(data(list).get(0).getName()));

        // 切换布局：三列小图，再切回大图
        click(main.findViewById(R.id.category_switch));
        // The first switch gives a 3-column grid with small item views. The second switch returns
        // to one column with large views.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(ModelsAdapter.MODE_SMALL, list.getAdapter().getItemViewType(0));
        click(main.findViewById(R.id.category_switch));
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(ModelsAdapter.MODE_LARGE, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void nearbyShowsSavedAddressCityElseLocationCity() throws Exception {
        // Two unique cities get one card each. The saved address is the first city, so exactly one
        // card, inSaved, is expected.
        String saved = unique("存城"), located = unique("定城");
        String inSaved = unique("近甲"), inLocated = unique("近乙");
        newCard(newUser(inSaved, saved), 1, 170, 50, null, 0);
        newCard(newUser(inLocated, located), 1, 170, 50, null, 0);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_USERADDR, saved);
        ActivityController<MainActivity> first = startMain(1);
        RecyclerView list = (RecyclerView) first.get().findViewById(R.id.grid_models_nearby);
        waitUntil(() -> data(list).size() > 0);
        assertEquals(1, data(list).size());
        assertEquals(inSaved, data(list).get(0).getName());
        String added = unique("近丙");
        // A new card in the saved city must head the list after a pull, giving two rows.
        newCard(newUser(added, saved), 1, 170, 50, null, 0);
        pullAtTop(list);
        waitUntil(() -> data(list).size() == 2 && added.equals(data(list).get(0).getName()));
        idle();
        // A direct onRefresh on the single NearByFragment must drop the current rows at once.
        all(first.get().getSupportFragmentManager(), NearByFragment.class).get(0).onRefresh();
        assertRowsDropped(list);

        // 在“我的”退出登录：藏着的附近和首页不留下加载框
        click(first.get().findViewById(R.id.nav_main));
        // The test waits until no dialog shows on the main tab, so that list's load is finished
        // before switching to the mine tab.
        waitUntil(() -> !loading());
        click(first.get().findViewById(R.id.nav_mine));
        first.get().getBus().post(new LogOutEvent());
        // The sleep and idle give any background load time to post back. No loading dialog may be
        // left showing after the logout.
        Thread.sleep(200);
        idle();
        assertFalse(loading());
        // The first activity is torn down before a second MainActivity is built from scratch.
        first.pause().stop().destroy();

        // 没有保存地址：用定位替身的城市
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), AppConstant.SHARED_PREFS_KEY_USERADDR, "");
        // The previous property value is saved and restored in finally, so later tests see the
        // same value as before even if an assertion fails.
        String old = System.getProperty("meowshow.city");
        System.setProperty("meowshow.city", located);
        try {
            RecyclerView other = (RecyclerView) startMain(1).get().findViewById(R.id.grid_models_nearby);
            waitUntil(() -> data(other).size() > 0);
            // With the saved address empty, only the card in the city given by the meowshow.city
            // property is expected.
            assertEquals(1, data(other).size());
            assertEquals(inLocated, data(other).get(0).getName());
        } finally {
            if (old == null) {
                System.clearProperty("meowshow.city");
            } else {
                System.setProperty("meowshow.city", old);
            }
        }
    }

    @Test
    public void searchByTextAndConditionsWithMoreResultsAndClear() throws Exception {
        // Every one of the 37 descriptions contains the unique word after "会", so a text search
        // for it matches exactly these cards. Names are inserted at index 0, newest first.
        String word = unique("擅长");
        List<String> named = new ArrayList<>();
        for (int i = 0; i < 37; i++) {
            String name = unique("搜");
            newCard(newUser(name, null), 1, 170, 50, "会" + word, 0);
            named.add(0, name);
        }
        // Two cards share a unique city with heights 165 and 172. The range 170 to 175 keeps only
        // fit.
        String city = unique("搜城"), fit = unique("合");
        newCard(newUser(unique("矮"), city), 1, 165, 50, null, 0);
        newCard(newUser(fit, city), 1, 172, 50, null, 0);

        ActivityController<MainActivity> main = startMain(0);
        click(main.get().findViewById(R.id.btn_search));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Opening search from the main list's default category must pass model type 1.
        assertEquals(1, intent.getIntExtra(SearchActivity.MODEL_TYPE, 0));
        // The main activity is destroyed before the search activity is built from the captured
        // intent.
        main.pause().stop().destroy();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View searchButton = search.findViewById(R.id.btn_search);
        // Searching with every field empty must show the prompt inside the fragment container.
        click(searchButton);
        assertTrue(shows(search.findViewById(R.id.fragment_container), "请至少输入一项查询条件"));

        // 自由文字，再上拉出更多
        ((EditText) search.findViewById(R.id.edt_input)).setText(word);
        click(searchButton);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.grid_models);
        waitUntil(() -> data(results).size() == 36);
        // While results show, the search button is hidden; after btn_clear it shows again.
        assertFalse(searchButton.isShown());
        assertEquals(named.subList(0, 36), names(results));
        pushAtBottom(results);
        waitUntil(() -> data(results).size() == 37);
        assertEquals(named.get(36), data(results).get(36).getName());

        // 清除回到条件；按城市和身高范围找
        click(search.findViewById(R.id.btn_clear));
        assertTrue(searchButton.isShown());
        assertEquals("", ((EditText) search.findViewById(R.id.edt_input)).getText().toString());
        // Clearing empties the adapter data and notifies the list, which assertRowsDropped checks
        // on any rows still attached.
        assertEquals(0, data(results).size());
        assertRowsDropped(results);
        ((EditText) search.findViewById(R.id.edt_model_city)).setText(city);
        ((EditText) search.findViewById(R.id.edt_model_height_start)).setText("170");
        ((EditText) search.findViewById(R.id.edt_model_height_end)).setText("175");
        click(searchButton);
        waitUntil(() -> data(results).size() > 0);
        assertEquals(Collections.singletonList(fit), names(results));

        // The first clear leaves the results and stays on the conditions. A second clear, with
        // conditions already shown, finishes the activity.
        click(search.findViewById(R.id.btn_clear));
        assertFalse(search.isFinishing());
        click(search.findViewById(R.id.btn_clear));
        assertTrue(search.isFinishing());
    }

    @Test
    public void recreatedMainKeepsOneOfEachTabAndPage() throws Exception {
        // The test starts on tab 2 and visits main and notify before recreating. The restored
        // fragments must not be duplicated, and the notify tab must stay the visible one.
        ActivityController<MainActivity> controller = startMain(2);
        click(controller.get().findViewById(R.id.nav_main));
        click(controller.get().findViewById(R.id.nav_notify));
        controller.recreate();
        ShadowLooper.idleMainLooper();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertEquals(1, all(manager, NotifyFragment.class).size());
        assertEquals(1, all(manager, MainFragment.class).size());
        assertFalse(controller.get().findViewById(R.id.grid_models_main).isShown());
        // Each restored NotifyFragment must hold exactly one MsgFragment among its child
        // fragments.
        for (NotifyFragment notify : all(manager, NotifyFragment.class)) {
            assertEquals(1, all(notify.getChildFragmentManager(), MsgFragment.class).size());
        }
        assertTrue(controller.get().findViewById(R.id.grid_msg).isShown());
    }

    /**
     * Keeps the manager's order. Class.isInstance is false for null, so empty entries in
     * getFragments are skipped.
     */
    private static <T> List<T> all(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
        }
        return found;
    }

    // 数据清空后列表已得到通知：留着的行都不再对应数据
    private static void assertRowsDropped(RecyclerView list) {
        // After a data-set change, each attached holder reports NO_POSITION until the next layout.
        // With no children attached the loop checks nothing, so the assertion passes trivially.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(RecyclerView.NO_POSITION, list.getChildViewHolder(list.getChildAt(i)).getAdapterPosition());
        }
    }

    /**
     * Scans every dialog Robolectric recorded as shown and reports true if any is still showing.
     * It treats any open dialog as a loading indicator.
     */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void drawerCountsOnlyCardsCreatedSinceLastOpen() throws Exception {
        // 侧滑菜单再次打开只加上次打开后新建的
        newCard(newUser(unique("数"), null), 1, 170, 50, null, 0);
        // The one-second sleep moves the clock past this card's creation second before the drawer
        // first records its count.
        Thread.sleep(1000);
        MainActivity main = startMain(0).get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        TextView beauty = (TextView) main.findViewById(R.id.category_beauty_notify);
        openDrawer(main);
        waitUntil(() -> beauty.getVisibility() == View.VISIBLE);
        // The count after the first open is the baseline; only cards created after this open may
        // add to it.
        int before = Integer.parseInt(beauty.getText().toString());
        drawer.closeDrawer(GravityCompat.START);
        waitUntil(() -> {
            // computeScroll steps the drawer's scroller on each check, so its close animation
            // finishes under the paused looper.
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        newCard(newUser(unique("数"), null), 1, 170, 50, null, 0);
        openDrawer(main);
        waitUntil(() -> !String.valueOf(before).equals(beauty.getText().toString()));
        // Exactly one card was created between the two opens, so the counter must read the
        // baseline plus one.
        assertEquals(String.valueOf(before + 1), beauty.getText().toString());
    }

    private static void openDrawer(MainActivity main) throws Exception {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Clicking the toolbar logo opens the drawer. Polling computeScroll drives the slide until
        // the drawer reports open.
        click(main.findViewById(R.id.img_toolbar_logo));
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    private static List<String> names(RecyclerView list) {
        // Names in adapter order, for comparing whole pages with equals.
        List<String> names = new ArrayList<>();
        for (Model model : data(list)) {
            names.add(model.getName());
        }
        return names;
    }
}
