/*
 * Keeps a model-card form for a model's type, body measurements, up to three style tags, pricing,
 * contact phone and service notes, and submits it to create the card. onCreate picks the female
 * type as the default, then reloads a draft saved for the current user key. finish saves the draft
 * again, so what was typed survives leaving the screen. changeType, selectStyle and submitCreate
 * all share the modelType, selectedStyles and styleCount fields. The submit result comes back on
 * the event bus to onCreateModelCard, which stores the new card's id, type and phone in
 * preferences.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.model.ModelCard;
import io.viva.meowshow.mvp.views.ModelCardView;
import io.viva.meowshow.utils.PatternUtils;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.utils.SerializeUtils;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class ModelCardActivity extends BaseActivity implements ModelCardView, TextWatcher {

	/**
	 * Prefix of the draft's storage name; "_" and the stored user key are added to it, so each
	 * user key gets its own draft.
	 */
	public static final String BEAN_PATH = "ModelCard";

	@InjectView(R.id.container)
	FrameLayout container;
	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.btn_back)
	ImageView btnBack;
	@InjectView(R.id.btn_send_verify_code)
	Button btnSendVerifyCode;
	@InjectView(R.id.btn_submit_create)
	Button btnSubmitCreate;
	@InjectView(R.id.btn_submit_verify)
	Button btnSubmitVerify;

	// 用户手机号
	@InjectView(R.id.phone_verify)
	FrameLayout phoneVerify;
	@InjectView(R.id.model_phone)
	EditText modelPhone;
	@InjectView(R.id.model_verify_code)
	EditText modelVerifyCode;

	// 模特类型以及身高体型
	@InjectView(R.id.model_type_male)
	Button modelTypeMale;
	@InjectView(R.id.model_type_female)
	Button modelTypeFemale;
	@InjectView(R.id.model_type_child)
	Button modelTypeChild;
	@InjectView(R.id.model_height)
	EditText modelHeight;
	@InjectView(R.id.model_weight)
	EditText modelWeight;

	// 长相风格
	@InjectView(R.id.model_style_1)
	Button modelStyle1;
	@InjectView(R.id.model_style_2)
	Button modelStyle2;
	@InjectView(R.id.model_style_3)
	Button modelStyle3;
	@InjectView(R.id.model_style_4)
	Button modelStyle4;
	@InjectView(R.id.model_style_5)
	Button modelStyle5;
	@InjectView(R.id.model_style_6)
	Button modelStyle6;
	@InjectView(R.id.model_style_7)
	Button modelStyle7;
	@InjectView(R.id.model_style_8)
	Button modelStyle8;
	@InjectView(R.id.model_style_9)
	Button modelStyle9;
	@InjectView(R.id.model_style_10)
	Button modelStyle10;
	@InjectView(R.id.model_style_11)
	Button modelStyle11;
	@InjectView(R.id.model_style_12)
	Button modelStyle12;
	@InjectView(R.id.model_style_13)
	Button modelStyle13;
	@InjectView(R.id.model_style_14)
	Button modelStyle14;
	@InjectView(R.id.model_style_15)
	Button modelStyle15;
	@InjectView(R.id.model_style_16)
	Button modelStyle16;

	// 围度
	@InjectView(R.id.model_txt_cupsize)
	TextView modelTxtCupsize;
	@InjectView(R.id.model_cupsize)
	EditText modelCupsize;
	@InjectView(R.id.model_measurement1)
	EditText modelMeasurement1;
	@InjectView(R.id.model_measurement2)
	EditText modelMeasurement2;
	@InjectView(R.id.model_measurement3)
	EditText modelMeasurement3;
	@InjectView(R.id.model_bwh)
	TextView modelBwh;
	@InjectView(R.id.model_footsize)
	EditText modelFootsize;

	// 底价
	@InjectView(R.id.model_price)
	EditText modelPrice;
	@InjectView(R.id.model_min_count)
	EditText modelMinCount;
	@InjectView(R.id.total_price)
	TextView totalPrice;

	// 服务说明
	@InjectView(R.id.model_service_notify)
	EditText modelServiceNotify;

	/**
	 * View ids of the style buttons that are currently selected, in the order they were picked.
	 * styleCount tracks how many there are.
	 */
	private List<Integer> selectedStyles = new ArrayList<Integer>();

	private int styleCount;
	/**
	 * 1 is female, 2 is male and 3 is child. The same numbers are saved in the draft, sent in the
	 * request and stored in preferences.
	 */
	private int modelType;

	private String telephone;

	private ModelCard modelCard;

	/**
	 * The position of each id here is matched to the same position in the style-name list that
	 * changeType applies to the buttons.
	 */
	private int[] modelStyles = new int[] { R.id.model_style_1,
			R.id.model_style_2, R.id.model_style_3, R.id.model_style_4,
			R.id.model_style_5, R.id.model_style_6, R.id.model_style_7,
			R.id.model_style_8, R.id.model_style_9, R.id.model_style_10,
			R.id.model_style_11, R.id.model_style_12, R.id.model_style_13,
			R.id.model_style_14, R.id.model_style_15, R.id.model_style_16 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_model_card);
		ButterKnife.inject(this);

		initializeToolbar();
		// These two listeners are added before recoverFormData, so restoring the price and count
		// also refreshes the total line.
		this.modelPrice.addTextChangedListener(this);
		this.modelMinCount.addTextChangedListener(this);

		String phoneNO = PreferencesUtils.getString(this,
				AppConstant.SHARED_PREFS_KEY_PHONE);
		// When a phone number is already stored, the phone and code section is hidden, and
		// submitCreate uses the stored number.
		if (!TextUtils.isEmpty(phoneNO)) {
			this.phoneVerify.setVisibility(View.GONE);
		}

		// Sets the default type and the female style labels. recoverFormData may switch the type
		// again if the draft holds a different one.
		changeType(modelTypeFemale);

		recoverFormData();
	}

	@Override
	public void finish() {
		// Saving here covers the back button and any other call to finish, before the activity
		// goes away.
		saveFormData();
		super.finish();
	}

	@Override
	public void postMessage(String msg) {
		Crouton.makeText(this, msg, Style.ALERT, this.container).show();
	}

	/**
	 * Copies the form into modelCard, which recoverFormData must have set, and writes it to
	 * storage. Empty numeric fields leave the card's old value untouched.
	 */
	private void saveFormData() {
		String height = this.modelHeight.getText().toString();
		String weight = this.modelWeight.getText().toString();
		String cupSize = this.modelCupsize.getText().toString();
		String m1 = this.modelMeasurement1.getText().toString();
		String m2 = this.modelMeasurement2.getText().toString();
		String m3 = this.modelMeasurement3.getText().toString();
		String shoeSize = this.modelFootsize.getText().toString();

		String singlePrice = this.modelPrice.getText().toString();
		String minQuantity = this.modelMinCount.getText().toString();
		String telephone = this.modelPhone.getText().toString();
		String desc = this.modelServiceNotify.getText().toString();

		this.modelCard.setType(modelType);
		if (!TextUtils.isEmpty(height)) {
			this.modelCard.setHeight(Integer.parseInt(height));
		}
		if (!TextUtils.isEmpty(weight)) {
			this.modelCard.setWeight(Integer.parseInt(weight));
		}
		this.modelCard.setCupSize(cupSize);
		// Always joined as three parts, even for a child card or empty fields. Three empty fields
		// give "--".
		this.modelCard.setBwh(m1 + "-" + m2 + "-" + m3);
		if (!TextUtils.isEmpty(shoeSize)) {
			this.modelCard.setShoesSize(Integer.parseInt(shoeSize));
		}
		if (!TextUtils.isEmpty(singlePrice)) {
			this.modelCard.setSinglePrice(Integer.parseInt(singlePrice));
		}
		if (!TextUtils.isEmpty(minQuantity)) {
			this.modelCard.setMinQuantity(Integer.parseInt(minQuantity));
		}
		this.modelCard.setTelphone(telephone);
		this.modelCard.setSelectedStyles(selectedStyles);
		this.modelCard.setDesc(desc);

		String userKey = PreferencesUtils.getString(this,
				AppConstant.SHARED_PREFS_KEY_USERKEY);
		// Uses the raw stored user key. submitCreate swaps an empty key for "guest", but this does
		// not.
		SerializeUtils.serialization(this, BEAN_PATH + "_" + userKey,
				this.modelCard);
	}

	/**
	 * Loads the draft, or starts a new empty card. A stored zero counts as "not filled", so the
	 * matching field stays blank.
	 */
	private void recoverFormData() {
		String userKey = PreferencesUtils.getString(this,
				AppConstant.SHARED_PREFS_KEY_USERKEY);
		this.modelCard = (ModelCard) SerializeUtils.deserialization(this,
				BEAN_PATH + "_" + userKey);
		if (this.modelCard == null) {
			this.modelCard = new ModelCard();
		} else {
			int type = this.modelCard.getType();
			// changeType clears the selected styles, so the type has to be restored before the
			// saved styles are reapplied below. An unknown type keeps the default.
			switch (type) {
			case 1:
				changeType(modelTypeFemale);
				break;
			case 2:
				changeType(modelTypeMale);
				break;
			case 3:
				changeType(modelTypeChild);
				break;
			}

			int height = this.modelCard.getHeight();
			if (height != 0) {
				this.modelHeight.setText(String.valueOf(height));
			}
			int weight = this.modelCard.getWeight();
			if (weight != 0) {
				this.modelWeight.setText(String.valueOf(weight));
			}

			this.modelCupsize.setText(this.modelCard.getCupSize());
			String bwh = this.modelCard.getBwh();
			// split drops trailing empty strings. "--" gives 0 parts and is skipped, and "80-60-"
			// gives 2 parts, so only the first two fields are filled.
			if (!TextUtils.isEmpty(bwh) && bwh.split("-").length != 0) {
				String[] bwhs = bwh.split("-");
				if (bwhs.length == 1) {
					this.modelMeasurement1.setText(bwhs[0]);
				} else if (bwhs.length == 2) {
					this.modelMeasurement1.setText(bwhs[0]);
					this.modelMeasurement2.setText(bwhs[1]);
				} else {
					this.modelMeasurement1.setText(bwhs[0]);
					this.modelMeasurement2.setText(bwhs[1]);
					this.modelMeasurement3.setText(bwhs[2]);
				}
			}

			int shoesSize = this.modelCard.getShoesSize();
			if (shoesSize != 0) {
				this.modelFootsize.setText(String.valueOf(shoesSize));
			}

			List<Integer> selectedStyles = this.modelCard.getSelectedStyles();
			for (int i = 0; i < selectedStyles.size(); i++) {
				// Saved entries are view ids. Each one that still matches a view is replayed
				// through selectStyle, which applies the same limit of three.
				View v = findViewById(selectedStyles.get(i));
				if (v != null) {
					selectStyle(v);
				}
			}

			int singlePrice = this.modelCard.getSinglePrice();
			if (singlePrice != 0) {
				this.modelPrice.setText(String.valueOf(singlePrice));
			}

			int minQuantity = this.modelCard.getMinQuantity();
			if (minQuantity != 0) {
				this.modelMinCount.setText(String.valueOf(minQuantity));
			}

			this.modelPhone.setText(this.modelCard.getTelphone());
			this.modelServiceNotify.setText(this.modelCard.getDesc());
		}
	}

	private void initializeToolbar() {
		this.toolbar.setTitle("");

		// Removes the start and end insets so the custom back button sits at the toolbar's edge.
		this.toolbar.setContentInsetsRelative(0, 0);
		this.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setSupportActionBar(toolbar);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@OnClick({ R.id.model_type_male, R.id.model_type_female,
			R.id.model_type_child })
	public void changeType(View view) {
		styleCount = 0;
		selectedStyles.clear();
		for (int i = 0; i < modelStyles.length; i++) {
			findViewById(modelStyles[i]).setSelected(false);
		}
		List<String> styles = null;
		switch (view.getId()) {
		case R.id.model_type_male:
			modelTypeMale.setSelected(true);
			modelTypeFemale.setSelected(false);
			modelTypeChild.setSelected(false);
			this.modelType = 2;
			// The keys are used exactly as they are named in the config map. A null list means the
			// config is not loaded yet.
			styles = ConfigManager.getInstance().getStyle()
					.get("mailStyle");
			this.modelTxtCupsize.setText("体型");
			this.modelBwh.setText("三围");
			this.modelMeasurement2.setVisibility(View.VISIBLE);
			this.modelMeasurement3.setVisibility(View.VISIBLE);
			// Men and women get three short numeric fields of 2 digits each. The child branch
			// below hides two of them and turns the first into a wide text field of up to 16
			// characters.
			ViewGroup.LayoutParams lp = this.modelMeasurement1.getLayoutParams();
			lp.width = this.getResources().getDimensionPixelSize(
					R.dimen.d_108dp);
			this.modelMeasurement1.setLayoutParams(lp);
			this.modelMeasurement1.setInputType(InputType.TYPE_CLASS_NUMBER);
			this.modelMeasurement1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					2) });
			break;
		case R.id.model_type_female:
			modelTypeMale.setSelected(false);
			modelTypeFemale.setSelected(true);
			modelTypeChild.setSelected(false);
			this.modelType = 1;
			styles = ConfigManager.getInstance().getStyle()
					.get("femailStyle");
			this.modelTxtCupsize.setText("罩杯");
			this.modelBwh.setText("三围");
			this.modelMeasurement2.setVisibility(View.VISIBLE);
			this.modelMeasurement3.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams lp2 = this.modelMeasurement1.getLayoutParams();
			lp2.width = this.getResources().getDimensionPixelSize(
					R.dimen.d_108dp);
			this.modelMeasurement1.setLayoutParams(lp2);
			this.modelMeasurement1.setInputType(InputType.TYPE_CLASS_NUMBER);
			this.modelMeasurement1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					2) });
			break;
		case R.id.model_type_child:
			modelTypeMale.setSelected(false);
			modelTypeFemale.setSelected(false);
			modelTypeChild.setSelected(true);
			this.modelType = 3;
			styles = ConfigManager.getInstance().getStyle()
					.get("childStyle");
			this.modelTxtCupsize.setText("体型");
			this.modelBwh.setText("爱好");
			this.modelMeasurement2.setVisibility(View.GONE);
			this.modelMeasurement3.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp3 = this.modelMeasurement1.getLayoutParams();
			lp3.width = this.getResources().getDimensionPixelSize(
					R.dimen.d_362dp);
			this.modelMeasurement1.setLayoutParams(lp3);
			this.modelMeasurement1.setInputType(InputType.TYPE_CLASS_TEXT);
			this.modelMeasurement1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					16) });
			break;
		}
		if (styles != null) {
			// Needs at least one name per button. The 16 buttons read entries 0 to 15 of the list.
			for (int i = 0; i < modelStyles.length; i++) {
				((TextView) findViewById(modelStyles[i])).setText(styles.get(i));
			}
		} else {
			postMessage("获取风格列表失败，请检查网络");
		}
	}

	@OnClick({ R.id.model_style_1, R.id.model_style_2, R.id.model_style_3,
			R.id.model_style_4, R.id.model_style_5, R.id.model_style_6,
			R.id.model_style_7, R.id.model_style_8, R.id.model_style_9,
			R.id.model_style_10, R.id.model_style_11, R.id.model_style_12,
			R.id.model_style_13, R.id.model_style_14, R.id.model_style_15,
			R.id.model_style_16 })
	public void selectStyle(View view) {
		// Clicking a selected style turns it off. An unselected style is turned on only while
		// fewer than three are picked: counts 0, 1 and 2 allow it, and 3 does not.
		if (view.isSelected()) {
			view.setSelected(false);
			// The boxed Integer makes List.remove(Object) run, which removes the id itself. A
			// plain int would remove by index instead.
			selectedStyles.remove(new Integer(view.getId()));
			styleCount--;
		} else if (styleCount <= 2) {
			view.setSelected(true);
			selectedStyles.add(new Integer(view.getId()));
			styleCount++;
		}
	}

	@OnClick(R.id.btn_submit_verify)
	public void submitVerify() {
	}

	@OnClick(R.id.btn_submit_create)
	public void submitCreate() {
		String height = modelHeight.getText().toString();
		String weight = modelWeight.getText().toString();
		String cupSize = modelCupsize.getText().toString();
		String m1 = modelMeasurement1.getText().toString();
		String m2 = modelMeasurement2.getText().toString();
		String m3 = modelMeasurement3.getText().toString();
		String shoeSize = modelFootsize.getText().toString();

		String singlePrice = modelPrice.getText().toString();
		String minQuantity = modelMinCount.getText().toString();
		// A stored phone takes priority over the typed one. The typed field is read only when
		// nothing is stored.
		telephone = PreferencesUtils.getString(this,
				AppConstant.SHARED_PREFS_KEY_PHONE);
		if (TextUtils.isEmpty(telephone)) {
			telephone = modelPhone.getText().toString();
		}
		

		String desc = modelServiceNotify.getText().toString();

		// Every field has to be filled in. The second and third measurements are needed only when
		// the type is not child, and the phone must pass the mobile-number check.
		if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)
				&& !TextUtils.isEmpty(cupSize) && !TextUtils.isEmpty(m1)
				&& (modelType == 3 || !TextUtils.isEmpty(m2))
				&& (modelType == 3 || !TextUtils.isEmpty(m3))
				&& !TextUtils.isEmpty(shoeSize)
				&& !TextUtils.isEmpty(singlePrice)
				&& !TextUtils.isEmpty(minQuantity)
				&& !TextUtils.isEmpty(telephone) 
				&& PatternUtils.isMobileNO(telephone)
				&& !TextUtils.isEmpty(desc)) {
			
			// The phone is stored before the request is sent, so it is kept even if creating the
			// card fails.
			PreferencesUtils.putString(ModelCardActivity.this, AppConstant.SHARED_PREFS_KEY_PHONE, telephone);
			
			showLoading(false);

			String userKey = PreferencesUtils.getString(this,
					AppConstant.SHARED_PREFS_KEY_USERKEY);
			if (TextUtils.isEmpty(userKey)) {
				userKey = "guest";
			}

			ReqCreateModelCard reqCreateModelCard = new ReqCreateModelCard();
			reqCreateModelCard.setType(modelType);
			reqCreateModelCard.setUserkey(userKey);
			reqCreateModelCard.setHeight(Integer.parseInt(height));
			// The request carries the typed weight times 100. For example, 50 is sent as 5000.
			reqCreateModelCard.setWeight(Integer.parseInt(weight) * 100);
			reqCreateModelCard.setCupSize(cupSize);

			String style = "";
			// Button labels are joined with spaces in the order they were picked. For example, "A"
			// and "B" build "A B ", which is trimmed below to "A B".
			for (int i = 0; i < selectedStyles.size(); i++) {
				Button btn = (Button) findViewById(selectedStyles.get(i));
				style += btn.getText() + " ";
			}
			// drop the trailing separator
			if (style.length() > 0) {
				style = style.substring(0, style.length() - 1);
			}

			reqCreateModelCard.setShoesSize(Integer.parseInt(shoeSize));
			reqCreateModelCard.setStyle(style);

			reqCreateModelCard.setSinglePrice(Integer.parseInt(singlePrice));
			reqCreateModelCard.setMinQuantity(Integer.parseInt(minQuantity));

			// A child card sends only the single text field. Other types send "b-w-h", for example
			// "86-60-88".
			if (modelType == 3) {
				reqCreateModelCard.setBwh(m1);
			} else {
				reqCreateModelCard.setBwh(m1 + "-" + m2 + "-" + m3);
			}

			reqCreateModelCard.setTelphone(telephone);
			reqCreateModelCard.setDesc(desc);
			// Uses the same key as the user key, including the "guest" fallback.
			reqCreateModelCard.setCreator(userKey);

			// The result arrives later through onCreateModelCard.
			getRestMeowShowDataSource().createModelCard(reqCreateModelCard);
		} else {
			postMessage("请填写完整正确的信息");
		}
	}

	@Subscribe
	public void onCreateModelCard(RespCreateModelCard respCreateModelCard) {
		hideLoading();
		if (respCreateModelCard.getCode() == 0) {
			// The id, type and phone saved here are read elsewhere to know that this user now has
			// a card.
			String modelBizId = respCreateModelCard.getModelBizId();
			PreferencesUtils.putString(ModelCardActivity.this,
					AppConstant.SHARED_PREFS_KEY_MODEL_BIZID, modelBizId);
			PreferencesUtils.putInt(ModelCardActivity.this,
					AppConstant.SHARED_PREFS_KEY_MODEL_TYPE, modelType);
			// telephone is the value that submitCreate last chose, either stored or typed.
			PreferencesUtils.putString(ModelCardActivity.this, AppConstant.SHARED_PREFS_KEY_PHONE, telephone);
			
			postMessage("创建成功");
		} else {
			postMessage("创建失败");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String modelPriceStr = this.modelPrice.getText().toString();
		String modelMinCountStr = this.modelMinCount.getText().toString();
		int singlePrice = 0;
		int minCount = 0;
		if (!TextUtils.isEmpty(modelPriceStr)) {
			singlePrice = Integer.parseInt(modelPriceStr);
		}
		if (!TextUtils.isEmpty(modelMinCountStr)) {
			minCount = Integer.parseInt(modelMinCountStr);
		}
		this.totalPrice.setText(String.format("总价：￥%1$d元 代表你的最低出场费", singlePrice * minCount));
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
