/*
 * Launch activity that uses a GuidePager as its entire content view. When the pager reports it is
 * hidden, it starts MainActivity with a tab index and finishes itself. The index is TAB_MAIN by
 * default, or TAB_MINE when the user taps login.
 */
package io.viva.meowshow.views.activity;

import android.content.Intent;
import android.os.Bundle;

import io.viva.meowshow.views.GuidePager;

/**
 * @description: 启动类页面显示引导页面和欢迎页面（由guidePager来完成）
 */
public class DispatcherActivity extends BaseActivity implements GuidePager.OnVisibleChangedListener {
    private int tabIndex = MainActivity.TAB_MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(guidePager);
        // Marking the pager attached before show stops it from also being added to the content
        // root it already fills.
        guidePager.setIsAttached(true);
        guidePager.show();
        // The listener is registered after show, so show's onChange(true) is not delivered here
        // and only later callbacks arrive.
        guidePager.setOnVisibleChangedListener(this);
    }

    @Override
    public void onUserChoice(int index) {
        tabIndex = index;
    }

    @Override
    public void onChange(boolean isVisible) {
        if (!isVisible) {
            Intent intent = new Intent(DispatcherActivity.this, MainActivity.class);
            // MainActivity receives the index under the key "tab_index".
            intent.putExtra("tab_index", tabIndex);
            startActivity(intent);
            finish();
        }
    }
}
