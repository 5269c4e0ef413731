/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent, which no registry serves. The update
 * service is outside, so the latest version comes from a setting: the system property
 * umeng.update.latest, a version code. update(Context) compares it with the app's own version
 * code: higher → status 0 (update; with auto-popup on, the update dialog shows), not higher or
 * not set → 1 (no update), not a number → 3 (the check failed). The answer is posted to the main
 * looper and goes to the listener set at that moment (so a listener set right after update(), as
 * SysAboutActivity does, still gets it). Own code, written from SysMainActivity, SysAboutActivity
 * and AboutUpdateListener.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	/** The setting that holds the latest version code. */
	public static final String LATEST_VERSION = "umeng.update.latest";

	private static final int STATUS_UPDATE = 0, STATUS_NO_UPDATE = 1, STATUS_FAILED = 3;

	private static UmengUpdateListener listener;
	private static boolean autoPopup = true;
	private static boolean deltaUpdate;

	private UmengUpdateAgent() {
	}

	public static synchronized void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static synchronized void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/**
	 * The flag is stored but never read, since nothing is downloaded here; in the Umeng SDK it
	 * asks for an incremental update.
	 */
	public static synchronized void setDeltaUpdate(boolean delta) {
		deltaUpdate = delta;
	}

	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener current;
				boolean popup;
				synchronized (UmengUpdateAgent.class) {
					current = listener;
					popup = autoPopup;
				}
				int status;
				UpdateResponse response = null;
				try {
					response = check(context);
					status = response.hasUpdate ? STATUS_UPDATE : STATUS_NO_UPDATE;
				} catch (Exception e) {
					status = STATUS_FAILED;
				}
				if (status == STATUS_UPDATE && popup) {
					showUpdateDialog(context, response);
				}
				if (current != null) {
					current.onUpdateReturned(status, response);
				}
			}
		});
	}

	private static UpdateResponse check(Context context) throws Exception {
		String latest = System.getProperty(LATEST_VERSION);
		if (latest == null) {
			return new UpdateResponse(false, null);
		}
		long own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		return new UpdateResponse(Long.parseLong(latest.trim()) > own, latest.trim());
	}

	/** Offers the update in a dialog. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		if (response != null && response.hasUpdate) {
			new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("最新版本：" + response.version)
					.setPositiveButton("知道了", null).show();
		}
	}
}
