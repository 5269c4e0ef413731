package com.gartevia.retail.activity.sys;

/**
 * Runs the base showSoftInput (through access$3800) on whichever thread executes it.
 */
class LoginInitRunnable implements Runnable {
    final SysLoginActivity_ activity;

    LoginInitRunnable(SysLoginActivity_ sysLoginActivity_) {
        this.activity = sysLoginActivity_;
    }

    @Override
    public void run() {
        SysLoginActivity_.access$3800(this.activity);
    }
}
