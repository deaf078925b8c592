/*
 * User agreement screen that binds its views, installs the toolbar as an action bar with no title,
 * and shows the agreement string resource; the back button finishes the activity.
 */
package io.viva.meowshow.views.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;

/**
 * @description: 用户协议页面
 */
public class AgreementActivity extends BaseActivity {
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.txt_agreement)
    TextView txtAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Injection must come after setContentView so that the ids resolve in the inflated layout.
        ButterKnife.inject(this);
        initializeToolbar();
        txtAgreement.setText(R.string.user_agreement);
    }

    private void initializeToolbar() {
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
