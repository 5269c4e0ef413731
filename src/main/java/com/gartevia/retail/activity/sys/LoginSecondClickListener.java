/*
 * Works like LoginClickListener: every click on its views goes straight to the login activity's
 * initClick with the clicked view.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class LoginSecondClickListener implements View.OnClickListener {
    final SysLoginActivity_ activity;

    LoginSecondClickListener(SysLoginActivity_ sysLoginActivity_) {
        this.activity = sysLoginActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
