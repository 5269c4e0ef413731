package com.gartevia.retail.activity.sys;

/**
 * Wrapper that starts the launcher task through access$4200 (the base showSoftInput).
 */
class LauncherInitRunnable implements Runnable {
    final SysLauncherActivity_ activity;

    LauncherInitRunnable(SysLauncherActivity_ sysLauncherActivity_) {
        this.activity = sysLauncherActivity_;
    }

    @Override
    public void run() {
        SysLauncherActivity_.access$4200(this.activity);
    }
}
