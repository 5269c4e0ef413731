package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

/**
 * Runs the base handleLoginResult (through access$5600) with the captured login responses, tracing entry, exit and timing when
 * enabled.
 */
class LoginUiRunnable implements Runnable {
    private final BaseResponse baseResponse;
    final SysLoginActivity_ activity;
    private final UserResponse userResponse;

    LoginUiRunnable(SysLoginActivity_ sysLoginActivity_, UserResponse userResponse, BaseResponse baseResponse) {
        this.activity = sysLoginActivity_;
        this.userResponse = userResponse;
        this.baseResponse = baseResponse;
    }

    @Override
    public void run() {
        // 4 is Log.INFO: trace entry, exit and duration only when info logging is enabled
        if (Log.isLoggable("SysLoginActivity", 4)) {
            Log.i("SysLoginActivity", String.format("Entering [void doUserLoginUI(userResponse = %s, baseResponse = %s)]", new Object[]{this.userResponse, this.baseResponse}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                SysLoginActivity_.access$5600(this.activity, this.userResponse, this.baseResponse);
            } finally {
                Log.i("SysLoginActivity", String.format("Exiting [void doUserLoginUI(UserResponse, BaseResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            // The same call, untraced, when info logging is off.
            SysLoginActivity_.access$5600(this.activity, this.userResponse, this.baseResponse);
        }
    }
}
