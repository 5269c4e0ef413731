/*
 * Wraps a Baidu LocationClient that reports back to this object. setOnLocationListener stores the
 * caller's listener and then starts locating or asks again. The client then calls
 * onReceiveLocation, which sorts each result into the success or the failure callback. Only the
 * most recent listener is held, so a second call replaces the first.
 */
package com.gartevia.retail.app.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位封装.
 * setOnLocationListener starts one location request; the result comes back on the main thread as
 * OnUpdateLocation(BDLocation) for a fix, or OnUpdateLocation() when locating failed.
 * stopLocation ends the request; nothing is reported after it.
 */
public class BDLocationClient implements BDLocationListener {

	private final LocationClient mLocationClient;
	private OnLocationListener mListener;

	public BDLocationClient(Context context) {
		mLocationClient = new LocationClient(context);
		// Registered once here, so every result from this client, whether from start or
		// requestLocation, goes through onReceiveLocation.
		mLocationClient.registerLocationListener(this);
	}

	/**
	 * 设置定位回调并开始定位
	 */
	public void setOnLocationListener(OnLocationListener listener) {
		this.mListener = listener;
		// The first call starts the client; once it is running, later calls ask for a fresh fix
		// with requestLocation instead.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		} else {
			mLocationClient.requestLocation();
		}
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		mLocationClient.stop();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Results that arrive before any listener is set are dropped.
		if (mListener == null) {
			return;
		}
		// Only a GPS or network fix counts; every other type is a failure.
		if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeNetWorkLocation)) {
			mListener.OnUpdateLocation(location);
		} else {
			mListener.OnUpdateLocation();
		}
	}

	public interface OnLocationListener {
		/** 定位失败 */
		void OnUpdateLocation();

		/** 定位成功 */
		void OnUpdateLocation(BDLocation location);
	}
}
