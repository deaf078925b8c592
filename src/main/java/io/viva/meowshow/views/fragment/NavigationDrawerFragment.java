/*
 * Drawer panel that shows the stored user name and portrait plus four category rows, each with a
 * counter badge of new models, and a row that switches the view mode. When the drawer opens,
 * getModelCount sends a count request covering everything since lastTime, and the reply comes back
 * through the event bus to onGetModelCount. That method adds the counts to the badges and, on a
 * success code, moves lastTime forward to the time of the request. Tapping a category posts an
 * OpenModelEvent that says whether its badge was showing, hides the badge and closes the drawer.
 * setUp must run before any open or close call, because both use the drawer layout it stores.
 */
package io.viva.meowshow.views.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqGetModelsCount;
import io.viva.meowshow.bo.response.RespGetModelsCount;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.event.OpenModelEvent;
import io.viva.meowshow.event.SwitchViewModeEvent;
import io.viva.meowshow.utils.ImageUtils;
import io.viva.meowshow.utils.PreferencesUtils;

public class NavigationDrawerFragment extends BaseFragment implements DrawerLayout.DrawerListener{

    /**
     * Assigned only in setUp; openFragment and closeFragment dereference it, so calling them
     * before setUp throws a NullPointerException.
     */
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    /**
     * Root of the inflated layout, returned from onCreateView and used by applyBlur as both the
     * source of the snapshot and the view that receives the blurred background.
     */
    private View drawerContent;

    /**
     * This field and the ones below are filled by ButterKnife.inject in onCreateView and set back
     * to null by ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.user_portrait)
    CircularImageView userPortrait;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.category_beauty_img)
    ImageView categoryBeautyImg;
    @InjectView(R.id.category_beauty_notify)
    TextView categoryBeautyNotify;
    @InjectView(R.id.category_man_img)
    ImageView categoryManImg;
    @InjectView(R.id.category_man_notify)
    TextView categoryManNotify;
    @InjectView(R.id.category_child_img)
    ImageView categoryChildImg;
    @InjectView(R.id.category_child_notify)
    TextView categoryChildNotify;
    @InjectView(R.id.category_news_img)
    ImageView categoryNewsImg;
    @InjectView(R.id.category_news_notify)
    TextView categoryNewsNotify;
    @InjectView(R.id.category_switch_view_mode)
    ImageView categorySwitchViewMode;
    @InjectView(R.id.category_beauty)
    RelativeLayout categoryBeauty;
    @InjectView(R.id.category_man)
    RelativeLayout categoryMan;
    @InjectView(R.id.category_child)
    RelativeLayout categoryChild;
    @InjectView(R.id.category_news)
    RelativeLayout categoryNews;
    @InjectView(R.id.category_switch)
    RelativeLayout categorySwitch;

    /**
     * Start of the counting window, in seconds, since it is only ever replaced by requestTime. It
     * is persisted so the window carries over between launches.
     */
    private long lastTime;
    /**
     * Time at which the last count request was sent, kept until the reply arrives so that a
     * successful reply can advance lastTime to it.
     */
    private long requestTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerContent = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.inject(this,drawerContent);
        // A stored value of -1 counts as no saved time, so it becomes 0 and the first request
        // covers every model since the epoch.
        lastTime = PreferencesUtils.getLong(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_LASTTIME);
        if(lastTime == -1){
            lastTime = 0;
        }
        String name = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERNAME);
        if (!TextUtils.isEmpty(name)){
            userName.setText(name);
        }
        // The portrait is loaded at the d_85dp size in both dimensions, and the default portrait
        // drawable is shown if the download fails. When no URL is stored, whatever the layout
        // defines stays in place.
        String userTitleUrl = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERTITLEURL);
        if (!TextUtils.isEmpty(userTitleUrl)){
            Picasso.with(getBaseActivity()).load(userTitleUrl)
                    .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                    .error(R.drawable.ic_user_portrait)
                    .into(userPortrait);
        }

        return drawerContent;
    }



    /**
     * The blur waits for the next pre-draw pass so that the content has been laid out and its
     * drawing cache is not empty.
     */
    private void applyBlur() {
        final ViewTreeObserver observer = drawerContent.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the blur runs only once. Without this,
                // setting the background would trigger another draw and another blur on every
                // frame.
                drawerContent.getViewTreeObserver().removeOnPreDrawListener(this);
                drawerContent.buildDrawingCache();

                Bitmap bmp = ImageUtils.blurImage(getActivity(), drawerContent.getDrawingCache(), drawerContent, 20);
                drawerContent.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                // Returning true lets the current frame be drawn.
                return true;
            }
        });
    }

    /**
     * Looks up the drawer's container through the activity, so it must be called after the
     * activity's layout holds fragmentId.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout){
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerLayout.setDrawerShadow(R.drawable.ic_drawer_shadow, GravityCompat.START);
    }

    public void openFragment(){
        mDrawerLayout.openDrawer(mFragmentContainerView);
    }

    public void closeFragment(){
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Sends the count request for models since lastTime. The reply is handled by onGetModelCount.
     * requestTime is set after the request is handed off, in seconds, to match lastTime.
     */
    public void getModelCount(){
        ReqGetModelsCount reqGetModelsCount = new ReqGetModelsCount();
        reqGetModelsCount.setLastTime(lastTime);
        getRestMeowShowDataSource().getModelsCount(reqGetModelsCount);
        requestTime = System.currentTimeMillis() / 1000;
    }

    @Subscribe
    public void onGetModelCount(RespGetModelsCount respGetModelsCount){
        // 取到了才把起始时间推到这次请求时
        if (respGetModelsCount.getCode() == 0) {
            lastTime = requestTime;
            PreferencesUtils.putLong(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_LASTTIME, lastTime);
        }
        // The counts are applied even when the code is not 0; only the advance of lastTime depends
        // on success.
        int femaleCount = respGetModelsCount.getFemaleCount();
        int maleCount = respGetModelsCount.getMaleCount();
        int childCount = respGetModelsCount.getChildCount();
        int freshCount = respGetModelsCount.getFreshCount();

        // A hidden badge is shown only for a non-zero count and then shows that count. A visible
        // badge adds the new count to the number it already shows. For example, a badge showing
        // "3" with femaleCount 2 becomes "5", and a hidden badge with femaleCount 0 stays hidden.
        if(categoryBeautyNotify.getVisibility() == View.GONE){
            if(femaleCount != 0){
                if(categoryBeautyNotify.getVisibility() == View.GONE){
                    categoryBeautyNotify.setVisibility(View.VISIBLE);
                }
                categoryBeautyNotify.setText("" + femaleCount);
            }
        } else {
            int existCount = 0;
            try{
                // If the badge text is not a number, existCount stays 0 and the badge shows only
                // the new count.
                existCount = Integer.parseInt(categoryBeautyNotify.getText().toString());
            } catch (NumberFormatException e){
                /**ignore**/
            }
            categoryBeautyNotify.setText("" + (existCount+femaleCount));
        }
        // The male, child and news badges follow the same rule as the beauty badge, using
        // maleCount, childCount and freshCount.
        if(categoryManNotify.getVisibility() == View.GONE){
            if(maleCount != 0){
                if(categoryManNotify.getVisibility() == View.GONE){
                    categoryManNotify.setVisibility(View.VISIBLE);
                }
                categoryManNotify.setText("" + maleCount);
            }
        } else {
            int existCount = 0;
            try{
                existCount = Integer.parseInt(categoryManNotify.getText().toString());
            } catch (NumberFormatException e){
                /**ignore**/
            }
            categoryManNotify.setText("" + (existCount+maleCount));
        }
        if(categoryChildNotify.getVisibility() == View.GONE){
            if(childCount != 0){
                if(categoryChildNotify.getVisibility() == View.GONE){
                    categoryChildNotify.setVisibility(View.VISIBLE);
                }
                categoryChildNotify.setText("" + childCount);
            }
        } else {
            int existCount = 0;
            try{
                existCount = Integer.parseInt(categoryChildNotify.getText().toString());
            } catch (NumberFormatException e){
                /**ignore**/
            }
            categoryChildNotify.setText("" + (existCount+childCount));
        }
        if(categoryNewsNotify.getVisibility() == View.GONE){
            if(freshCount != 0){
                if(categoryNewsNotify.getVisibility() == View.GONE){
                    categoryNewsNotify.setVisibility(View.VISIBLE);
                }
                categoryNewsNotify.setText("" + freshCount);
            }
        } else {
            int existCount = 0;
            try{
                existCount = Integer.parseInt(categoryNewsNotify.getText().toString());
            } catch (NumberFormatException e){
                /**ignore**/
            }
            categoryNewsNotify.setText("" + (existCount+freshCount));
        }
    }

    /**
     * Category types 1 to 4 are used for the beauty, man, child and news rows in that order. isNew
     * is true only when the badge was showing at the moment of the tap.
     */
    @OnClick(R.id.category_beauty)
    public void openBeauty(){
        OpenModelEvent openModelEvent = new OpenModelEvent();
        openModelEvent.setType(1);
        if(categoryBeautyNotify.getVisibility() == View.VISIBLE){
            openModelEvent.setIsNew(true);
        }
        getBus().post(openModelEvent);
        // The badge is hidden only after the event is posted, so isNew reflects the state before
        // the tap. The next count reply then starts a fresh total instead of adding to the old
        // one.
        categoryBeautyNotify.setVisibility(View.GONE);
        closeFragment();
    }

    @OnClick(R.id.category_man)
    public void openMan(){
        OpenModelEvent openModelEvent = new OpenModelEvent();
        openModelEvent.setType(2);
        if(categoryManNotify.getVisibility() == View.VISIBLE){
            openModelEvent.setIsNew(true);
        }
        getBus().post(openModelEvent);
        categoryManNotify.setVisibility(View.GONE);
        closeFragment();
    }

    @OnClick(R.id.category_child)
    public void openChild(){
        OpenModelEvent openModelEvent = new OpenModelEvent();
        openModelEvent.setType(3);
        if(categoryChildNotify.getVisibility() == View.VISIBLE){
            openModelEvent.setIsNew(true);
        }
        getBus().post(openModelEvent);
        categoryChildNotify.setVisibility(View.GONE);
        closeFragment();
    }

    @OnClick(R.id.category_news)
    public void openNews(){
        OpenModelEvent openModelEvent = new OpenModelEvent();
        openModelEvent.setType(4);
        if(categoryNewsNotify.getVisibility() == View.VISIBLE){
            openModelEvent.setIsNew(true);
        }
        getBus().post(openModelEvent);
        categoryNewsNotify.setVisibility(View.GONE);
        closeFragment();
    }

    /**
     * Cycles the mode stored in the row's tag: no tag gives 1, then 1 goes to 2, and 2 goes back
     * to 1. The first tap always posts mode 1. Only the Integer values written here are ever
     * stored as the tag, so the int cast on the tag always unboxes a valid value.
     */
    @OnClick(R.id.category_switch)
    public void switchViewMode(){
        SwitchViewModeEvent mode = new SwitchViewModeEvent();
        if(categorySwitch.getTag() == null){
            mode.setMode(1);
            categorySwitch.setTag(1);
        } else {
            int currentMode = (int) categorySwitch.getTag();
            if (currentMode == 1) {
                mode.setMode(2);
                categorySwitch.setTag(2);
            } else {
                mode.setMode(1);
                categorySwitch.setTag(1);
            }
        }
        // Posted on the activity's bus instead of the fragment's own getBus() that the category
        // handlers use.
        getBaseActivity().getBus().post(mode);
        closeFragment();
    }




    /**
     * The slide, closed and state-change callbacks are left empty; only onDrawerOpened does work.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Each time the drawer opens, a new count request is sent and the name and portrait are
        // reloaded from preferences, so any changes saved elsewhere show up here.
        getModelCount();
        String name = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERNAME);
        if (!TextUtils.isEmpty(name)){
            userName.setText(name);
        }
        String userTitleUrl = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERTITLEURL);
        if (!TextUtils.isEmpty(userTitleUrl)){
            Picasso.with(getBaseActivity()).load(userTitleUrl)
                    .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                    .error(R.drawable.ic_user_portrait)
                    .into(userPortrait);
        } else {
            // With no stored URL, the default portrait is loaded explicitly, which replaces any
            // image left from an earlier URL. onCreateView has no such branch.
            Picasso.with(getBaseActivity()).load(R.drawable.ic_user_portrait)
                    .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                    .into(userPortrait);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
