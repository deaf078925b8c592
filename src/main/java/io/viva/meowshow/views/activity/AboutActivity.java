/*
 * About screen that binds its views, sets the toolbar as the action bar, and writes the app name
 * and installed version into text views; the back button closes the screen.
 */
package io.viva.meowshow.views.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;

/**
 * @description: 关于页面，显示应用名称和版本
 */
public class AboutActivity extends BaseActivity {
    /**
     * Fields are package-private so AboutActivity$$ViewInjector can assign them.
     */
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.txt_app_name)
    TextView txtAppName;
    @InjectView(R.id.txt_app_version)
    TextView txtAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must follow setContentView, because injection looks the views up in the content
        // layout.
        ButterKnife.inject(this);
        initializeToolbar();
        showVersion();
    }

    private void initializeToolbar() {
        // The empty title keeps the action bar from drawing its own title text, and the zero
        // insets remove the start and end padding before the toolbar content.
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        setSupportActionBar(toolbar);
    }

    private void showVersion() {
        txtAppName.setText(getString(R.string.app_name));
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null or empty versionName leaves the layout's default text, and the lookup is for
            // this app's own package.
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                txtAppVersion.setText("版本 " + packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
