package com.gartevia.retail.activity.sys;

/**
 * Wrapper that starts the launcher task through doLauncherTask.
 */
class LauncherInitRunnable implements Runnable {
    final SysLauncherActivity_ activity;

    LauncherInitRunnable(SysLauncherActivity_ sysLauncherActivity_) {
        this.activity = sysLauncherActivity_;
    }

    @Override
    public void run() {
        this.activity.doLauncherTask();
    }
}
