/*
 * Stand-in for the Baidu Map SDK's BaiduMap, which no registry serves: the controller behind a
 * MapView. It keeps the map status (centre and zoom), the "my location" point and the listeners,
 * moves the map on animateMapStatus and on finger drags, and tells the status listener about each
 * move (start at once, then change and finish from the main looper when the move is done, so the
 * app reads the new target in onMapStatusChangeFinish). No tiles are fetched. Own code, written
 * from the app's callers (SettingGPSActivity, GpsMapStatusListener, GpsMapTouchListener,
 * SettingGpsLocationListener).
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 19f;

	/** Where a new map is centred before anything moves it. */
	private static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);
	private static final float DEFAULT_ZOOM = 12f;

	private final MapView mapView;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private MapStatus status = new MapStatus(DEFAULT_CENTER, DEFAULT_ZOOM);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private OnMapTouchListener touchListener;
	private OnMapStatusChangeListener statusListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
		mapView.invalidate();
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		this.touchListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.statusListener = listener;
	}

	public float getMaxZoomLevel() {
		return MAX_ZOOM;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
		mapView.invalidate();
	}

	public void setMyLocationData(MyLocationData data) {
		this.myLocationData = data;
		mapView.invalidate();
	}

	/**
	 * Starts a move to the update's status: onMapStatusChangeStart is called now with the status
	 * before the move; the new status is applied, and onMapStatusChange / onMapStatusChangeFinish
	 * called with it, from the main looper.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		if (update == null) {
			return;
		}
		final MapStatus to = update.applyTo(status, MIN_ZOOM, MAX_ZOOM);
		if (statusListener != null) {
			statusListener.onMapStatusChangeStart(status);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				status = to;
				mapView.invalidate();
				if (statusListener != null) {
					statusListener.onMapStatusChange(status);
					statusListener.onMapStatusChangeFinish(status);
				}
			}
		});
	}

	boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	MyLocationData getMyLocationData() {
		return myLocationData;
	}

	/** Screen pixels per degree at the given zoom level (256 px tiles, 2^zoom tiles round the world). */
	static double pixelsPerDegree(float zoom) {
		return 256.0 * Math.pow(2, zoom) / 360.0;
	}

	void onTouch(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
	}

	void onDragStart() {
		if (statusListener != null) {
			statusListener.onMapStatusChangeStart(status);
		}
	}

	/** Drags the map content by dx, dy pixels: the centre moves the other way. */
	void onDrag(float dx, float dy) {
		double ppd = pixelsPerDegree(status.zoom);
		double lat = status.target.latitude + dy / ppd;
		double lon = status.target.longitude - dx / ppd;
		lat = Math.max(-85, Math.min(85, lat));
		if (lon > 180) {
			lon -= 360;
		} else if (lon < -180) {
			lon += 360;
		}
		status = new MapStatus(new LatLng(lat, lon), status.zoom);
		mapView.invalidate();
		if (statusListener != null) {
			statusListener.onMapStatusChange(status);
		}
	}

	void onDragEnd() {
		if (statusListener != null) {
			statusListener.onMapStatusChangeFinish(status);
		}
	}

	void cancelPending() {
		handler.removeCallbacksAndMessages(null);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent motionEvent);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus mapStatus);

		void onMapStatusChange(MapStatus mapStatus);

		void onMapStatusChangeFinish(MapStatus mapStatus);
	}
}
