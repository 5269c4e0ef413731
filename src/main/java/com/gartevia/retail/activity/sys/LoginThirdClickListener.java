/*
 * Also identical in behaviour to LoginClickListener: each click is handed, with its view, to the
 * login activity's initClick.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class LoginThirdClickListener implements View.OnClickListener {
    final SysLoginActivity_ activity;

    LoginThirdClickListener(SysLoginActivity_ sysLoginActivity_) {
        this.activity = sysLoginActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
