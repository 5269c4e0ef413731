/*
 * Lets the user bind a new phone number by SMS or voice code, or, when a current number is passed
 * in, first verify that number. initView picks the mode from phoneNumber and sets verifyMode.
 * submitAction and requestVerifyCode read verifyMode to choose the request parameters and
 * endpoint. showResultDialog clears verifyMode after a successful dialog, so the same screen moves
 * on to binding. Clicks go through initClick, and Save goes through mValidator, whose listener
 * takes the submit path.
 */
package com.gartevia.retail.activity.setting;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_security_change_phone)
public class SettingRetailDetailEditMoblieActivity extends BaseFragmentActivity {
	/**
	 * When non-empty, initView switches the screen into verify mode and shows this number masked.
	 */
	@Extra
	String phoneNumber;

	@ViewById
	EditText etOldPhone;
	/**
	 * Checked in VOrder order when Save is pressed: this field must be exactly 11 characters long,
	 * and etYzm exactly 6.
	 */
	@VLength(max = 11, message = "请输入11位手机号", min = 11, sequence = 1)
	@VOrder(1)
	@ViewById
	EditText etPhone;
	@VLength(max = 6, message = "请输入6位验证码", min = 6, sequence = 1)
	@VOrder(2)
	@ViewById
	EditText etYzm;

	@ViewById
	ListView listView;
	@ViewById
	Button btnSendCode;
	@ViewById
	TextView tvVerifiedPhone, tvBindHint, tvVoiceCode;
	@ViewById
	LinearLayout layoutBind;
	/**
	 * Created only in initView, when an earlier send is still inside the countdown window;
	 * otherwise it stays null in the code shown.
	 */
	CodeCountDownTimer sendCodeTimer;
	/**
	 * True while the current number is being verified. Code requests then send only uid and go to
	 * the verify endpoint instead of the bind endpoint.
	 */
	boolean verifyMode;
	public ValidationListener validationListener = new SettingRetailMobileValidationListener(this);

	/**
	 * Type 1 requests a text code, 2 a voice code (voice=1), 3 binds the new number and 4
	 * validates the old one. In binding mode, an empty etPhone sends nothing. Any exception is
	 * printed and swallowed.
	 */
	void submitAction(int type) {
		try {
			RequestParams params = new RequestParams();
			if (type == 1) {
				params.put("uid", UserMoudel.getUser().uid);
				if (verifyMode) {
					requestVerifyCode(params);
				} else {
					if (!AxStringUtil.isEmpty(getViewString(etPhone))) {
						params.put("phone", getViewString(etPhone));
						requestVerifyCode(params);
					}
				}
			} else if (type == 2) {
				params.put("voice", 1);
				params.put("uid", UserMoudel.getUser().uid);
				if (verifyMode) {
					requestVerifyCode(params);
				} else {
					if (!AxStringUtil.isEmpty(getViewString(etPhone))) {
						params.put("phone", getViewString(etPhone));
						requestVerifyCode(params);
					}
				}
			} else if (type == 3) {
				// No length check happens here; type 3 relies on the Save validation having run
				// first.
				params.put("mobile", getViewString(etPhone));
				params.put("yzm", getViewString(etYzm));
				submitPhone(params);
			} else if (type == 4) {
				params.put("yzm", getViewString(etYzm));
				validateOldPhone(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Trace
	public void requestVerifyCode(RequestParams params) {
		// Verify mode sends only uid, so the server works from the account's number; binding mode
		// also sends the typed phone.
		AxHttpClient.get(verifyMode?"https://app.shop.example/mapi/shop/mobile_uid_valicode_for_retail":"https://app.shop.example/mapi/shop/mobile_phonenum_valicode", params, new SettingRetailMobileSendCodeHandler(this));
	}

	@Trace
	public void submitPhone(RequestParams params) {
		// The user's auto_token is placed in the URL path, so a user must be signed in.
		AxHttpClient.get(String.format("https://app.shop.example/mapi/shop/%s/retail_detail_for_online_edit", UserMoudel.getUser().auto_token), params,
				new SettingRetailMobileBindHandler(this));
	}

	@Trace
	public void validateOldPhone(RequestParams params) {
		AxHttpClient.get(String.format("https://app.shop.example/mapi/shop/%s/validate_old_mobile", UserMoudel.getUser().auto_token), params,
				new SettingRetailMobileVerifyHandler(this));
	}

	/**
	 * In verify mode this resets the flag and ends the timer, so the next send targets the new
	 * number. In binding mode it closes the screen one second after showing the result.
	 */
	void showResultDialog(String result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_rounded_box, null);
		((TextView) view.findViewById(R.id.aldrTvContent)).setText(result);
		builder.setView(view);
		builder.show();
		if (verifyMode) {
			verifyMode = false;
			sendCodeTimer.onFinish();
		} else {
			finishLater();
		}
	}

	@UiThread(delay = 1000)
	public void finishLater() {
		finish();
	}

	@Override
	@Click({ R.id.btnSendCode, R.id.tvVoiceCode, R.id.btnSave })
	@Trace
	public void initClick(View view) {
		// The keyboard is hidden before any action, so it does not cover the dialog.
		closeSoftInput();
		switch (view.getId()) {
		case R.id.btnSendCode:
			submitAction(1);
			break;
		case R.id.tvVoiceCode:
			submitAction(2);
			break;
		// 绑定手机
		case R.id.btnSave:
			// Save does not submit directly; the validation listener decides what happens after
			// the fields are checked.
			mValidator.validate();
			break;
		}
	}

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0, 0, true, true);
		setSupportActionBar(mToolBar);
		mValidator.setValidationListener(validationListener);

		// simp is the time since the last stored send. With a 60000 ms duration and a send 20000
		// ms ago, the timer resumes at 40000 ms. Having no stored time gives a huge simp, so no
		// timer starts.
		long simp = System.currentTimeMillis() - mApp.getAxConfig().getLong("send_code_time", 0L);
		if (simp > 0 && simp < CodeCountDownTimer.defaultDuration) {
			sendCodeTimer = new CodeCountDownTimer(btnSendCode, tvVoiceCode, btnSendCode.getText().toString(), CodeCountDownTimer.defaultDuration
					- simp, 1000);
			sendCodeTimer.start();
		}
		try {
			// A non-empty phoneNumber hides the input field and shows the masked number; otherwise
			// the input is cleared for binding.
			if (!AxStringUtil.isEmpty(phoneNumber)) {
				mToolBar.setTitle("身份验证");
				verifyMode = true;
				tvVerifiedPhone.setVisibility(View.VISIBLE);
				etPhone.setVisibility(View.GONE);
				tvBindHint.setVisibility(View.GONE);
				tvVerifiedPhone.setText("已验证手机：" + SettingRetailEditModel.hidePhoneNumber(phoneNumber));
			} else {
				mToolBar.setTitle("绑定手机号");
				verifyMode = false;
				tvVerifiedPhone.setVisibility(View.GONE);
				etPhone.setVisibility(View.VISIBLE);
				tvBindHint.setVisibility(View.VISIBLE);
				etPhone.setText("");
			}
			// Both modes hide the old-phone field and the list and show the bind layout.
			etOldPhone.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			layoutBind.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
