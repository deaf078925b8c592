/*
 * Shows the settings screen. After view injection it measures the app's cache directory and writes
 * the size into a label, whose tag keeps the raw byte count. Clicking a row opens the about screen
 * or the agreement screen, opens the app's store page, or clears the cache and measures it again.
 * Logout blanks the stored user and model preferences, posts a LogOutEvent on the shared bus and
 * closes the screen.
 */
package io.viva.meowshow.views.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.mvp.views.SettingsView;
import io.viva.meowshow.utils.FileUtils;
import io.viva.meowshow.utils.PreferencesUtils;

public class SettingsActivity extends BaseActivity implements SettingsView{
    @InjectView(R.id.btn_back) ImageView btnBack;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.settings_about) RelativeLayout settingsAbout;
    @InjectView(R.id.settings_clear_cache) RelativeLayout settingsClearCache;
    @InjectView(R.id.settings_rate) RelativeLayout settingsRate;
    @InjectView(R.id.settings_user_agreement) RelativeLayout settingsUserAgreement;
    @InjectView(R.id.settings_logout) Button settingsLogout;
    @InjectView(R.id.txt_cache_size) TextView txtCacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.inject(this);
        initializeToolbar();
        getCache();
    }

    private void initializeToolbar() {
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setSupportActionBar(toolbar);
    }


    /**
     * Any failure while measuring or formatting is printed and swallowed, which leaves the label
     * and its tag as they were.
     */
    private void getCache() {
        try {
            long size = FileUtils.getDirSize(getCacheDir());
            // The raw size is kept in the tag so clearCache can test for zero without parsing the
            // formatted text.
            txtCacheSize.setTag(Long.valueOf(size));
            txtCacheSize.setText("清理缓存(" + FileUtils.FormetFileSize(size) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @OnClick(R.id.settings_about)
    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    @OnClick(R.id.settings_clear_cache)
    public void clearCache() {
        // Skips deletion when the last measured size was 0 bytes. Otherwise it deletes the cache
        // directory path and calls getCache to show the new size.
        if (((Long) txtCacheSize.getTag()).longValue() != 0L) {
            FileUtils.deleteFile(getCacheDir().getAbsolutePath());
            getCache();
        }
    }

    @Override
    @OnClick(R.id.settings_rate)
    public void rate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            postMessage("没有找到应用市场");
        }
    }

    @Override
    @OnClick(R.id.settings_user_agreement)
    public void openUserAgrement() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @Override
    @OnClick(R.id.settings_logout)
    public void logout() {
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERKEY, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_TOKEN, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_PHONE, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERNAME, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERADDR, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERSEX, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERTITLEURL, "");
        PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_MODEL_BIZID, "");
        // The model type is reset to -1 rather than an empty string because it is stored as an
        // int.
        PreferencesUtils.putInt(this, AppConstant.SHARED_PREFS_KEY_MODEL_TYPE, -1);
        // The event is posted before finish so other listeners on the bus learn of the logout.
        getBus().post(new LogOutEvent());
        finish();
    }
}
