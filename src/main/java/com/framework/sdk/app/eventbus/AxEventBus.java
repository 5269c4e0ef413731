package com.framework.sdk.app.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The one message bus of the app. Subscribers are screens, so events are always delivered on the
 * main thread: a post made on the main thread is delivered at once (the shared QGEvent object is
 * read before the next post overwrites it), and a post made on any other thread (a web view's
 * script bridge, a timer, a worker) is handed to the main thread first.
 */
public class AxEventBus {

	private static Bus mBus;

	public static synchronized Bus getInstance() {
		if (mBus == null) {
			mBus = new MainThreadBus();
		}
		return mBus;
	}

	private static class MainThreadBus extends Bus {

		private final Handler mHandler = new Handler(Looper.getMainLooper());

		MainThreadBus() {
			super(ThreadEnforcer.ANY, "AxEventBus");
		}

		@Override
		public void post(final Object event) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				super.post(event);
			} else {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						postOnMain(event);
					}
				});
			}
		}

		private void postOnMain(Object event) {
			super.post(event);
		}
	}

}
