/*
 * Runnable that, when run, passes its stored activity to the activity class's static
 * invokeDismissDialog helper, so the call can be posted for later.
 */
package com.gartevia.retail.activity.setting;

class EditMobileDismissRunnable implements Runnable {
    final SettingRetailDetailEditMoblieActivity_ activity;
    EditMobileDismissRunnable(SettingRetailDetailEditMoblieActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        SettingRetailDetailEditMoblieActivity_.invokeDismissDialog(activity);
    }
}
