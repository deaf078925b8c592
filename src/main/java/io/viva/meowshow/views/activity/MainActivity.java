/*
 * Hosts four lazily created tab fragments in one container, plus a navigation drawer and a toolbar
 * whose contents change per tab. Each tab opener creates its fragment on first use, swaps it in
 * with switchContent and then calls selectTab to update the bottom bar and the toolbar. Fragments
 * report back through onFragmentInteraction with a message code, which the activity uses to update
 * the logo or the notify switch buttons. After recreation, onCreate finds the restored fragments
 * by class-name tag, and it relies on switchContent having added them under that same tag.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;
import io.viva.meowshow.mvp.views.NavView;
import io.viva.meowshow.views.fragment.BaseFragment;
import io.viva.meowshow.views.fragment.MainFragment;
import io.viva.meowshow.views.fragment.MineFragment;
import io.viva.meowshow.views.fragment.NavigationDrawerFragment;
import io.viva.meowshow.views.fragment.NearByFragment;
import io.viva.meowshow.views.fragment.NotifyFragment;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

/**
 * @description: 主界面，包含首页、附近、消息、我的四个tab和侧滑菜单
 */
public class MainActivity extends BaseActivity implements NavView, BaseFragment.OnFragmentInteractionListener {
    /**
     * Intent extra naming which tab onCreate opens first, using one of the TAB_ values below.
     */
    public static final String TAB_INDEX = "tab_index";

    public static final int TAB_MAIN = 0;
    public static final int TAB_NEARBY = 1;
    public static final int TAB_NOTIFY = 2;
    public static final int TAB_MINE = 3;

    /**
     * Message codes that fragments pass as the first argument of onFragmentInteraction.
     */
    public static final int MSG_MODEL_TYPE = 0;
    public static final int MSG_NOTIFY_TAB = 1;

    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.img_toolbar_logo)
    ImageView imgToolbarLogo;
    @InjectView(R.id.btn_search)
    TextView btnSearch;
    @InjectView(R.id.txt_mine)
    TextView txtMine;
    @InjectView(R.id.notify_switch)
    LinearLayout notifySwitch;
    @InjectView(R.id.btn_leavemsg)
    TextView btnLeavemsg;
    @InjectView(R.id.btn_notice)
    TextView btnNotice;
    @InjectView(R.id.main_container)
    FrameLayout mainContainer;
    @InjectView(R.id.navigation)
    LinearLayout navigation;
    @InjectView(R.id.nav_main)
    TextView navMain;
    @InjectView(R.id.nav_nearby)
    TextView navNearby;
    @InjectView(R.id.nav_show)
    TextView navShow;
    @InjectView(R.id.nav_notify)
    TextView navNotify;
    @InjectView(R.id.nav_mine)
    TextView navMine;

    private NavigationDrawerFragment navigationDrawerFragment;
    private MainFragment mainFragment;
    private NearByFragment nearByFragment;
    private NotifyFragment notifyFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;

    /**
     * Updated from MSG_MODEL_TYPE messages and passed on to SearchActivity.
     */
    private int modelType = 1;//当前模特类型，1女模，2男模，3童模，4新模

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 先设置布局，MineFragment创建时要找txt_mine
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        initializeToolbar();

        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        // setUp needs drawerLayout, so it must run after ButterKnife.inject.
        navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
        // setUp不注册监听，打开菜单时才会刷新模特数和用户信息
        drawerLayout.setDrawerListener(navigationDrawerFragment);

        // 重建时取回恢复的tab并先都隐藏，下面只显示要打开的那个
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            // These lookups rely on switchContent adding each fragment under its class name as
            // tag. Changing that tag would leave these fields null and add duplicates.
            mainFragment = (MainFragment) manager.findFragmentByTag(MainFragment.class.getName());
            nearByFragment = (NearByFragment) manager.findFragmentByTag(NearByFragment.class.getName());
            notifyFragment = (NotifyFragment) manager.findFragmentByTag(NotifyFragment.class.getName());
            mineFragment = (MineFragment) manager.findFragmentByTag(MineFragment.class.getName());
            FragmentTransaction transaction = manager.beginTransaction();
            // currentFragment is null after recreation, so switchContent will not hide the old
            // tab. Hiding every restored fragment here keeps them from all showing at once.
            for (Fragment fragment : new Fragment[]{mainFragment, nearByFragment, notifyFragment, mineFragment}) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }

        // A missing or unknown index opens the main tab.
        switch (getIntent().getIntExtra(TAB_INDEX, TAB_MAIN)) {
            case TAB_NEARBY:
                openNearBy();
                break;
            case TAB_NOTIFY:
                openNotify();
                break;
            case TAB_MINE:
                openMine();
                break;
            default:
                openMain();
                break;
        }
    }

    private void initializeToolbar() {
        // The title is emptied so that only the custom toolbar views are shown.
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        setSupportActionBar(toolbar);
    }

    @Override
    public void postMessage(String msg) {
        // The message is shown inside mainContainer rather than across the whole window.
        Crouton.makeText(this, msg, Style.ALERT, mainContainer).show();
    }

    /**
     * 切换tab，第一次显示时add，之后hide/show
     */
    public void switchContent(Fragment to) {
        // Selecting the tab that is already showing does nothing.
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                // The class name as tag is what onCreate uses to find this fragment again after
                // recreation.
                transaction.add(R.id.main_container, to, to.getClass().getName()).commit();
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                // A fragment that was added before is only hidden and shown again, so its view and
                // state survive tab switches.
                transaction.show(to).commit();
            }
            // 立即执行，避免连续切换时重复add
            getSupportFragmentManager().executePendingTransactions();
            currentFragment = to;
        }
    }

    /**
     * 标记选中的tab，并切换工具栏的内容
     */
    private void selectTab(int index) {
        // Exactly one tab button is selected for each TAB_ value.
        navMain.setSelected(index == TAB_MAIN);
        navNearby.setSelected(index == TAB_NEARBY);
        navNotify.setSelected(index == TAB_NOTIFY);
        navMine.setSelected(index == TAB_MINE);

        // Logo and search are shown only on the main and nearby tabs, the notify switch only on
        // the notify tab and the mine title only on the mine tab.
        boolean showModels = index == TAB_MAIN || index == TAB_NEARBY;
        imgToolbarLogo.setVisibility(showModels ? View.VISIBLE : View.GONE);
        btnSearch.setVisibility(showModels ? View.VISIBLE : View.GONE);
        notifySwitch.setVisibility(index == TAB_NOTIFY ? View.VISIBLE : View.GONE);
        txtMine.setVisibility(index == TAB_MINE ? View.VISIBLE : View.GONE);
    }

    // 打开侧滑菜单
    @OnClick(R.id.img_toolbar_logo)
    public void openDrawer() {
        navigationDrawerFragment.openFragment();
    }

    // 消息页切换到留言
    @OnClick(R.id.btn_leavemsg)
    public void openLeaveMsg() {
        // The switch holding this button is shown only on the notify tab, which is reached through
        // openNotify, and openNotify creates notifyFragment.
        notifyFragment.showLeaveMsg();
    }

    // 消息页切换到通知
    @OnClick(R.id.btn_notice)
    public void openNotice() {
        notifyFragment.showNotice();
    }

    @Override
    public void hideNavigation() {
        // Fragments call this and showNavigation through NavView to hide or show the bottom bar.
        navigation.setVisibility(View.GONE);
    }

    @Override
    public void showNavigation() {
        navigation.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick(R.id.nav_main)
    public void openMain() {
        // The fragment is created on first use, or reused when onCreate restored it by tag.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        switchContent(mainFragment);
        selectTab(TAB_MAIN);
    }

    // 发布
    @Override
    @OnClick(R.id.nav_show)
    public void openShow() {
        // Publishing opens a separate activity and does not change the current tab or the
        // selection.
        startActivity(new Intent(this, PublishActivity.class));
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    @OnClick(R.id.nav_nearby)
    public void openNearBy() {
        if (nearByFragment == null) {
            nearByFragment = new NearByFragment();
        }
        switchContent(nearByFragment);
        selectTab(TAB_NEARBY);
    }

    @Override
    @OnClick(R.id.btn_search)
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        // The search starts with the model type last reported by a fragment, which is 1 until a
        // fragment reports otherwise.
        intent.putExtra(SearchActivity.MODEL_TYPE, modelType);
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.nav_notify)
    public void openNotify() {
        if (notifyFragment == null) {
            notifyFragment = new NotifyFragment();
        }
        switchContent(notifyFragment);
        selectTab(TAB_NOTIFY);
    }

    @Override
    @OnClick(R.id.nav_mine)
    public void openMine() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        switchContent(mineFragment);
        selectTab(TAB_MINE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFragmentInteraction(int what, Object object) {
        switch (what) {
            case MSG_MODEL_TYPE://模特类型变了，换logo
                // Values other than 1 to 4 are stored but leave the logo unchanged.
                modelType = (Integer) object;
                switch (modelType) {
                    case 1:
                        imgToolbarLogo.setImageResource(R.drawable.ic_toolbar_logo_beauty);
                        break;
                    case 2:
                        imgToolbarLogo.setImageResource(R.drawable.ic_toolbar_logo_man);
                        break;
                    case 3:
                        imgToolbarLogo.setImageResource(R.drawable.ic_toolbar_logo_child);
                        break;
                    case 4:
                        imgToolbarLogo.setImageResource(R.drawable.ic_toolbar_logo_news);
                        break;
                }
                break;
            case MSG_NOTIFY_TAB://消息页切换了留言或通知
                // The payload is the id of the button that is now active, and exactly that button
                // is marked selected.
                int id = (Integer) object;
                btnLeavemsg.setSelected(id == R.id.btn_leavemsg);
                btnNotice.setSelected(id == R.id.btn_notice);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ登录的结果交给我的页面
        if (mineFragment != null) {
            // Whatever the request code, the result data is passed on to the mine fragment, as
            // long as that fragment has been created.
            mineFragment.handleQQLogin(data);
        }
    }
}
