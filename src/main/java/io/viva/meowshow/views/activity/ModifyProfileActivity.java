/*
 * Edits one text value passed in by the caller and hands it back. onCreate fills editItem from the
 * EDIT_VALUE extra, and the toolbar's back button returns the current text under the same key with
 * RESULT_OK, then finishes. Messages appear as Crouton alerts anchored in msgAnchor.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.viva.meowshow.R;
import io.viva.meowshow.mvp.views.EditProfileView;
import io.viva.view.ReboundScrollView;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

public class ModifyProfileActivity extends BaseActivity implements EditProfileView {

    /**
     * Key for both the incoming extra and the result extra, so the caller reads the edited text
     * with the same constant it sent it with.
     */
    public static final String EDIT_VALUE = "value";
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edit_item)
    EditText editItem;
    @InjectView(R.id.msg_anchor)
    ReboundScrollView msgAnchor;

    private String value;

    @Override
    public void postMessage(String msg) {
        Crouton.makeText(this, msg, Style.ALERT, msgAnchor).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_profile);
        // Must follow setContentView so the views exist, and precede initializeToolbar, which
        // dereferences toolbar and btnBack.
        ButterKnife.inject(this);
        initializeToolbar();
        value = getIntent().getStringExtra(EDIT_VALUE);
        editItem.setText(value);
    }

    private void initializeToolbar() {
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(EDIT_VALUE,editItem.getText().toString());
                // The result is RESULT_OK on every tap, whether or not the text was changed.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        setSupportActionBar(toolbar);
    }
}
