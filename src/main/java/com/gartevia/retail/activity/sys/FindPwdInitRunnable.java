package com.gartevia.retail.activity.sys;

/**
 * Runs the activity's showSoftInput on whichever thread executes it.
 */
class FindPwdInitRunnable implements Runnable {
    final SysFindPwdActivity_ activity;

    FindPwdInitRunnable(SysFindPwdActivity_ sysFindPwdActivity_) {
        this.activity = sysFindPwdActivity_;
    }

    @Override
    public void run() {
        this.activity.showSoftInput();
    }
}
