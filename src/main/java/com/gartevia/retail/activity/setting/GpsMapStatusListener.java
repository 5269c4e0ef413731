/*
 * Keeps the GPS settings screen in step with a Baidu map. When a move starts while autoCenter is
 * off, it sets mapMoved and swaps the location icon for an animated center marker. When any move
 * finishes, it copies the map's current center into the activity's latitude and longitude fields.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

class GpsMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
  final SettingGPSActivity gpsActivity;

  GpsMapStatusListener(SettingGPSActivity gpsActivity) {
    this.gpsActivity = gpsActivity;
  }

  @Override
  public void onMapStatusChange(com.baidu.mapapi.map.MapStatus mapStatus) {
    // 地图状态发生变化
  }

  @Override
  public void onMapStatusChangeFinish(com.baidu.mapapi.map.MapStatus mapStatus) {
    // The coordinates are read from the map's live status, so the stored values are the point
    // under the screen center.
    LatLng ll = gpsActivity.baiduMap.getMapStatus().target;
    gpsActivity.latitude = ll.latitude;
    gpsActivity.longitude = ll.longitude;
  }

  @Override
  public void onMapStatusChangeStart(com.baidu.mapapi.map.MapStatus mapStatus) {
    // Moves made while autoCenter is set do not flip mapMoved, so the touch listener leaves their
    // icons alone.
    if (!gpsActivity.autoCenter) {
      gpsActivity.mapMoved = true;
      gpsActivity.locationIcon.setVisibility(View.GONE);
      gpsActivity.centerIcon.setVisibility(View.VISIBLE);
      gpsActivity.centerIcon.startAnimation(gpsActivity.zoomInAnimation);
    }
  }

}
