/*
 * Edits the user's bank card payout details: the holder name, card number, bank and opening area,
 * confirmed by a six-digit verification code. The screen is pre-filled from the bankInfo extra,
 * and the send-code button is enabled only while the four fields are filled; the fields change
 * through typing or through bus events from the area and bank pickers. Sending a code records the
 * send time in config and starts a countdown, so reopening the page can resume the remaining time.
 * Submit runs the annotated validator; a successful save writes the new values back into bankInfo,
 * stores and broadcasts it, then leaves the screen.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysAreaActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.BankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.CodeCountDownTimer;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 银行卡详情
 *
 */
@EActivity(R.layout.activity_finance_account_detail)
public class FinanceAccountDetailActivity extends BaseFragmentActivity {

    /**
     * The VOrder values set the order the validator checks fields in: the holder name, then the
     * card number, then the code.
     */
    @VNotEmpty(message = "请填写持卡人姓名", sequence = 1)
    @VOrder(1)
    @ViewById
    EditText holderNameEdit;

    @VNotEmpty(message = "请输入银行卡号", sequence = 1)
    @VOrder(2)
    @ViewById
    EditText cardNumberEdit;

    @ViewById
    TextView bankNameText;

    @ViewById
    TextView areaText;

    /**
     * min and max are both 6, so only an exact six-character code passes; updateSubmitButton
     * applies the same length rule to the submit button.
     */
    @VLength(max=6,min=6, message = "请输入6位有效验证码", sequence = 1)
    @VOrder(3)
    @ViewById
    EditText verifyCodeEdit;

    @ViewById
    Button sendCodeButton;

    @ViewById
    Button submitButton;

    @ViewById
    TextView countdownText;

    /**
     * Passed in by the caller; a null extra skips pre-filling, and onBankInfoSaved writes the
     * saved values back into this same object.
     */
    @Extra
    RetailBankResponse$BankInfo bankInfo;

    /**
     * Filled from the extra or from a bank event, and checked by isFormComplete, because the bank
     * is picked on another screen rather than typed.
     */
    String bankName;

    /**
     * Set from the extra or from an area event; like bankName, it has no edit field of its own, so
     * the form state is tracked here.
     */
    String bankOpenArea;

    private String bankLogoUrl;

    /**
     * Only a bank event sets this, so after pre-filling alone it stays null until a bank is picked
     * again.
     */
    private String bankCode;

    private CodeCountDownTimer countDownTimer;

    public Validator.ValidationListener validationListener = new AccountDetailValidationListener(this);

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("银行卡设置");
        setSupportActionBar(mToolBar);

        // 显示软键盘
        showSoftInput();

        // mValidator.validate() in initClick reports its result through this listener.
        mValidator.setValidationListener(validationListener);

        // 页面刷新后，恢复定时器
        Long currTime = System.currentTimeMillis();
        // The send time is stored in config rather than in a field, so it survives the activity
        // being recreated; 0 means no code has been sent yet.
        Long oldTime = (Long) mApp.getAxConfig().getLong("send_code_time", 0L);
        Long lastTime = currTime - oldTime;

        // lastTime > 0 excludes a clock that went backwards; for example, with a duration of 60000
        // ms and 15000 ms elapsed, the timer resumes with 45000 ms left, ticking each second.
        if (lastTime > 0 && lastTime < CodeCountDownTimer.defaultDuration) {
            countDownTimer = new CodeCountDownTimer(sendCodeButton, countdownText, sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration - lastTime, 1000);
            countDownTimer.start();
        }

        try {
            if (bankInfo != null) {
                holderNameEdit.setText(bankInfo.finance_bank_name);
                cardNumberEdit.setText(bankInfo.finance_bank_account);
                bankName = bankInfo.finance_bank;
                bankNameText.setText(bankInfo.finance_bank);
                bankOpenArea = bankInfo.finance_bank_open;
                areaText.setText(bankInfo.finance_bank_open);
                bankLogoUrl = bankInfo.logo;
                // Pre-filled values can already complete the form, so the send-code button state
                // is set here too, not only in the text-change handlers.
                if (isFormComplete()) {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setBackgroundResource(R.drawable.cover_green_shape_btn_selector);
                } else {
                    sendCodeButton.setEnabled(false);
                    sendCodeButton.setBackgroundResource(R.drawable.order_red_details_btn_selector);
                }
                // Submit starts disabled even when pre-filled, because a new code must be entered
                // first.
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.retail_cover_btn_selector_light);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initData() {
        try {
            // Bank data is requested in advance so the bank picker has data; initClick refuses to
            // open the picker until it arrives.
            if (BankResponse.BankModel.getBankModels() == null) {
                QGData.doGetBankListTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Click({R.id.choicearea, R.id.choicebank, R.id.sendCodeButton, R.id.countdownText, R.id.submitButton})
    @Trace
    public void initClick(View view) {
        closeSoftInput();
        // The soft keyboard is closed first so it does not stay over the picker screens opened
        // below.
        switch (view.getId()) {
            case R.id.choicearea:
                new Bundle().putBoolean("isShowR", false);
                gotoActivity(SysAreaActivity_.class);
                break;
            case R.id.choicebank:
                // 选择银行
                if (BankResponse.BankModel.getBankModels() != null) {
                    gotoActivity(FinanceBankListActivity_.class);
                } else {
                    showToast("数据获取中，请稍候再试！");
                }
                break;
            case R.id.sendCodeButton:
                // Action 1 requests a code; action 3, from the countdown text, requests the same
                // code with the voice flag set.
                dispatchRequest(1);
                break;
            case R.id.countdownText:
                dispatchRequest(3);
                break;
            case R.id.submitButton:
                // Validation does not send the save request here; its outcome goes to the listener
                // registered in initView.
                mValidator.validate();
                break;
            default:
                break;
        }
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        try {

            // Each event is checked on its own, so one event can update the area, the bank or
            // neither; a null payload leaves the old value.
            if (QGEvent.match(2)) {
                AreaModel.CustomAreaEditModel area = (AreaModel.CustomAreaEditModel) QGEvent.get(0);
                if (area != null) {
                    bankOpenArea = area.c_name;
                    areaText.setText(bankOpenArea);
                }
            }

            if (QGEvent.match(51)) {
                BankResponse.BankModel bank = (BankResponse.BankModel) QGEvent.get(0);
                if (bank != null) {
                    bankName = bank.name;
                    bankLogoUrl = bank.logo;
                    bankCode=bank.code;
                    bankNameText.setText(bankName);
                }
            }

            // The button state is rechecked after any event, because the picked area or bank can
            // complete the form.
            if (isFormComplete()) {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setBackgroundResource(R.drawable.cover_green_shape_btn_selector);
            } else {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setBackgroundResource(R.drawable.order_red_details_btn_selector);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This handler only changes the submit button while the other four fields are filled;
     * otherwise the button keeps its previous state.
     */
    @AfterTextChange(R.id.verifyCodeEdit)
    public void updateSubmitButton(Editable s){
        if(isFormComplete()){
            if(s.toString().length()==6){
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.cover_green_shape_btn_selector);
            }else{
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.retail_cover_btn_selector_light);
            }
        }
    }

    @AfterTextChange(R.id.cardNumberEdit)
    public void onCardNumberChanged(Editable s){
        if (isFormComplete()) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setBackgroundResource(R.drawable.cover_green_shape_btn_selector);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setBackgroundResource(R.drawable.order_red_details_btn_selector);
        }
    }

    @AfterTextChange(R.id.holderNameEdit)
    public void onHolderNameChanged(Editable s){
        if (isFormComplete()) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setBackgroundResource(R.drawable.cover_green_shape_btn_selector);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setBackgroundResource(R.drawable.order_red_details_btn_selector);
        }
    }

    /**
     * Holder name, bank, area and card number must all be non-empty; the verification code is not
     * part of this check.
     */
    private boolean isFormComplete() {
        return !(AxStringUtil.isEmpty(getViewString(holderNameEdit)) ||
                AxStringUtil.isEmpty(bankName) ||
                AxStringUtil.isEmpty(bankOpenArea) ||
                AxStringUtil.isEmpty(getViewString(cardNumberEdit)));
    }

    /**
     * Builds the request parameters for one action: 1 sends a code, 3 sends a voice code, and 2
     * saves the bank details, including the typed code under the yzm key. Any exception, such as a
     * missing user, is printed and the request is not sent.
     */
    void dispatchRequest(int actionType) {
        try {
            RequestParams params = new RequestParams();
            if (actionType == 1) {
                params.put("uid", UserResponse.UserMoudel.getUser().uid);
                // Both code requests use type 3; they differ only in the voice parameter.
                params.put("type", 3);
                postVerifyCode(params);
            } else if (actionType == 3) {
                params.put("uid", UserResponse.UserMoudel.getUser().uid);
                params.put("type", 3);
                params.put("voice",1);
                postVerifyCode(params);
            } else if (actionType == 2) {
                params.put("finance_bank", bankName);
                params.put("finance_bank_name", getViewString(holderNameEdit));
                params.put("finance_bank_account", getViewString(cardNumberEdit));
                params.put("finance_bank_open", bankOpenArea);
                // Stays null until a bank is picked, so a save that follows only pre-filling sends
                // no bank code value.
                params.put("finance_bank_code", bankCode);
                params.put("yzm", getViewString(verifyCodeEdit));
                postBankInfo(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void postVerifyCode(RequestParams parmas) {
        // The response handler gets this activity and reports back through onVerifyCodeSent, which
        // runs on the UI thread.
        AxHttpClient.get("http://app.shop.example/mapi/store/mobile_uid_valicode_for_retail", parmas,
                new AccountDetailPrimaryResponseHandler(this));
    }

    @Trace
    @UiThread
    public void onVerifyCodeSent(BaseResponse response) {
        // Saving the time before starting the countdown is what lets initView resume a countdown
        // that is still running.
        mApp.getAxConfig().setLong("send_code_time",System.currentTimeMillis());
        // The countdown receives the button's current label, which it can use when it finishes.
        countDownTimer = new CodeCountDownTimer(sendCodeButton, countdownText, sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration, 1000);
        countDownTimer.start();
        showToast(response.message);
    }

    @Trace
    public void postBankInfo(RequestParams parmas) {
        // The user's auto_token is placed in the request path through String.format, and the other
        // fields go in the query parameters.
        AxHttpClient.get(String.format("https://app.shop.example/retailstore/store/%s/save_bank_info", UserResponse.UserMoudel.getUser().auto_token), parmas,
                new AccountDetailSecondaryResponseHandler(this));
    }

    @Trace
    @UiThread
    public void onBankInfoSaved(BaseResponse response) {
        // The extra is updated in place with the values that were just sent, so pre-filling the
        // next time matches the saved data.
        bankInfo.finance_bank=bankName;
        bankInfo.finance_bank_name=getViewString(holderNameEdit);
        bankInfo.finance_bank_account=getViewString(cardNumberEdit);
        bankInfo.finance_bank_open=bankOpenArea;
        bankInfo.logo=bankLogoUrl;
        // The bank info is stored through RetailBankResponse before the event is posted, so any
        // code that handles event 53 can read the new value.
        RetailBankResponse.setBankInfo(bankInfo);
        QGEvent.post(53,bankInfo);
        showToast(response.message);
        // Closing the screen only after the toast and the event means the caller has already
        // received the update when it resumes.
        onBackPressed();
    }
}
