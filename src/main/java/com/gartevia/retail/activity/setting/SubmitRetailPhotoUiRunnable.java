/*
 * Passes the response of a photo upload to the settings activity's onSubmitResult. When INFO
 * logging is enabled for the SettingActivity tag, it logs entry with the response, then logs exit
 * with the elapsed milliseconds even if the handler throws. Otherwise it calls the handler
 * directly.
 */
package com.gartevia.retail.activity.setting;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitRetailPhotoUiRunnable implements Runnable {
  final SettingActivity_ settingActivity;

  private final BaseResponse response;

  SubmitRetailPhotoUiRunnable(SettingActivity_ settingActivity, BaseResponse response) {
    this.settingActivity = settingActivity;
    this.response = response;
  }

  @Override
  public void run() {
    if (Log.isLoggable("SettingActivity", Log.INFO)) {
      Log.i("SettingActivity", String.format("Entering [void doSubmitRetailPhotoTaskUI(baseResponse = %s)]", response));
      long startTime = System.currentTimeMillis();
      try {
        settingActivity.onSubmitResult(response);
      } finally {
        Log.i("SettingActivity", String.format("Exiting [void doSubmitRetailPhotoTaskUI(BaseResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
      }
    } else {
      settingActivity.onSubmitResult(response);
    }
  }
}
