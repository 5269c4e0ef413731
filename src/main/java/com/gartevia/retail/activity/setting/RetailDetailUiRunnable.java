/*
 * Delivers a loaded retail detail response to the settings activity's onRetailDetailLoaded. When
 * INFO logging is enabled for the SettingActivity tag, the call is wrapped in entry and exit log
 * lines, with the elapsed milliseconds added to the exit line. Otherwise the handler is called
 * directly.
 */
package com.gartevia.retail.activity.setting;

import android.util.Log;

import com.gartevia.retail.entity.response.RetailDetailResponse;

class RetailDetailUiRunnable implements Runnable {
  final SettingActivity_ settingActivity;

  private final RetailDetailResponse retailDetailResponse;

  RetailDetailUiRunnable(SettingActivity_ settingActivity,
      RetailDetailResponse retailDetailResponse) {
    this.settingActivity = settingActivity;
    this.retailDetailResponse = retailDetailResponse;
  }

  @Override
  public void run() {
    if (Log.isLoggable("SettingActivity", Log.INFO)) {
      Log.i("SettingActivity", String.format("Entering [void doGetRetailDetailTaskUI(response = %s)]", retailDetailResponse));
      long startTime = System.currentTimeMillis();
      try {
        settingActivity.onRetailDetailLoaded(retailDetailResponse);
      } finally {
        Log.i("SettingActivity", String.format("Exiting [void doGetRetailDetailTaskUI(RetailDetailResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
      }
    } else {
      settingActivity.onRetailDetailLoaded(retailDetailResponse);
    }
  }
}
