/*
 * Forwards each click to the settings activity's initClick with the clicked view, so one method
 * handles them all.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
