/*
 * Runs the balance-withdrawal screen: it shows the balance passed in, takes or fills in an amount,
 * submits a withdrawal and toggles automatic withdrawal. Submitting runs the validator on the
 * amount. dispatchStep(1) builds the request from the amount, an MD5 of payPassword and the cached
 * bank account, and onWithdrawSuccess lowers the cached balance and opens the success screen.
 * Turning automatic withdrawal off goes through dispatchStep(2) and onAutoWithdrawDisabled, while
 * turning it on arrives as QGEvent 52, posted by FinanceMobileActivity after phone verification.
 * Both paths flip the toggle and the manual-withdraw controls together.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.ui.toogle_button.ToggleButton;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.Md5Util;
import com.gartevia.retail.views.paykeyboard.DialogWidget;
import com.gartevia.retail.views.paykeyboard.PayPasswordView_;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.finance_withdraw)
public class FinanceWithdrawActivity extends BaseFragmentActivity {

	@ViewById
	TextView balanceView;

	@Extra
	Double balance;
	@ViewById
	Button confirmButton;
	@ViewById
	RelativeLayout bankInfoLayout;
	@VNotEmpty(message = "请输入提现金额", sequence = 1)
	@VOrder(1)
	@ViewById
	EditText amountInput;
	/**
	 * Defaults to 1 when the extra is absent; initView treats 1 as automatic withdrawal off and
	 * any other value as on.
	 */
	@Extra
	Integer toggleState = 1;

	@ViewById
	ToggleButton withdrawToggle;

	/**
	 * Kept in step with the amount field by onAmountTextChanged and re-read in dispatchStep;
	 * onWithdrawSuccess parses it to adjust the balance.
	 */
	private String amountText;

	DialogWidget payPasswordDialog;
	
	protected View createPayPasswordView() {
		return PayPasswordView_.build(mContext, new WithdrawPayPasswordListener(this));
	}
	
	String payPassword;
	
	// 1: submit withdraw, 2: turn off auto withdraw
	void dispatchStep(int step) {
		try {
			RequestParams params = new RequestParams();
			switch (step) {
			case 1:
				params.put("token",
						UserResponse.UserMoudel.getUser().auto_token);
				amountText = getViewString(amountInput);
				params.put("amount", amountText);
				// payPassword is hashed before sending, and pwd is only added when Md5Util returns
				// a non-empty string.
				String md5Pwd = Md5Util.md5(payPassword);
				if (!AxStringUtil.isEmpty(md5Pwd)) {
					params.put("pwd", md5Pwd);
				}
				RetailBankResponse$BankInfo info = RetailBankResponse
						.getBankInfo();
				// Without cached bank info the request goes out without finance_bank_account.
				if (info != null) {
					params.put("finance_bank_account",
							info.finance_bank_account);
				}
				doSubmitWithdrawTask2(params);
				break;

			case 2:
				// type 1 matches the withdraw_type that onAutoWithdrawDisabled stores on success.
				params.put("type", 1);
				doDisableAutoWithdrawTask(params);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterTextChange(R.id.edit_blance)
	public void onAmountTextChanged(Editable s) {
		amountText = s.toString();
		// A lone decimal point is cleared. setText fires this method again with an empty string,
		// which fails the check, so it does not loop. Example: typing "." first empties the field,
		// while "0." is kept.
		if (amountText.equals(".")) {
			amountText = "";
			amountInput.setText(amountText);
		}
	}

	public Validator.ValidationListener validationListener = new WithdrawValidationListener(
			this);

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0);
		mToolBar.setTitle("余额提现");
		setSupportActionBar(mToolBar);
		showSoftInput();
		mValidator.setValidationListener(validationListener);

		try {
			// A null balance extra throws here, and the catch then skips the toggle setup and its
			// listener too.
			balanceView.setText(balance.toString() + "元");

			// Toggle off shows the bank info, amount field and confirm button; toggle on hides
			// them.
			if (toggleState == 1) {
				withdrawToggle.setToggleOff();
				setControlsVisibility(View.VISIBLE);
			} else {
				withdrawToggle.setToggleOn();
				setControlsVisibility(View.GONE);
			}

			withdrawToggle.setOnToggleChanged(new WithdrawToggleListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@Click({ R.id.tv_tixian_all, R.id.btn_submit })
	@Trace
	public void initClick(View v) {
		closeSoftInput();
		switch (v.getId()) {
		case R.id.btn_submit:
			mValidator.validate();
			break;
		case R.id.tv_tixian_all:
			// Fills the field with the full balance; the text-change handler then updates
			// amountText.
			amountInput.setText(balance.toString());
			break;
		default:
			break;
		}
	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent event) {
		try {
			// The reverse of onAutoWithdrawDisabled: hides the manual controls and sets the toggle
			// on.
			if (event.match(52)) {
				setControlsVisibility(View.GONE);
				withdrawToggle.setToggleOn();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setControlsVisibility(int state) {
		bankInfoLayout.setVisibility(state);
		amountInput.setVisibility(state);
		confirmButton.setVisibility(state);
		
	}

	@Trace
	public void doSubmitWithdrawTask2(RequestParams params) {
		AxHttpClient.get("https://app.retail-shop.example/huodong/index.php/autowithdraw/withdrawapply", params,
				new WithdrawPrimaryResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onWithdrawSuccess(BaseResponse response) {
		RetailBankResponse$BankInfo info = RetailBankResponse.getBankInfo();
		// Example: a cached balance of 100.0 and amount "30.5" leave 69.5; an amount of 120 would
		// give -20, which is clamped to 0 below.
		info.balance = info.balance - Double.valueOf(amountText);
		if (info.balance < 0) {
			info.balance = 0d;
		}
		RetailBankResponse.setBankInfo(info);

		Bundle bundle = new Bundle();
		// The success screen receives the withdrawn amount, not the remaining balance, under the
		// key mBlance.
		bundle.putDouble("mBlance", Double.valueOf(amountText));
		gotoActivity(FinanceWithdrawSuccessActivity_.class, bundle);
		finish();
	}

	@Trace
	public void doDisableAutoWithdrawTask(RequestParams params) {
		String url = String.format("https://app.retail-shop.example/retailstore/store/%s/auto_withdraw",
				UserResponse.UserMoudel.getUser().auto_token);
		AxHttpClient.get(url, params, new WithdrawSecondaryResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onAutoWithdrawDisabled(BaseResponse response) {
		RetailBankResponse$BankInfo info = RetailBankResponse.getBankInfo();
		info.withdraw_type = 1;
		RetailBankResponse.setBankInfo(info);

		// Shows the manual controls again and sets the toggle off, undoing initEvent's handling of
		// event 52.
		setControlsVisibility(View.VISIBLE);
		withdrawToggle.setToggleOff();
	}
}
