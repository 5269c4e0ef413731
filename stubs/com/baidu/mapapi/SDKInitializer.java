/*
 * Stand-in for the Baidu Map SDK's SDKInitializer, which no registry serves: it only records the
 * application context the app hands over before any MapView is inflated. Own code, written from
 * the app's call GarteViaApp.onCreate -> SDKInitializer.initialize(this).
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context appContext;

	private SDKInitializer() {
	}

	public static void initialize(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}
}
