/*
 * Stand-in for the payment plugin's PayHandlerManager, which no registry serves: the registry of
 * android.os.Handlers that want payment results, by key. notifyMessage(key, what, obj) sends
 * Message(what, obj) to every handler registered under the key, through the handler's own queue
 * (so it is handled later, on the handler's looper). The app registers under keys 0 and 6 and
 * reads what: 0 / 7 paid, 1 / 8 failed, 2 pending (obj = String).
 *
 * The plugin's WeChat return path (wxapi) reports under key 3 with its own codes (4 paid, -1 not
 * paid, 5 failed or cancelled), a key no screen registers. To join the two, a key-3 report also
 * goes to the screen whose payment is under way (see answerAsker), translated to the app's codes
 * (4 -> 0, -1 -> 1, 5 -> 8). Own code, written from the callers.
 */
package com.minevio.pay.handle;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayHandlerManager {

	/** The key the plugin's WeChat result path reports under. */
	private static final int KEY_WECHAT = 3;

	private static final Map<Integer, List<Handler>> handlers = new HashMap<Integer, List<Handler>>();
	/** The handlers of the screen whose payment is under way (set by PayPlugin.pay). */
	private static final List<Handler> asker = new ArrayList<Handler>();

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
		if (!registered(handler)) {
			asker.remove(handler);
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
		if (key == KEY_WECHAT) {
			answerAsker(what == 4 ? 0 : what == 5 ? 8 : 1, obj);
		}
	}

	/**
	 * Marks the screen that asks for a payment: its registered handlers (fields of the screen or
	 * of its superclasses) get the result; if it holds none, the handler registered last gets it.
	 */
	public static synchronized void setAsker(Object screen) {
		asker.clear();
		for (Class<?> k = screen == null ? null : screen.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (!Handler.class.isAssignableFrom(f.getType())) {
					continue;
				}
				try {
					f.setAccessible(true);
					Handler h = (Handler) f.get(screen);
					if (h != null && registered(h) && !asker.contains(h)) {
						asker.add(h);
					}
				} catch (Exception e) {
					// not readable: not a candidate
				}
			}
		}
		if (asker.isEmpty()) {
			Handler last = null;
			for (List<Handler> list : handlers.values()) {
				if (!list.isEmpty()) {
					last = list.get(list.size() - 1);
				}
			}
			List<Handler> first = handlers.get(0);
			if (first != null && !first.isEmpty()) {
				last = first.get(first.size() - 1);
			}
			if (last != null) {
				asker.add(last);
			}
		}
	}

	/** Sends Message(what, obj) once to each handler of the screen whose payment is under way. */
	public static void answerAsker(int what, Object obj) {
		List<Handler> targets;
		synchronized (PayHandlerManager.class) {
			targets = new ArrayList<Handler>(asker);
		}
		for (Handler handler : targets) {
			Message.obtain(handler, what, obj).sendToTarget();
		}
	}

	private static boolean registered(Handler h) {
		for (List<Handler> list : handlers.values()) {
			if (list.contains(h)) {
				return true;
			}
		}
		return false;
	}
}
