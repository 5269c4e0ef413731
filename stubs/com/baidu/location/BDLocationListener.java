/*
 * Stand-in for the Baidu Location SDK's BDLocationListener, which no registry serves: receives
 * the fixes of a LocationClient. Own code; its one user is the app's wrapper BDLocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
