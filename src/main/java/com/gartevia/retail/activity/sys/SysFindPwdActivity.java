/*
 * Password-recovery screen. The send-code button closes the keyboard and runs mValidator over
 * usernameInput (not empty) and phoneInput (exactly 11 characters). On success, a request with the
 * username and mobile goes out through AxHttpClient.get to FindPwdSendCodeHandler, and a
 * CodeCountDownTimer on sendCodeButton is started or replaced based on the time stored under
 * "send_code_time". On failure, the first error with a message is shown. initView also resumes a
 * countdown that was still running when the screen opened.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.util.CodeCountDownTimer;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@EActivity(R.layout.activity_find_pwd)
public class SysFindPwdActivity extends BaseFragmentActivity {

    @ViewById
    @VNotEmpty(message = "请输入用户名", sequence = 1)
    @VOrder(1)
    EditText usernameInput;

    @ViewById
    @VLength(min = 11, max = 11, message = "请输入11位手机号", sequence = 1)
    @VOrder(2)
    EditText phoneInput;

    @ViewById
    Button sendCodeButton;

    CodeCountDownTimer countDownTimer;

    @AfterViews
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("找回密码");
        setSupportActionBar(mToolBar);

        mValidator.setValidationListener(validationListener);

        // Resume the resend countdown if a code was sent recently
        Long diffValue = System.currentTimeMillis() - mApp.getAxConfig().getLong("send_code_time", 0L);
        // A timer resumes only when 0 < elapsed < defaultDuration. For example, with 25 000 ms
        // elapsed it runs for defaultDuration − 25 000 ms, ticking every 1000 ms. A stored 0 gives
        // a huge elapsed value and a future time gives a negative one, so neither starts a timer.
        if (diffValue > 0 && diffValue < CodeCountDownTimer.defaultDuration) {
            countDownTimer = new CodeCountDownTimer(sendCodeButton, null, sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration - diffValue, 1000);
            countDownTimer.start();
        }
    }

    @Override
    @Click({R.id.sendCodeButton})
    public void initClick(View v) {
        closeSoftInput();
        // Any other view routed here only closes the keyboard.
        if(v == sendCodeButton) mValidator.validate();
    }

    /**
     * Must be set on mValidator, which initView does, before validate is called.
     */
    public Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            RequestParams params = new RequestParams();
            params.add("atype", "json");
            params.add("username", usernameInput.getText().toString());
            params.add("mobile", phoneInput.getText().toString());
            params.add("op", "1");
            requestFindPwd(params);

            // If elapsed is above defaultDuration the button is reset and enabled. Otherwise any
            // running timer is cancelled before a new one counts down the rest, so only one timer
            // drives the button.
            Long diffValue = System.currentTimeMillis() - mApp.getAxConfig().getLong("send_code_time", 0L);
            if(diffValue > CodeCountDownTimer.defaultDuration) {
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setEnabled(true);
            } else {
                if( countDownTimer == null ) {
                    countDownTimer = new CodeCountDownTimer(sendCodeButton, null, "获取验证码", CodeCountDownTimer.defaultDuration - diffValue, 1000);
                    countDownTimer.start();
                } else {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    countDownTimer = new CodeCountDownTimer(sendCodeButton, null, "获取验证码", CodeCountDownTimer.defaultDuration - diffValue, 1000);
                    countDownTimer.start();
                }
            }
        }
        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            for (ValidationError error : errors) {
                View view = error.getView();
                String message = error.getMessage();
                if(message != null) {
                    if( view instanceof EditText) {
                        ((EditText) view).setError(message);
                    } else {
                        showMessage(message);
                    }
                    // Only the first error with a non-null message is shown; errors without a
                    // message are skipped.
                    return;
                }
            }
        }
    };

    @Trace
    public void requestFindPwd(RequestParams params) {
        AxHttpClient.get("https://app.shop.example/mapi/store/find/password_new", params, new FindPwdSendCodeHandler(this));
    }
}
