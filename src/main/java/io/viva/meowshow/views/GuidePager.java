/*
 * Full-screen guide and splash overlay. init inflates the layout into this frame, binds the views
 * and installs a one-page adapter. show notifies the listener and, unless the pager is marked
 * attached, adds itself to the activity's content root. Two seconds later it loads the configured
 * background and description, then either auto-hides after five more seconds when a stored user
 * key exists or reveals the login choices. login and hide report onChange(false), detach from the
 * root unless attached, and clear isShowing.
 */
package io.viva.meowshow.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.MainActivity;

public class GuidePager extends FrameLayout implements ViewPager.OnPageChangeListener {
    @InjectView(R.id.guidelogo)
    ImageView guidelogo;
    @InjectView(R.id.page1)
    FrameLayout page1;
    @InjectView(R.id.login)
    Button login;
    @InjectView(R.id.not_login)
    Button notLogin;
    @InjectView(R.id.options)
    RelativeLayout options;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.guide_bg)
    ImageView guideBg;
    @InjectView(R.id.guide_info)
    TextView guideInfo;

    private Context context;
    /**
     * True when the host has already placed the pager, for example as its content view. show,
     * login and hide then skip adding it to or removing it from android.R.id.content.
     */
    private boolean isAttached;
    /**
     * Set true at the end of show and false by login and hide. The delayed auto-hide reads it, so
     * a guide the user already dismissed is not hidden a second time.
     */
    private boolean isShowing;
    private OnVisibleChangedListener onVisibleChangedListener;

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isAttached() {
        return isAttached;
    }

    public void setIsAttached(boolean isAttached) {
        this.isAttached = isAttached;
    }

    public OnVisibleChangedListener getOnVisibleChangedListener() {
        return onVisibleChangedListener;
    }

    public void setOnVisibleChangedListener(OnVisibleChangedListener onVisibleChangedListener) {
        this.onVisibleChangedListener = onVisibleChangedListener;
    }

    public GuidePager(Context context) {
        super(context);
        init(context);
    }

    public GuidePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuidePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public GuidePager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Each constructor ends here. The context must be an Activity, because show, login and hide
     * cast it to one.
     */
    private void init(Context context) {
        this.context=context;

        this.setBackgroundColor(Color.TRANSPARENT);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflating with this as the parent attaches the layout's views under this FrameLayout.
        // Binding has to come after, since the lookups need those views to exist.
        LayoutInflater
                .from(context)
                .inflate(R.layout.guide_pager, this);
        ButterKnife.inject(this);

        // The adapter returns the bound page1, so it can only be installed once injection has
        // filled that field.
        viewpager.setAdapter(new GuideViewAdapter());
        viewpager.addOnPageChangeListener(this);
    }

    public void show() {
        if (onVisibleChangedListener != null) {
            onVisibleChangedListener.onChange(true);
        }

        if (!isAttached) {
            // Adds the pager on top of whatever the activity already shows in its content root.
            ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            root.addView(this);
        }

        // This block runs 2000 ms later on the view's thread, while isShowing is set to true right
        // away below.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setVisibility(VISIBLE);

                //设置背景图
                String cover = ConfigManager.getInstance().getConfig().get("splash.model.pic.6");
                // Loads the configured URL when present and falls back to the bundled drawable if
                // that load fails. With no URL configured, the drawable is loaded directly.
                if (!TextUtils.isEmpty(cover)) {
                    Picasso.with(context).load(cover).error(R.drawable.ic_guide_bg).into(guideBg);
                } else {
                    Picasso.with(context).load(R.drawable.ic_guide_bg).into(guideBg);
                }

                //设置描述
                String desc = ConfigManager.getInstance().getConfig().get("splash.model.desc");
                // When no description is configured, guideInfo keeps its layout state.
                if (!TextUtils.isEmpty(desc)) {
                    guideInfo.setText(desc);
                    guideInfo.setVisibility(VISIBLE);
                }

                // A non-empty stored user key schedules the hide at 5000 ms after this block,
                // which is about 7 s after show. Otherwise the options panel holding the login and
                // not_login buttons becomes visible.
                if (!TextUtils.isEmpty(PreferencesUtils.getString(context, AppConstant.SHARED_PREFS_KEY_USERKEY))) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have dismissed the guide during the wait. In that case
                            // isShowing is already false and nothing happens.
                            if (isShowing) {
                                hide();
                            }
                        }
                    }, 5000);
                } else {
                    options.setVisibility(VISIBLE);
                }
            }
        }, 2000);

        isShowing = true;
    }

    @OnClick(R.id.login)
    public void login() {
        if (onVisibleChangedListener != null) {
            // The tab choice is reported before onChange(false), so a listener that leaves on hide
            // already knows which tab was picked.
            onVisibleChangedListener.onUserChoice(MainActivity.TAB_MINE);
            onVisibleChangedListener.onChange(false);
        }
        if (!isAttached) {
            ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            root.removeView(this);
        }

        isShowing = false;
    }

    @OnClick(R.id.not_login)
    public void hide() {
        if (onVisibleChangedListener != null) {
            onVisibleChangedListener.onChange(false);
        }
        if (!isAttached) {
            ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            root.removeView(this);
        }

        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            hide();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves a single page by handing back the already-inflated page1 instead of creating a view.
     * isViewFromObject compares by identity, which matches because the returned object is the view
     * itself.
     */
    public class GuideViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return page1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * onChange(true) fires at the start of show and onChange(false) on dismissal. onUserChoice
     * comes only from login, just before its onChange(false).
     */
    public interface OnVisibleChangedListener {
        public void onChange(boolean isVisible);
        public void onUserChoice(int index);
    }
}
