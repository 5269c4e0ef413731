/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdateFactory, which no registry serves. Own code,
 * written from the one call the app makes: newLatLngZoom(LatLng, float) in SettingGPSActivity.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

	private MapStatusUpdateFactory() {
	}

	public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new MapStatusUpdate(latLng, zoom);
	}
}
