/*
 * Stand-in for the payment plugin's PayHandlerManager, which no registry serves: the registry of
 * android.os.Handlers that want payment results, by key. notifyMessage(key, what, obj) sends
 * Message(what, obj) to every handler registered under the key, through the handler's own queue
 * (so it is handled later, on the handler's looper). The app registers under keys 0 and 6 and
 * reads what: 0 / 7 paid, 1 / 8 failed, 2 pending (obj = String). Own code, written from the
 * callers.
 */
package com.minevio.pay.handle;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayHandlerManager {

	private static final Map<Integer, List<Handler>> handlers = new HashMap<Integer, List<Handler>>();

	private PayHandlerManager() {
	}

	public static synchronized void registerHandler(int key, Handler handler) {
		if (handler == null) {
			return;
		}
		List<Handler> list = handlers.get(key);
		if (list == null) {
			list = new ArrayList<Handler>();
			handlers.put(key, list);
		}
		if (!list.contains(handler)) {
			list.add(handler);
		}
	}

	public static synchronized void unregisterHandler(int key, Handler handler) {
		List<Handler> list = handlers.get(key);
		if (list != null) {
			list.remove(handler);
			if (list.isEmpty()) {
				handlers.remove(key);
			}
		}
	}

	public static void notifyMessage(int key, int what, Object obj) {
		List<Handler> targets;
		synchronized (PayHandlerManager.class) {
			List<Handler> list = handlers.get(key);
			targets = list != null ? new ArrayList<Handler>(list) : new ArrayList<Handler>();
		}
		for (Handler handler : targets) {
			Message.obtain(handler, what, obj).sendToTarget();
		}
	}
}
