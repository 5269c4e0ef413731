package com.gartevia.retail.activity.sys;

/**
 * Runs the activity's doInit on whichever thread executes it.
 */
class LoginInitRunnable implements Runnable {
    final SysLoginActivity_ activity;

    LoginInitRunnable(SysLoginActivity_ sysLoginActivity_) {
        this.activity = sysLoginActivity_;
    }

    @Override
    public void run() {
        this.activity.doInit();
    }
}
