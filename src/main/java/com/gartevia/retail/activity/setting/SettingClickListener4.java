/*
 * Hands each click on the attached view to the settings activity's initClick without any handling
 * of its own.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener4 implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener4(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
