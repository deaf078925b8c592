/*
 * Lets the user gather photos from the camera or gallery into four slots plus the add button, then
 * compresses and uploads each to Qiniu and posts the resulting links to the server. openLocalPic
 * starts the camera or picker, onActivityResult puts the returned Uri into the first empty
 * ImageView and keeps it in that view's tag, and getUploadUris reads those tags back. publish
 * uploads each image with its own UploadResulet; successes collect in the shared list, the last
 * one sends a ReqUploadPhoto, and the reply arrives through the Otto handler onUploadPhoto.
 */
package io.viva.meowshow.views.activity;

import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqUploadPhoto;
import io.viva.meowshow.bo.response.RespUploadPhoto;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.mvp.views.PublishView;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布模特照片
 */
public class PublishActivity extends BaseActivity implements PublishView {

	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.btn_back)
	ImageView btnBack;
	@InjectView(R.id.img1)
	ImageView img1;
	@InjectView(R.id.img2)
	ImageView img2;
	@InjectView(R.id.img3)
	ImageView img3;
	@InjectView(R.id.img4)
	ImageView img4;
	@InjectView(R.id.btn_addmore)
	ImageView btnAddmore;
	@InjectView(R.id.model_service_notify)
	EditText modelServiceNotify;
	@InjectView(R.id.btn_publish)
	Button btnPublish;
	@InjectView(R.id.container)
	FrameLayout container;

	/**
	 * Name, taken from the capture time in milliseconds, of the file the camera writes under
	 * meowshow on external storage; onActivityResult rebuilds the path from it.
	 */
	private String imgTempName;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int REQUEST_CAPTURE = 1;
	public static final int REQUEST_CHOOSE = 2;
	public static final int REQUEST_CROP = 3;

	/**
	 * Holds one PicBO per finished upload; publish clears it, and UploadResulet compares its size
	 * with the image count to spot the last success.
	 */
	private List<ReqUploadPhoto.PicBO> list = new ArrayList<ReqUploadPhoto.PicBO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(R.layout.activity_publish);
		ButterKnife.inject(this);
		initializeToolbar();
		// Restores the pending photo name if the activity was recreated while the camera was in
		// front; otherwise the capture path would end in meowshow/null.
		if (savedInstanceState != null) {
			imgTempName = savedInstanceState.getString("img_temp_name");
		}
	}

	// 拍照时界面可能被回收，记住照片的文件名
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("img_temp_name", imgTempName);
	}

	@Override
	public void postMessage(String msg) {
		Crouton.makeText(this, msg, Style.ALERT, container).show();
	}

	private void initializeToolbar() {
		toolbar.setTitle("");
		toolbar.setContentInsetsRelative(0, 0);
		setSupportActionBar(toolbar);
	}

	@Override
	@OnClick(R.id.btn_addmore)
	public void openLocalPic() {
		// A tag on btnAddmore means setUriToImg has already filled that last slot, so the chooser
		// is not shown again.
		if (btnAddmore.getTag() == null) {
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			// show() comes before the window setup because AlertDialog builds its own content on
			// first show, which would replace a layout set earlier.
			dialog.show();
			Window window = dialog.getWindow();
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.dialog_anim_bottomtoup);
			window.setContentView(R.layout.dialog_publish_choose_pic);

			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.btn_capture:
						dialog.dismiss();
						try {
							// Each capture gets a fresh name, so an earlier photo file is not
							// overwritten.
							imgTempName = String.valueOf(System.currentTimeMillis());
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// With EXTRA_OUTPUT the camera saves to this file instead of returning
							// the image in the result Intent.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/meowshow/" + imgTempName)));
							startActivityForResult(intent, REQUEST_CAPTURE);
						} catch (Exception e) {
							Toast.makeText(PublishActivity.this, "无法调用相机", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						break;
					case R.id.btn_choose:
						dialog.dismiss();
						try {
							Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(intent, REQUEST_CHOOSE);
						} catch (Exception e) {
							Toast.makeText(PublishActivity.this, "无法调用图库", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						break;
					case R.id.btn_cancel:
						dialog.dismiss();
						break;
					}
				}
			};
			window.findViewById(R.id.btn_capture).setOnClickListener(clickListener);
			window.findViewById(R.id.btn_choose).setOnClickListener(clickListener);
			window.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
		}
	}

	@Override
	@OnClick(R.id.btn_publish)
	public void publish() {
		/**
		 * 发布分为三步：
		 * 	1.准备好token
		 * 	2.压缩并上传图片
		 * 	3.全部图片上传成功，调用api
		 */
		String token = Conf.getToken();
		// An empty token ends publishing before any image is read.
		if (TextUtils.isEmpty(token)) {
			postMessage("获取token出错，请检查网络");
		} else {
			List<Uri> uris = getUploadUris();
			if (uris.size() == 0) {
				postMessage("请至少上传一张照片");
			} else {
				showLoading(false);
				// Drops results of an earlier publish so the count check in UploadResulet starts
				// from zero.
				list.clear();
				// One PutExtra carries the same upload options for every image in this batch.
				PutExtra putExtra = new PutExtra();
				putExtra.checkCrc = 1;
				putExtra.params.put("x:from", "meowshow-android");
				Bitmap bitmap;
				for (int i = 0; i < uris.size(); i++) {
					String path = BitmapUtils.getPath(PublishActivity.this,
							uris.get(i));
					// 获取分辨率并计算采样率
					BitmapFactory.Options options = BitmapUtils.getBitmapOptions(path);
					// Decodes at a reduced sample size aimed at 720 by 1280; for example, a sample
					// size of 4 decodes a 3000 by 4000 photo as 750 by 1000.
					options.inSampleSize = BitmapUtils.caculateInSampleSize(
							options, 720, 1280);
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(path, options);
					// decodeFile returns null for an unreadable path or format, which ends the
					// loop with a message.
					if (bitmap == null) {
						hideLoading();
						postMessage("图片读取失败");
						return;
					}
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG at quality 30 keeps the decoded width and height, so the sizes read
					// next match the uploaded image.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();
					// Each image gets its own UploadResulet carrying the batch size and that
					// image's dimensions; the outcome arrives through its callbacks.
					IO.put(Conf.getToken(),
							Conf.getUploadFileName(),
							new InputStreamAt(baos.toByteArray()),
							putExtra, new UploadResulet(uris.size(), width, height));
				}

			}
		}
	}

	@Subscribe
	public void onUploadPhoto(RespUploadPhoto resp) {
		hideLoading();
		if (resp.getCode() == 0) {
			postMessage("发布成功");
		} else {
			postMessage("发布失败");
		}
	}

	@Override
	@OnClick(R.id.btn_back)
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results leave the slots unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAPTURE:
				// The camera result carries no Uri when EXTRA_OUTPUT was given, so the path is
				// rebuilt exactly as in openLocalPic.
				Uri imgUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/meowshow/" + imgTempName));
				setUriToImg(imgUri);
				break;
			case REQUEST_CHOOSE:
			case REQUEST_CROP:
				// Gallery and crop results carry the image Uri in data.
				setUriToImg(data.getData());
				break;
			}
		}
	}

	/**
	 * 设置图片并调节尺寸
	 */
	private void setUriToImg(Uri uri) {
		// Slots are tried in order img1 to img4, then btnAddmore; the first without a drawable
		// takes the image, and nothing happens when every slot has one.
		ImageView[] imgs = { img1, img2, img3, img4, btnAddmore };
		for (int i = 0; i < imgs.length; i++) {
			if (imgs[i].getDrawable() == null) {
				// Memory caching is turned off in both directions, so each picked image is decoded
				// fresh at the thumbnail size.
				Picasso.with(this)
						.load(uri)
						.resize(getResources().getDimensionPixelSize(R.dimen.d_112dp),
								getResources().getDimensionPixelSize(R.dimen.d_110dp))
						.memoryPolicy(MemoryPolicy.NO_CACHE,
								MemoryPolicy.NO_STORE).into(imgs[i]);
				// The tag, not the drawable, is what getUploadUris and openLocalPic read later.
				imgs[i].setTag(uri);
				break;
			}
		}
	}

	/**
	 * @return 要上传的本地文件的URIS
	 */
	private List<Uri> getUploadUris() {
		// Same slot order as setUriToImg, so uploads follow the order photos were placed; slots
		// without a tag are skipped.
		ImageView[] imgs = { img1, img2, img3, img4, btnAddmore };
		List<Uri> uris = new ArrayList<Uri>();
		for (int i = 0; i < imgs.length; i++) {
			if (imgs[i].getTag() != null) {
				uris.add((Uri) imgs[i].getTag());
			}
		}
		return uris;
	}

	/**
	 * One instance per uploaded image; all instances in a batch add to the activity's shared list.
	 */
	class UploadResulet extends JSONObjectRet {
		private int count;
        private int width;
        private int height;

		public UploadResulet(int count, int width, int height) {
			this.count = count;
            this.width = width;
            this.height = height;
		}

		@Override
        public void onSuccess(JSONObject resp) {
            String baseUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl");
			// The public link is the configured qiniu.baseurl followed by the key Qiniu returns
			// for the stored file.
			String url = baseUrl + resp.optString("key");
			ReqUploadPhoto.PicBO bo = new ReqUploadPhoto.PicBO();
			bo.url = url;
			bo.width = width;
			bo.height = height;
			list.add(bo);
			// Only the callback that brings the list up to the batch size sends the request; with
			// three images, the third success sends all three PicBOs.
			if (list.size() == count) {
				String userkey = PreferencesUtils.getString(PublishActivity.this, AppConstant.SHARED_PREFS_KEY_USERKEY);
				if (TextUtils.isEmpty(userkey)) {
					// With no stored user key the request is sent as the literal guest.
					userkey = "guest";
				}
				String modelBizId = PreferencesUtils.getString(PublishActivity.this, AppConstant.SHARED_PREFS_KEY_MODEL_BIZID);
				ReqUploadPhoto req = new ReqUploadPhoto();
				req.setUserkey(userkey);
                req.setModelBizId(modelBizId);
				req.setPics(list);
				getRestMeowShowDataSource().uploadPhoto(req);
			}
		}

		@Override
		public void onFailure(Exception ex) {
			// A failed upload leaves the list short of count, so no upload request is sent for
			// this batch.
			hideLoading();
			postMessage("发布失败");
		}
	}
}
