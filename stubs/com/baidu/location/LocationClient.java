/*
 * Stand-in for the Baidu Location SDK's LocationClient, which no registry serves. The location
 * "device" here is a setting, not a radio: start(), and each requestLocation() after it, reports
 * one fix, built from Java system properties read at that moment, to the registered listeners
 * from the main looper (posted, so after the call returns). Own code; its one user is the app's
 * wrapper BDLocationClient.
 *
 * Properties (default in brackets):
 *   baidu.location.latitude   [30.2741]      baidu.location.longitude  [120.1551]
 *   baidu.location.radius     [40]  metres
 *   baidu.location.country    [中国]          baidu.location.province   [浙江省]
 *   baidu.location.city       [杭州市]        baidu.location.district   [西湖区]
 *   baidu.location.street     [文三路]
 *   baidu.location.fail       [false]  "true" reports a failure (TypeServerError, no coordinates)
 * The full address text is country + province + city + district + street.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

	private static final String PREFIX = "baidu.location.";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public boolean isStarted() {
		return started;
	}

	/** Starts locating: one fix (or failure) is delivered from the main looper unless stop() comes first. */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(report);
	}

	/** Asks a started client for one more fix (or failure), delivered as start()'s is. */
	public void requestLocation() {
		if (started) {
			handler.post(report);
		}
	}

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	private static BDLocation readLocation() {
		if (Boolean.parseBoolean(System.getProperty(PREFIX + "fail", "false"))) {
			return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0f, null);
		}
		double latitude = Double.parseDouble(System.getProperty(PREFIX + "latitude", "30.2741"));
		double longitude = Double.parseDouble(System.getProperty(PREFIX + "longitude", "120.1551"));
		float radius = Float.parseFloat(System.getProperty(PREFIX + "radius", "40"));
		String country = System.getProperty(PREFIX + "country", "中国");
		String province = System.getProperty(PREFIX + "province", "浙江省");
		String city = System.getProperty(PREFIX + "city", "杭州市");
		String district = System.getProperty(PREFIX + "district", "西湖区");
		String street = System.getProperty(PREFIX + "street", "文三路");
		Address address = new Address(country + province + city + district + street, country, province, city,
				district);
		return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, radius, address);
	}
}
