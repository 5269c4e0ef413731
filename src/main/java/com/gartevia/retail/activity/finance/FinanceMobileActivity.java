/*
 * Runs the phone-verification screen that gates two bank-account changes: turning on automatic
 * withdrawal and unbinding the withdrawal card. A code request by SMS or voice goes through
 * dispatchAction to doGetYZMTask. onYzmSent then records the send time in config and starts a
 * countdown on both send controls, and initView resumes that countdown if the screen is reopened
 * before it ends. Actions 3 and 4 send the entered code, and their success callbacks update the
 * cached RetailBankResponse bank info, post a QGEvent, show a dialog and close the screen about a
 * second later.
 */
package com.gartevia.retail.activity.finance;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.financebymobile)
public class FinanceMobileActivity extends BaseFragmentActivity {

	/**
	 * Validation requires exactly six characters; dispatchAction reads the same text again as the
	 * yzm parameter for actions 3 and 4.
	 */
	@VLength(max = 6, min = 6, message = "请输入6位有效验证码", sequence = 1)
	@VOrder(3)
	@ViewById
	EditText codeInput;
	// 发送验证码
	@ViewById
	Button sendCodeButton;
	// 语音接收验证码
	@ViewById
	TextView voiceButton;
	@ViewById
	Button submitButton;

	@Extra
	int taskCode;

	/**
	 * Created either in initView to resume a countdown or in onYzmSent to start a fresh one; it is
	 * given both send controls, so the SMS and voice options count down together.
	 */
	private CodeCountDownTimer countDownTimer;

	// 1: code by SMS, 2: code by voice, 3: enable auto withdraw, 4: unbind bank card
	protected void dispatchAction(int action) {
		// Any exception while building or sending, such as a missing current user, is caught and
		// printed, and no request is sent.
		try {
			RequestParams params = new RequestParams();
			switch (action) {
			case 1:
				params.put("uid", UserResponse.UserMoudel.getUser().uid);
				params.put("type", 3);
				doGetYZMTask(params);
				break;

			case 2:
				params.put("uid", UserResponse.UserMoudel.getUser().uid);
				params.put("type", 3);
				// Identical to the SMS request except for voice=1.
				params.put("voice", 1);
				doGetYZMTask(params);
				break;

			case 3:
				// Requests type 2; onAutoWithdrawSet stores the same value as withdraw_type once
				// the server accepts.
				params.put("type", 2);
				params.put("yzm", getViewString(codeInput));
				doSubmitAutoWithdrawTask(params);
				break;

			case 4:
				// No uid is sent for this action; the user's auto_token goes into the URL path in
				// doSubmitUnwrapBankCardTask instead.
				params.put("del", 1);
				params.put("yzm", getViewString(codeInput));
				doSubmitUnwrapBankCardTask(params);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Validator.ValidationListener validationListener = new MobileValidationListener(
			this);

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0);
		mToolBar.setTitle("手机验证");
		setSupportActionBar(mToolBar);
		showSoftInput();
		
		mValidator.setValidationListener(validationListener);
		// Milliseconds since the last successful send; the stored time defaults to 0 when nothing
		// was sent. The timeDiff>0 check skips a stored time that lies in the future, for example
		// after a clock change. Example: a send 20000 ms ago with a longer duration restarts the
		// timer for defaultDuration - 20000 ms.
		Long timeDiff=System.currentTimeMillis()
		- mApp.getAxConfig().getLong("send_code_time", 0L);
		if (timeDiff>0&&timeDiff<CodeCountDownTimer.defaultDuration) {
			countDownTimer = new CodeCountDownTimer(sendCodeButton, voiceButton,
					sendCodeButton.getText().toString(),CodeCountDownTimer.defaultDuration - timeDiff, 1000);
			countDownTimer.start();
		}
		
	}

	@Override
	@Click({ R.id.sendCodeButton, R.id.voiceButton, R.id.submitButton })
	@Trace
	public void initClick(View v) {
		closeSoftInput();
		switch (v.getId()) {
		case R.id.sendCodeButton:
			dispatchAction(1);
			break;
		case R.id.voiceButton:
			dispatchAction(2);
			break;
		case R.id.submitButton:
			// Only validates here; no request for action 3 or 4 is sent from this method.
			mValidator.validate();
			break;
		default:
			break;
		}
	}

	
	
	@Trace
	public void doGetYZMTask(RequestParams params) {
		AxHttpClient.get("https://app.retail-shop.example/mapi/store/mobile_uid_valicode_for_retail", params,
				new MobilePrimaryResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onYzmSent(BaseResponse response) {
		// Saving the send time is what lets initView resume the countdown after the screen is
		// recreated.
		mApp.getAxConfig().setLong("send_code_time", System.currentTimeMillis());
		countDownTimer = new CodeCountDownTimer(sendCodeButton, voiceButton,
				sendCodeButton.getText().toString(),
				CodeCountDownTimer.defaultDuration, 1000);
		countDownTimer.start();
		showToast(response.message);
	}

	@Trace
	public void doSubmitAutoWithdrawTask(RequestParams params) {
		String url = String.format("https://app.retail-shop.example/retailstore/store/%s/auto_withdraw",
				UserResponse.UserMoudel.getUser().auto_token);
		AxHttpClient.get(url, params, new MobileSecondaryResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onAutoWithdrawSet(BaseResponse response) {
		AlertDialog.Builder builder = new AlertDialog.Builder(FinanceMobileActivity.this);
		View view = View.inflate(FinanceMobileActivity.this, R.layout.common_showdialog, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_content);
		tv.setText("验证通过，成功设置自动提现！");
		builder.setView(view);
		builder.show();
		
		// Updates the shared cached bank info so other screens see automatic withdrawal on; event
		// 52 is what FinanceWithdrawActivity.initEvent matches to hide its manual-withdraw
		// controls and switch its toggle on.
		RetailBankResponse$BankInfo info = RetailBankResponse.getBankInfo();
		info.withdraw_type = 2;
		RetailBankResponse.setBankInfo(info);
		QGEvent.post(52);

		finishDelayed();
	}

	@Trace
	public void doSubmitUnwrapBankCardTask(RequestParams params) {
		String url = String.format("https://app.retail-shop.example/retailstore/store/%s/del_bank_info",
				UserResponse.UserMoudel.getUser().auto_token);
		AxHttpClient.get(url, params, new MobileTertiaryResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onUnwrapBankCardSuccess(BaseResponse response) {
		// Clears every cached card field to an empty string and sets withdraw_type back to 1, then
		// posts event 53 carrying the updated info.
		RetailBankResponse$BankInfo info = RetailBankResponse.getBankInfo();
		info.finance_bank = "";
		info.finance_bank_name = "";
		info.finance_bank_account = "";
		info.finance_bank_open = "";
		info.logo = "";
		info.withdraw_type = 1;
		RetailBankResponse.setBankInfo(info);
		QGEvent.post(53, info);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(
				FinanceMobileActivity.this);
		View view = View.inflate(FinanceMobileActivity.this,
				R.layout.common_showdialog, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_content);
		tv.setText("验证通过，成功解除绑定！");
		builder.setView(view);
		builder.show();
		finishDelayed();
	}

	/**
	 * Gives the success dialog about a second on screen before the activity finishes; the subclass
	 * overrides this to post the call through a main-thread handler after 1000 ms.
	 */
	@UiThread(delay = 1000)
	public void finishDelayed() {
		finish();
	}
}
