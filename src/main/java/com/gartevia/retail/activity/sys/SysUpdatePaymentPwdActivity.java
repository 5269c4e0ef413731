/*
 * Screen for setting a payment password: the user requests an SMS or voice verification code, then
 * enters a six-digit password twice plus the code and submits. Clicks go through initClick to
 * runTask, which builds request parameters and calls sendVerifyCode or submitPaymentPassword;
 * submission first passes through mValidator and the validation listener. The time a code was sent
 * is saved in app config so the resend countdown survives leaving and reopening the screen.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.framework.sdk.support.validator.annotation.VConfirmPassword;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sys_update_payment_pwd)
public class SysUpdatePaymentPwdActivity extends BaseFragmentActivity {

    @ViewById
    Button sendCodeButton, submitButton;
    @ViewById
    TextView codeHintView;
    /**
     * Validation order: password first, then confirmation, then code.
     */
    @VPassword(min = 6, message = "请输入6位有效密码", sequence = 1)
    @VOrder(1)
    @ViewById
    EditText passwordEdit;
    @VConfirmPassword(message = "重复密码与输入密码不符", sequence = 1)
    @VOrder(2)
    @ViewById
    EditText confirmPasswordEdit;
    @VLength(min = 6, max = 6, message = "请输入6位有效验证码", sequence = 1)
    @VOrder(3)
    @ViewById
    EditText codeEdit;

    /**
     * Created anew on each successful code send or when a saved countdown is resumed.
     */
    private CodeCountDownTimer codeTimer;

    // 1: request an SMS code, 2: request a voice code, 3: submit the payment password
    private void runTask(int type) {
        // Any exception while building parameters is printed and swallowed, so the screen shows
        // nothing on failure.
        try {
            RequestParams params = new RequestParams();
            // Code requests 1 and 2 differ only by the voice flag; any type other than 1, 2 or 3
            // does nothing.
            if (type == 1) {
                params.put("uid", UserMoudel.getUser().uid);
                params.put("type", 3);
                sendVerifyCode(params);
            } else if (type == 2) {
                params.put("uid", UserMoudel.getUser().uid);
                params.put("type", 3);
                params.put("voice", 1);
                sendVerifyCode(params);
            } else if (type == 3) {
                params.put("pwd", getViewString(passwordEdit));
                params.put("yzm", getViewString(codeEdit));
                submitPaymentPassword(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Lets the validation listener start a task
    static void access$3800(SysUpdatePaymentPwdActivity activity, int type) {
        // Static bridge so the separate validation listener object can call the private runTask.
        activity.runTask(type);
    }

    @Trace
    public void sendVerifyCode(RequestParams params) {
        AxHttpClient.get("http://app.retail.example/mapi/shop/mobile_uid_valicode_for_retail", params, new PaymentPwdResponseHandler(this));
    }

    @UiThread
    @Trace
    public void onCodeSent(BaseResponse response) {
        // Records the send time; initView compares against it to resume the countdown.
        mApp.getAxConfig().setLong("send_code_time", System.currentTimeMillis());
        // The button's current text is passed in as the label to restore; the timer ticks every
        // 1000 ms.
        codeTimer = new CodeCountDownTimer(sendCodeButton, codeHintView, sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration, 1000L);
        codeTimer.start();
        showToast(response.message);
    }

    @Trace
    public void submitPaymentPassword(RequestParams params) {
        AxHttpClient.get(String.format("https://app.retail.example/retailstore/shop/%s/set_withdraw_pwd",
                UserMoudel.getUser().auto_token), params, new PaymentPwdSecondResponseHandler(this));
    }


    public ValidationListener validationListener = new PaymentPwdValidationListener(this);

    @UiThread
    @Trace
    public void onPaymentPasswordSubmitted(BaseResponse response) {
        showToast(response.message);
        // Closes the screen after showing the server message.
        finish();
    }

    @Click({R.id.btn_get_yzm, R.id.btn_submit, R.id.tv_voice})
    @Override
    @Trace
    public void initClick(View view) {
        // Closes the keyboard before any action so toasts and the countdown are visible.
        closeSoftInput();
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                runTask(1);
                break;
            case R.id.tv_voice:
                runTask(2);
                break;
            case R.id.btn_submit:
                // Submit only triggers validation; the request itself starts from the validation
                // listener.
                mValidator.validate();
                break;
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("设置支付密码");
        setSupportActionBar(mToolBar);
        showSoftInput();
        mValidator.setValidationListener(validationListener);
        //如果上次获取验证码还有在有效期内
        Long preTime = System.currentTimeMillis() - mApp.getAxConfig().getLong("send_code_time", (long) 0);
        if (preTime > 0 && preTime < CodeCountDownTimer.defaultDuration) {
            // Resumes with the remaining time, e.g. a duration of 60000 ms and a send 20000 ms ago
            // gives a 40000 ms countdown.
            codeTimer = new CodeCountDownTimer(sendCodeButton, codeHintView, sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration - preTime, 1000L);
            codeTimer.start();
        }
    }

}
