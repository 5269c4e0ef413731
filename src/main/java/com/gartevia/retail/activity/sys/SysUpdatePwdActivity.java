/*
 * Lets a logged-in user change the login password by entering the old one and the new one twice.
 * The submit click only runs the validator, with validationListener attached in initView.
 * submitPassword sends a GET request with the user's auto_token in the path. onPasswordUpdated
 * ends the local session and sends the user to the login screen.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.framework.sdk.support.validator.annotation.VConfirmPassword;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UserResponse.UserLoginMoudel;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sys_update_pwd)
public class SysUpdatePwdActivity extends BaseFragmentActivity {

    @ViewById
    Button submitButton;
    /**
     * The validators run in this order: the old password must not be empty, the new one needs at
     * least 6 characters of any kind, and the confirmation must match the new one.
     */
    @VNotEmpty(message = "请输入6位以上有效密码", sequence = 1)
    @VOrder(1)
    @ViewById
    EditText oldPasswordEdit;
    @VPassword(min = 6, scheme = VPassword.Scheme.ANY, message = "请输入6位以上有效密码", sequence = 1)
    @VOrder(2)
    @ViewById
    EditText newPasswordEdit;
    @VConfirmPassword(message = "重复密码与输入密码不符", sequence = 1)
    @VOrder(3)
    @ViewById
    EditText confirmPasswordEdit;

    @Trace
    public void submitPassword(RequestParams params) {
        // The params arrive already filled; this method only adds the token to the path and
        // attaches PwdResponseHandler.
        AxHttpClient.get(String.format("http://app.retail.example/mapi/shop/%s/update_password",
                UserMoudel.getUser().auto_token), params, new PwdResponseHandler(this));
    }

    @UiThread
    @Trace
    public void onPasswordUpdated(BaseResponse response) {
        // Push is stopped and both stored user records are cleared before the navigation, so that
        // data is gone by the time the login screen starts. Events 54 and 36 are posted in that
        // order.
        JPushInterface.stopPush(getApplicationContext());
        UserMoudel.clearUserMoudel();
        UserLoginMoudel.clearUserLoginMoudel();
        QGEvent.post(54);
        QGEvent.post(36);
        showToast(response.message);
        gotoActivity(SysLoginActivity_.class);
        finish();
    }

    @Click(R.id.submitButton)
    @Override
    @Trace
    public void initClick(View view) {
        closeSoftInput();
        // The view is compared by identity with submitButton; a click from any other view only
        // closes the keyboard.
        if (view == submitButton) {
            mValidator.validate();
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("修改密码");
        setSupportActionBar(mToolBar);
        showSoftInput();
        // validationListener is declared further down but already holds its value here, because
        // field initializers run when the activity is constructed.
        mValidator.setValidationListener(validationListener);
    }

    public ValidationListener validationListener = new PwdValidationListener(this);

}
