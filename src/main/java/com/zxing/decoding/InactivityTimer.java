/*
 * Uses a main-looper handler to post a delayed finish of the activity. Each onActivity call
 * removes and reposts that finish, so only the latest post can fire. After shutdown the flag keeps
 * onActivity from posting again.
 */
package com.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes a capture screen that has seen no scan for five minutes, to spare the battery. The
 * countdown starts on construction and restarts with each onActivity()/resetTimer(); shutdown()
 * stops it for good.
 */
public class InactivityTimer {

	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean shutdown;
	private final Runnable finishRunnable = new Runnable() {
		@Override
		public void run() {
			// Skips finish when the screen is already closing.
			if (!activity.isFinishing())
				activity.finish();
		}
	};

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/** Something happened on the screen: the countdown starts again. */
	public void onActivity() {
		// Removing first keeps at most one finish pending.
		handler.removeCallbacks(finishRunnable);
		if (!shutdown)
			handler.postDelayed(finishRunnable, INACTIVITY_DELAY_MS);
	}

	/** Same as onActivity. */
	public void resetTimer() {
		onActivity();
	}

	public void shutdown() {
		shutdown = true;
		handler.removeCallbacks(finishRunnable);
	}
}
