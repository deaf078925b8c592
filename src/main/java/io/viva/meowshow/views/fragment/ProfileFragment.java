/*
 * Shows the user's cached profile and routes taps on its rows to other screens. onCreateView
 * inflates the layout and binds views through ButterKnife, and onDestroyView unbinds them. onStart
 * refreshes the name, location and portrait from shared preferences each time the fragment starts.
 * The click handlers read nothing from the views. openMain alone checks stored model-card data
 * before navigating, and the other handlers each start a fixed activity.
 */
package io.viva.meowshow.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import io.viva.locate.LocationManager;
import io.viva.meowshow.R;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.EditProfileActivity;
import io.viva.meowshow.views.activity.ILikesActivity;
import io.viva.meowshow.views.activity.ModelCardActivity;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.SettingsActivity;

public class ProfileFragment extends BaseFragment {
    @InjectView(R.id.profile_user_portrait)
    CircularImageView profileUserPortrait;
    @InjectView(R.id.profile_user_name)
    TextView profileUserName;
    @InjectView(R.id.profile_user_addr)
    TextView profileUserAddr;
    @InjectView(R.id.profile_user_info)
    RelativeLayout profileUserInfo;
    @InjectView(R.id.profile_user_main)
    RelativeLayout profileUserMain;
    @InjectView(R.id.profile_model_card)
    RelativeLayout profileModelCard;
    @InjectView(R.id.profile_user_like)
    RelativeLayout profileUserLike;
    @InjectView(R.id.profile_settings)
    RelativeLayout profileSettings;

    public ProfileFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must happen here, before onStart, because getUserProfile writes into these
        // fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // Because this runs on every onStart, values changed in preferences while another activity
        // was in front are shown when the user returns.
        getUserProfile();
    }

    /**
     * retrieve user data from cache and show them
     */
    private void getUserProfile(){
        String userName = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERNAME);
        String userAddr = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERADDR);
        String userTitleUrl = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERTITLEURL);
        // An empty or missing stored name falls back to a fixed default string, so the name view
        // is never left blank.
        if (TextUtils.isEmpty(userName)){
            userName = "喵秀";
        }
        // With no stored address, the city reported by the LocationManager singleton is shown
        // instead.
        if (TextUtils.isEmpty(userAddr)){
            userAddr = LocationManager.getInstance().getCity();
        }
        // The portrait is loaded only when a URL is stored; otherwise the layout's own image
        // stays. Picasso resizes the image to the d_85dp dimension on both sides and shows
        // ic_user_portrait if loading fails.
        if (!TextUtils.isEmpty(userTitleUrl)){
            Picasso.with(getBaseActivity())
                    .load(userTitleUrl)
                    .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                    .error(R.drawable.ic_user_portrait)
                    .into(profileUserPortrait);
        }
        profileUserName.setText(userName);
        // The address is shown after a fixed text prefix.
        profileUserAddr.setText("来自" + userAddr);
    }

    /**
     * open edit profile activity
     */
    @OnClick(R.id.profile_user_info)
    public void openEditProfile(){
        startActivity(new Intent(getBaseActivity(), EditProfileActivity.class));
    }

    /**
     * open user main page
     */
    @OnClick(R.id.profile_user_main)
    public void openMain(){
        // The stored model business id decides the route. An empty id posts a message and starts
        // nothing. Otherwise the type, id and user key travel as extras under the same keys that
        // SearchResultFragment.OnItemClick uses for ModelDetailActivity.
        String modelBizId = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_MODEL_BIZID);
        int modelType = PreferencesUtils.getInt(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_MODEL_TYPE);
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(modelBizId)) {
            postMessage("尚未创建模特卡");
        } else {
            Intent intent = new Intent(getBaseActivity(), ModelDetailActivity.class);
            intent.putExtra("model_type", modelType);
            intent.putExtra("model_id", modelBizId);
            intent.putExtra("user_key", userKey);
            startActivity(intent);
        }
    }

    /**
     * open model card manager activity
     */
    @OnClick(R.id.profile_model_card)
    public void openModelCard(){
        startActivity(new Intent(getBaseActivity(), ModelCardActivity.class));
    }

    /**
     * open user like activity
     */
    @OnClick(R.id.profile_user_like)
    public void openLike(){
        startActivity(new Intent(getBaseActivity(), ILikesActivity.class));
    }

    /**
     * open settings activity
     */
    @OnClick(R.id.profile_settings)
    public void openSettings(){
        startActivity(new Intent(getBaseActivity(), SettingsActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
