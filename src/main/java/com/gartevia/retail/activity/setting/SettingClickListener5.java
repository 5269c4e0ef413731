/*
 * Sends clicks to the settings activity's initClick, passing the clicked view along as it arrives.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener5 implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener5(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
