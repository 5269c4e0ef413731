/*
 * Plain mutable statics with no locking. Until the application fills them they hold Java defaults
 * (0 or null), except DEVELOPERS, so code that reads them early gets those defaults.
 */
package com.framework.sdk.config;

/**
 * Process-wide values: the developer switch, device and screen facts read at startup by
 * AxBaseApplication, and the default image ids the application registers.
 */
public class AxGlobal {

	/**
	 * Developer switch. It is true until the application turns it off, so checks made before that
	 * (StrictMode in AxBaseApplication) see true.
	 */
	public static boolean DEVELOPERS = true;

	/** Build.MODEL */
	public static String mobileType;

	/** Build.VERSION.RELEASE */
	public static String osVersion;

	/** versionName of the package */
	public static String version;

	/** versionCode of the package */
	public static int versionCode;

	/** device id from the TelephonyManager */
	public static String device_id;

	/** screen width and height in pixels */
	public static int width;
	/**
	 * Both are 0 until startup code records them, so sizes derived from them too early come out as
	 * 0.
	 */
	public static int height;

	/** screen density, 1 dp = density px */
	public static float density;

	/** default image (drawable id) */
	public static int DEFAULY_IMAGE;

	/** list images: loading, empty uri, failed (drawable ids) */
	public static int DEFAULY_LOADING_IMAGE;
	public static int DEFAULY_EMPTY_IMAGE;
	public static int DEFAULY_FAIL_IMAGE;

	/** load-state images: empty, error, loading, network (drawable ids) */
	public static int DEFAULY_EMPTY_LOAD_IMAGE;
	public static int DEFAULY_ERROR_LOAD_IMAGE;
	public static int DEFAULY_LOAD_LOAD_IMAGE;
	public static int DEFAULY_NETWORK_LOAD_IMAGE;

}
