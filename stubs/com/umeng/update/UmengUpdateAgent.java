/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent, which no registry serves. The update
 * service is outside, so this one always answers "no update" (status 1): update(Context) posts
 * the answer to the main looper, and it goes to the listener set at that moment (so a listener set
 * right after update(), as SysAboutActivity does, still gets it). No update dialog is ever due, so
 * showUpdateDialog shows nothing. Own code, written from SysMainActivity, SysAboutActivity and
 * AboutUpdateListener.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static final int STATUS_NO_UPDATE = 1;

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

	public static synchronized void setDeltaUpdate(boolean delta) {
		deltaUpdate = delta;
	}

	public static void update(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener current;
				synchronized (UmengUpdateAgent.class) {
					current = listener;
				}
				if (current != null) {
					current.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse(false));
				}
			}
		});
	}

	/** Would offer the update in a dialog; only a response with an update would show one. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
