/*
 * Delivers clicks from its view to the settings activity's initClick, the handler shared by all
 * these listeners.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingClickListener6 implements View.OnClickListener {
  final SettingActivity_ settingActivity;

  SettingClickListener6(SettingActivity_ settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    settingActivity.initClick(view);
  }
}
