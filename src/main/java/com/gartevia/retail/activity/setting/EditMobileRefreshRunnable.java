/*
 * Runnable holding one activity reference; each run passes that activity to the static
 * invokeRefreshView helper on the activity's class.
 */
package com.gartevia.retail.activity.setting;

class EditMobileRefreshRunnable implements Runnable {
    final SettingRetailDetailEditMoblieActivity_ activity;
    EditMobileRefreshRunnable(SettingRetailDetailEditMoblieActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        SettingRetailDetailEditMoblieActivity_.invokeRefreshView(activity);
    }
}
