/*
 * Runs a search screen that swaps a condition fragment and a result fragment inside one container.
 * onCreate builds both fragments with the model type from the launching intent, registers the
 * activity as the input field's text watcher, and shows the condition fragment first. Fragments
 * report back through onFragmentInteraction: a search code switches to results, and a search-more
 * code advances the condition fragment's page and searches again. currentFragment records which
 * fragment is visible and drives both switchContent and clearSearchCondition.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;
import io.viva.meowshow.mvp.views.SearchView;
import io.viva.meowshow.views.fragment.BaseFragment;
import io.viva.meowshow.views.fragment.SearchConditionFragment;
import io.viva.meowshow.views.fragment.SearchResultFragment;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

public class SearchActivity extends BaseActivity implements SearchView, BaseFragment.OnFragmentInteractionListener, TextWatcher {
    /**
     * Message codes passed as the what argument of onFragmentInteraction; any other value is
     * ignored.
     */
    public static final int MSG_SEARCH = 0;
    public static final int MSG_SEARCH_MORE = 1;

    public static final String MODEL_TYPE = "model_type";

    @InjectView(R.id.edt_input) EditText edtInput;
    @InjectView(R.id.btn_clear) ImageView btnClear;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    private SearchResultFragment searchResultFragment;
    private SearchConditionFragment searchConditionFragment;
    /**
     * The fragment now shown; it stays null until the first switchContent call in onCreate.
     */
    private Fragment currentFragment;


    public void switchContent(Fragment to) {
        // Hides the visible fragment and shows the target. The target is added to the container on
        // first use, so later switches reuse the same instance and its state. Switching to the
        // fragment already shown does nothing.
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                if (currentFragment != null){
                    transaction.hide(currentFragment); // 隐藏当前的fragment，add下一个到Activity中
                }

                transaction.add(R.id.fragment_container, to)
                        .commit(); // 隐藏当前的fragment，显示下一个
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }

                transaction.show(to).commit();
            }
            currentFragment = to;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        initializeToolbar();
        searchConditionFragment = new SearchConditionFragment();
        // The model type defaults to 1 when the intent carries no extra, and both fragments
        // receive the same value.
        searchConditionFragment.setModelType(getIntent().getIntExtra(MODEL_TYPE, 1));
        searchResultFragment = new SearchResultFragment();
        searchResultFragment.setModelType(getIntent().getIntExtra(MODEL_TYPE, 1));
        edtInput.addTextChangedListener(this);
        switchContent(searchConditionFragment);
    }

    @Override
    public void postMessage(String msg) {
        Crouton.makeText(this, msg, Style.ALERT, fragmentContainer).show();
    }

    private void initializeToolbar() {
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        setSupportActionBar(toolbar);
    }

    @Override
    public void performSearch() {
        switchContent(searchResultFragment);
    }

    @Override
    public void performSearchMore() {
        searchConditionFragment.incrementPage();
        searchConditionFragment.performSearch();
    }

    @Override
    @OnClick(R.id.btn_clear)
    public void clearSearchCondition() {
        // Pressing clear while conditions are shown leaves the screen; from the result view it
        // resets back to conditions instead.
        if (currentFragment instanceof SearchConditionFragment) {
            finish();
        } else {
            // Clearing the text fires onTextChanged, which also empties the condition fragment's
            // search text before the switch.
            edtInput.setText("");
            searchResultFragment.clear();
            switchContent(searchConditionFragment);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFragmentInteraction(int what, Object object) {
        switch (what) {
            case MSG_SEARCH:
                performSearch();
                break;
            case MSG_SEARCH_MORE:
                performSearchMore();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than the changed range, so the condition fragment always
        // holds the full current query.
        searchConditionFragment.setSearchText(edtInput.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
