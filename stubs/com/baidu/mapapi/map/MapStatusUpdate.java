/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate, which no registry serves: a pending change of
 * the map's centre and zoom, made by MapStatusUpdateFactory and applied by
 * BaiduMap.animateMapStatus. Own code.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

	final LatLng target;
	final float zoom;

	MapStatusUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	/** The status this update gives when applied to the current one. */
	MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
		LatLng newTarget = target != null ? target : current.target;
		float newZoom = Float.isNaN(zoom) ? current.zoom : Math.max(minZoom, Math.min(maxZoom, zoom));
		return new MapStatus(newTarget, newZoom);
	}
}
