/*
 * Routes a click to the settings activity's initClick, which gets the view and picks the action
 * from it.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener3 implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener3(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
