/*
 * Shows and edits the user's profile: nickname, sex, city and portrait. Views come from
 * ButterKnife, and the rows are filled from SharedPreferences with display-only fallbacks. Every
 * edit writes the new value to preferences first; updateUserInfo then reads all profile keys back
 * from preferences and sends one full update request, so preferences are the state shared between
 * editing and sending. Name and city go through ModifyProfileActivity, sex through a bottom
 * dialog, and the portrait through camera or gallery, then CropImageActivity, then a JPEG upload
 * with the qiniu IO client. The server's reply arrives later in the Otto-subscribed
 * onUpdateUserInfo.
 */
package io.viva.meowshow.views.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.viva.locate.LocationManager;
import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.mvp.views.EditProfileView;
import io.viva.meowshow.utils.BitmapUtils;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.qiniu.auth.JSONObjectRet;
import io.viva.qiniu.config.Conf;
import io.viva.qiniu.io.IO;
import io.viva.qiniu.io.PutExtra;
import io.viva.qiniu.utils.InputStreamAt;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

/**
 * getContext and postMessage are the EditProfileView methods implemented here.
 */
public class EditProfileActivity extends BaseActivity implements EditProfileView {


    @InjectView(R.id.btn_back)
    ImageView      btnBack;
    @InjectView(R.id.toolbar)
    Toolbar        toolbar;
    /**
     * Container that postMessage attaches every Crouton message to.
     */
    @InjectView(R.id.msg_anchor)
    FrameLayout    msgAnchor;


    @InjectView(R.id.edit_profile_user_portrait)
    CircularImageView editProfileUserPortrait;


    @InjectView(R.id.edit_profile_user_info)
    RelativeLayout editProfileUserInfo;
    @InjectView(R.id.edit_profile_user_name)
    RelativeLayout editProfileUserName;
    @InjectView(R.id.edit_profile_user_sex)
    RelativeLayout editProfileUserSex;
    @InjectView(R.id.edit_profile_user_addr)
    RelativeLayout editProfileUserAddr;

    @InjectView(R.id.edit_profile_user_name_value)
    TextView editProfileUserNameValue;
    @InjectView(R.id.edit_profile_user_sex_value)
    TextView editProfileUserSexValue;
    @InjectView(R.id.edit_profile_user_addr_value)
    TextView editProfileUserAddrValue;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so these and
     * the three below must all stay distinct.
     */
    private static final int EDIT_PROFILE_USER_NAME = 0;
    private static final int EDIT_PROFILE_USER_SEX  = 1;
    private static final int EDIT_PROFILE_USER_ADDR = 2;

    /**
     * Portrait flow codes: a capture or choose result starts a crop, and the crop result starts
     * the upload.
     */
    public static final int REQUEST_CAPTURE = 4;
    public static final int REQUEST_CHOOSE  = 5;
    public static final int REQUEST_CROP    = 6;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Injection must follow setContentView so the views exist, and precede initializeToolbar
        // and getUserProfile, which both use the injected fields.
        ButterKnife.inject(this);
        initializeToolbar();
        getUserProfile();
    }

    private void initializeToolbar() {
        // An empty title leaves the bar's title text blank, and zero insets remove the start and
        // end padding around the custom content.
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
     * Fills the three value rows and the portrait from preferences. An empty name shows a fixed
     * nickname, an empty sex shows the label that updateUserInfo maps to gender 0, and an empty
     * city shows LocationManager's current city. These fallbacks are only put on screen, not
     * saved, so updateUserInfo still reads the empty stored values.
     */
    private void getUserProfile() {
        String userName = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERNAME);
        String userAddr = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERADDR);
        String userSex = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERSEX);
        String userTitleUrl = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERTITLEURL);


        if(TextUtils.isEmpty(userName)) {
            userName = "喵秀";
        }

        if(TextUtils.isEmpty(userSex)) {
            userSex = "保密";
        }

        if(TextUtils.isEmpty(userAddr)) {
            userAddr = LocationManager.getInstance().getCity();
        }

        // The portrait is loaded only when a URL is stored, resized to an 85dp square, with the
        // default portrait drawable on load error; otherwise the view keeps what it already shows.
        if(!TextUtils.isEmpty(userTitleUrl)) {
            Picasso.with(this).load(userTitleUrl)
                .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                .error(R.drawable.ic_user_portrait).into(editProfileUserPortrait);
        }

        editProfileUserNameValue.setText(userName);
        editProfileUserSexValue.setText(userSex);
        editProfileUserAddrValue.setText(userAddr);
    }


    @OnClick(R.id.edit_profile_user_info)
    public void onEditProfileUserPortraitClick() {
        // The dialog is shown before its window is configured: AlertDialog builds its content when
        // shown, and setContentView afterward replaces that content with the custom layout.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Full width, anchored to the bottom, sliding up, so it acts as a bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim_bottomtoup);
        window.setContentView(R.layout.dialog_edit_profile_choose_pic);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_capture:
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes to a fixed file on external storage; the
                            // REQUEST_CAPTURE branch in onActivityResult reads the same path, so
                            // both strings must match.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/meowshow/tmp")));
                            startActivityForResult(intent, REQUEST_CAPTURE);
                        } catch (Exception e) {
                            Toast.makeText(EditProfileActivity.this, "无法调用相机", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn_choose:
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQUEST_CHOOSE);
                        } catch (Exception e) {
                            Toast.makeText(EditProfileActivity.this, "无法调用图库", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };
        window.findViewById(R.id.btn_capture).setOnClickListener(listener);
        window.findViewById(R.id.btn_choose).setOnClickListener(listener);
        window.findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    @OnClick(R.id.edit_profile_user_name)
    public void onEditProfileUserNameClick() {
        Intent intent = new Intent(this, ModifyProfileActivity.class);
        // The current text goes out under the key "value"; onActivityResult reads the edited text
        // back under the same key.
        intent.putExtra("value", editProfileUserNameValue.getText());
        startActivityForResult(intent, EDIT_PROFILE_USER_NAME);
    }

    @OnClick(R.id.edit_profile_user_sex)
    public void onEditProfileUserSexClick() {
        // Same bottom-sheet setup as the portrait chooser. There is no cancel button; either
        // choice shows the label, saves it to preferences and only then calls updateUserInfo,
        // which reads the saved value back.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim_bottomtoup);
        window.setContentView(R.layout.dialog_edit_profile_choose_sex);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_choose_man:
                        dialog.dismiss();
                        editProfileUserSexValue.setText("男");
                        PreferencesUtils.putString(EditProfileActivity.this, AppConstant.SHARED_PREFS_KEY_USERSEX, "男");
                        updateUserInfo();
                        break;
                    case R.id.btn_choose_women:
                        dialog.dismiss();
                        editProfileUserSexValue.setText("女");
                        PreferencesUtils.putString(EditProfileActivity.this, AppConstant.SHARED_PREFS_KEY_USERSEX, "女");
                        updateUserInfo();
                        break;
                }
            }
        };
        window.findViewById(R.id.btn_choose_man).setOnClickListener(listener);
        window.findViewById(R.id.btn_choose_women).setOnClickListener(listener);
    }

    @OnClick(R.id.edit_profile_user_addr)
    public void onEditProfileUserAddrClick() {
        // Same round trip as the name edit, under its own request code so the result updates the
        // city row.
        Intent intent = new Intent(this, ModifyProfileActivity.class);
        intent.putExtra("value", editProfileUserAddrValue.getText());
        startActivityForResult(intent, EDIT_PROFILE_USER_ADDR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns silently; any other non-OK code shows a failure message.
        // Nothing below runs unless the result is OK.
        if (resultCode != RESULT_OK) {
            if (resultCode != RESULT_CANCELED) {
                postMessage("修改失败");
            }
            return;
        }

        switch (requestCode) {
            case EDIT_PROFILE_USER_NAME:
                // Show, save, then send: the save must come before updateUserInfo because that
                // method reads preferences rather than this value.
                String value = data.getStringExtra("value");
                editProfileUserNameValue.setText(value);
                PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERNAME, value);
                updateUserInfo();
                break;
            case EDIT_PROFILE_USER_SEX:
                value = data.getStringExtra("value");
                editProfileUserSexValue.setText(value);
                PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERSEX, value);
                updateUserInfo();
                break;
            case EDIT_PROFILE_USER_ADDR:
                value = data.getStringExtra("value");
                editProfileUserAddrValue.setText(value);
                PreferencesUtils.putString(this, AppConstant.SHARED_PREFS_KEY_USERADDR, value);
                updateUserInfo();
                break;
            case REQUEST_CAPTURE: {
                // The cropper is pointed at the same file path the capture intent wrote to, and
                // asked for a 100 by 100 crop.
                Intent intent = new Intent(this, CropImageActivity.class);
                intent.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/meowshow/tmp")));
                intent.putExtra("crop_width", 100);
                intent.putExtra("crop_height", 100);
                startActivityForResult(intent, REQUEST_CROP);
                break;
            }
            case REQUEST_CHOOSE: {
                Intent intent = new Intent(this, CropImageActivity.class);
                // A gallery pick returns the chosen image's URI in data, which goes straight to
                // the cropper.
                intent.setData(data.getData());
                intent.putExtra("crop_width", 100);
                intent.putExtra("crop_height", 100);
                startActivityForResult(intent, REQUEST_CROP);
                break;
            }
            case REQUEST_CROP:
                // From here on, the loading state is hidden on each exit: decode failure, upload
                // failure, an empty URL, and after Picasso's load succeeds or errors.
                showLoading(false);
                String key = Conf.getUploadFileName();
                PutExtra extra = new PutExtra();
                extra.checkCrc = 1;
                // CRC checking is turned on, and a custom "x:from" parameter tags the upload with
                // its source.
                extra.params.put("x:from", "meowshow-android");

                Uri uri = data.getData();
                // The crop result is decoded in two passes. First the options supply the image
                // bounds, and a sample size is derived from them for a 720 by 1280 target. Then
                // inJustDecodeBounds is set to false so this decode returns pixels. uri.getPath()
                // requires a file-path URI.
                BitmapFactory.Options options = BitmapUtils.getBitmapOptions(uri.getPath());
                options.inSampleSize = BitmapUtils.caculateInSampleSize(options, 720, 1280);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
                // A null bitmap means the file could not be decoded; breaking out of the switch
                // skips the upload.
                if (null == bitmap) {
                    hideLoading();
                    postMessage("设置失败");
                    break;
                }

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Recompressed to JPEG at quality 30 in memory, so the upload sends those bytes
                // rather than the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);

                IO.put(Conf.getToken(), key, new InputStreamAt(bos.toByteArray()), extra, new JSONObjectRet() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The public image URL is the configured base URL followed by the key that
                        // the upload response returns.
                        String uri = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + response.optString("key");
                        if(TextUtils.isEmpty(uri)) {
                            hideLoading();
                            postMessage("设置失败");
                            return;
                        }
                        // The URL is stored before updateUserInfo so the request carries the new
                        // head URL; updateUserInfo is called without waiting for Picasso to
                        // finish.
                        PreferencesUtils.putString(EditProfileActivity.this, AppConstant.SHARED_PREFS_KEY_USERTITLEURL, uri);
                        Picasso.with(EditProfileActivity.this).load(uri)
                            .resize(getResources().getDimensionPixelSize(R.dimen.d_85dp), getResources().getDimensionPixelSize(R.dimen.d_85dp))
                            .into(editProfileUserPortrait, new Callback() {
                                @Override
                                public void onSuccess() {
                                    hideLoading();
                                }

                                @Override
                                public void onError() {
                                    hideLoading();
                                }
                            });
                        updateUserInfo();
                    }

                    @Override
                    public void onFailure(Exception excpt) {
                        hideLoading();
                        postMessage("设置失败");
                    }
                });
                break;
        }
    }

    /**
     * Builds a full update request from the stored preferences on every call, whichever field
     * changed. A missing user key becomes "guest". Gender is set only when a sex is stored: the
     * two dialog labels map to 1 and 2, and the fallback label or any other text maps to 0. For
     * example, after the women button it is 2. The reply comes back asynchronously in
     * onUpdateUserInfo.
     */
    private void updateUserInfo() {
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if(TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        String userName = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERNAME);
        String userAddr = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERADDR);
        String userSex = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERSEX);
        String userTitleUrl = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERTITLEURL);
        String phone = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_PHONE);
        ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
        reqUpdateUserInfo.setUserKey(userKey);
        reqUpdateUserInfo.setPhone(phone);
        reqUpdateUserInfo.setNickName(userName);
        reqUpdateUserInfo.setHeadUrl(userTitleUrl);
        if(!TextUtils.isEmpty(userSex)) {
            if("保密".equals(userSex)) {
                reqUpdateUserInfo.setGender(0);
            } else if ("男".equals(userSex)) {
                reqUpdateUserInfo.setGender(1);
            } else if ("女".equals(userSex)) {
                reqUpdateUserInfo.setGender(2);
            } else {
                reqUpdateUserInfo.setGender(0);
            }
        }
        reqUpdateUserInfo.setCity(userAddr);
        getRestMeowShowDataSource().updateUserInfo(reqUpdateUserInfo);
    }

    @Subscribe
    public void onUpdateUserInfo(RespUpdateUserInfo response) {
        // A code of 0 counts as success; any other code shows the failure message.
        if(response.getCode() == 0) {
            postMessage("更新用户信息成功");
        } else {
            postMessage("更新用户信息失败");
        }

    }

    @Override
    public void postMessage(String msg) {
        // Every message, success included, uses the ALERT style and appears inside msgAnchor.
        Crouton.makeText(this, msg, Style.ALERT, msgAnchor).show();
    }
}
