/*
 * Stand-in for the Baidu Map SDK's MapStatus, which no registry serves: the map's centre (target)
 * and zoom level at one moment. Own code, written from the app's callers
 * (BaiduMap.getMapStatus().target, the status-change callbacks).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
