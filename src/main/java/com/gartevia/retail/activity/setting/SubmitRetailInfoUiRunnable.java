/*
 * Hands the result of submitting retail info to the settings activity's onSettingSaved, the same
 * method the HTTP update handler calls for an accepted save. When INFO logging is enabled for the
 * SettingActivity tag, the call is wrapped in entry and exit logs, with the duration in
 * milliseconds.
 */
package com.gartevia.retail.activity.setting;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitRetailInfoUiRunnable implements Runnable {
  final SettingActivity_ settingActivity;

  private final BaseResponse response;

  SubmitRetailInfoUiRunnable(SettingActivity_ settingActivity, BaseResponse response) {
    this.settingActivity = settingActivity;
    this.response = response;
  }

  @Override
  public void run() {
    if (Log.isLoggable("SettingActivity", Log.INFO)) {
      Log.i("SettingActivity", String.format("Entering [void doSubmitRetailInfoTaskUI(baseResponse = %s)]", response));
      long startTime = System.currentTimeMillis();
      try {
        settingActivity.onSettingSaved(response);
      } finally {
        Log.i("SettingActivity", String.format("Exiting [void doSubmitRetailInfoTaskUI(BaseResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
      }
    } else {
      settingActivity.onSettingSaved(response);
    }
  }
}
