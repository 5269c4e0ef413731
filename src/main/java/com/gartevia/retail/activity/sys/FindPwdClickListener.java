/*
 * Forwards every click on the views it is registered with to the activity's initClick, passing the
 * clicked view unchanged.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class FindPwdClickListener implements View.OnClickListener {
    final SysFindPwdActivity_ activity;

    FindPwdClickListener(SysFindPwdActivity_ sysFindPwdActivity_) {
        this.activity = sysFindPwdActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
