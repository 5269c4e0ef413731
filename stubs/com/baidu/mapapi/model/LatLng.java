/*
 * Stand-in for the Baidu Map SDK's LatLng, which no registry serves: an immutable latitude /
 * longitude pair in degrees. Own code, written from the app's callers (new LatLng(lat, lon),
 * fields latitude / longitude).
 */
package com.baidu.mapapi.model;

public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "latitude: " + latitude + ", longitude: " + longitude;
	}
}
