/*
 * Runs a picture upload in the background by calling the settings activity's uploadPictures with
 * the given parameter map. The id, delay and tag go to BackgroundExecutor.Task, which uses them to
 * schedule the run. When INFO logging is enabled, entry, exit and duration are logged around the
 * call.
 */
package com.gartevia.retail.activity.setting;

import android.util.Log;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

class SubmitRetailPhotoTask extends BackgroundExecutor.Task {
  final SettingActivity_ settingActivity;

  private final Map paramsMap;

  SubmitRetailPhotoTask(SettingActivity_ settingActivity, String id, int delay, String tag,
      Map paramsMap) {
    super(id, delay, tag);
    this.settingActivity = settingActivity;
    this.paramsMap = paramsMap;
  }

  @Override
  public void execute() {
    try {
      if (Log.isLoggable("SettingActivity", Log.INFO)) {
        Log.i("SettingActivity", String.format("Entering [void doSubmitRetailPhotoTask(paramsMap = %s)]", paramsMap));
        long startTime = System.currentTimeMillis();
        try {
          settingActivity.uploadPictures(paramsMap);
        } finally {
          Log.i("SettingActivity", String.format("Exiting [void doSubmitRetailPhotoTask(Map<String,String>)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
        }
      } else {
        settingActivity.uploadPictures(paramsMap);
      }
    } catch (Throwable throwable) {
      // Any throwable, errors included, is passed to the default uncaught-exception handler rather
      // than left to escape the executor thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
