/*
 * Security settings screen with a toolbar and two buttons, one opening the password change screen
 * and one opening the payment password change screen.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysUpdatePaymentPwdActivity_;
import com.gartevia.retail.activity.sys.SysUpdatePwdActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;

/**
 * Module:   设置 - 安全设置
 */
@EActivity(R.layout.activity_setting_security)
public class SettingSecurityActivity extends BaseFragmentActivity {

    /**
     * The generated subclass calls this from onViewChanged after the click listeners are attached.
     */
    @Trace
    @Override
    @AfterViews
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("安全设置");
        setSupportActionBar(mToolBar);
    }

    @Trace
    @Override
    @Click({R.id.btn_pwd_update_entry, R.id.btn_pwd_payment_entry})
    public void initClick(View v) {
        // Dispatch is by view id; a view with any other id does nothing.
        if (v.getId() == R.id.btn_pwd_update_entry) {
            gotoActivity(SysUpdatePwdActivity_.class);
        } else if (v.getId() == R.id.btn_pwd_payment_entry) {
            gotoActivity(SysUpdatePaymentPwdActivity_.class);
        }
    }

}
