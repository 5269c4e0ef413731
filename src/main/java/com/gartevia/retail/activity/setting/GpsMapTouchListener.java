/*
 * Restores the location icon after the user drags the map. When the finger lifts and the status
 * listener has set mapMoved, it clears the flag, hides the center marker and shows the location
 * icon with its zoom-out animation.
 */
package com.gartevia.retail.activity.setting;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

class GpsMapTouchListener implements BaiduMap.OnMapTouchListener {
  final SettingGPSActivity gpsActivity;

  GpsMapTouchListener(SettingGPSActivity gpsActivity) {
    this.gpsActivity = gpsActivity;
  }

  @Override
  public void onTouch(MotionEvent motionEvent) {
    if (gpsActivity.mapMoved) {
      // Other touch actions, such as moves or the initial press, change nothing while the drag
      // continues.
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        gpsActivity.mapMoved = false;
        gpsActivity.centerIcon.setVisibility(View.GONE);
        gpsActivity.locationIcon.setVisibility(View.VISIBLE);
        gpsActivity.locationIcon.startAnimation(gpsActivity.zoomOutAnimation);
      }
    }
  }
}
