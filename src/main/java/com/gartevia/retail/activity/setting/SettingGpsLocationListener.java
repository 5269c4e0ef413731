/*
 * Receives location updates for the GPS settings screen and shows each usable fix on the
 * activity's map. It reads and writes the activity's fields directly: the map, the baiduGeo
 * record, the gpsRequested flag, the location client and autoCenter.
 */
package com.gartevia.retail.activity.setting;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.gartevia.retail.app.map.BDLocationClient;

class SettingGpsLocationListener implements BDLocationClient.OnLocationListener {

	final SettingGPSActivity activity;

	SettingGpsLocationListener(SettingGPSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnUpdateLocation() {
		activity.showToast("");
	}

	@Override
	public void OnUpdateLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		try {
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(0).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			activity.baiduMap.setMyLocationData(locData);

			// The map is re-centred only when the stored latitude equals "0" or a GPS request is
			// pending, and the flag is cleared so later updates leave the map where it is.
			if (activity.baiduGeo.lat.equals("0") || activity.gpsRequested) {
				activity.gpsRequested = false;
				LatLng pt = new LatLng(location.getLatitude(),
						location.getLongitude());
				activity.moveMapTo(pt);
			}
			// Locating stops after one handled update, but a null location returns early and
			// leaves the client running.
			activity.locationClient.stopLocation();
			activity.autoCenter = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
