/*
 * Stand-in for SAF's (cn.salesuite.saf) SAFUtil, which no registry serves. Own code, written from
 * BaseAsyncTask: checkNetworkStatus tells whether the device has a connected network.
 */
package cn.salesuite.saf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SAFUtil {

	private SAFUtil() {
	}

	public static boolean checkNetworkStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
