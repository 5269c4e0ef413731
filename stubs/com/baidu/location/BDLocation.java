/*
 * Stand-in for the Baidu Location SDK's BDLocation, which no registry serves: one location fix as
 * LocationClient reports it. Own code, written from the app's readers (the three
 * OnLocationListener implementations) and the app's wrapper BDLocationClient, which reads
 * getLocType() to tell a fix from a failure.
 */
package com.baidu.location;

public class BDLocation {

	/** A fix from satellite positioning. */
	public static final int TypeGpsLocation = 61;
	/** A fix from the network location service. */
	public static final int TypeNetWorkLocation = 161;
	/** No fix: the location service failed. */
	public static final int TypeServerError = 167;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final Address address;

	BDLocation(int locType, double latitude, double longitude, float radius, Address address) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.address = address;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return radius;
	}

	public Address getAddress() {
		return address;
	}

	public String getProvince() {
		return address != null ? address.province : null;
	}

	public String getCity() {
		return address != null ? address.city : null;
	}

	public String getDistrict() {
		return address != null ? address.district : null;
	}
}
