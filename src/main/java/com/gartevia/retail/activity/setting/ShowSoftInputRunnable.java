/*
 * Runnable that hands its activity to the static invokeSuperShowSoftInput helper, which calls the
 * superclass showSoftInput.
 */
package com.gartevia.retail.activity.setting;

class ShowSoftInputRunnable implements Runnable {
    final SettingRetailDetailMainActivity_ activity;
    ShowSoftInputRunnable(SettingRetailDetailMainActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        SettingRetailDetailMainActivity_.invokeSuperShowSoftInput(activity);
    }
}
