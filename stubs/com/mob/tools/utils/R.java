/*
 * Stand-in for the Mob tools library's R helper (used by ShareSDK), which no registry serves.
 * Own code, written from ShareImageLoadingListener: getCachePath(context, category) gives a
 * directory path, ending in "/", that exists (made if needed) under the app's external cache
 * directory, or its internal cache directory when there is no external storage.
 */
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {

	private R() {
	}

	public static String getCachePath(Context context, String category) {
		File base = context.getExternalCacheDir();
		if (base == null) {
			base = context.getCacheDir();
		}
		File dir = new File(base, "mob");
		if (category != null && category.length() > 0) {
			dir = new File(dir, category);
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + "/";
	}
}
