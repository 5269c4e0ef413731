/*
 * Passes clicks on its view to the settings activity's initClick, sharing that single handler with
 * the other listeners.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener2 implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener2(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
