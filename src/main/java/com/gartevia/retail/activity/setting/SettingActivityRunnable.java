/*
 * Defers a call to the static SettingActivity_.runTask, passing the activity captured when this
 * runnable was built.
 */
package com.gartevia.retail.activity.setting;

class SettingActivityRunnable implements Runnable {
  final SettingActivity_ settingActivity;

  SettingActivityRunnable(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void run() {
    SettingActivity_.runTask(settingActivity);
  }
}
