/*
 * Stand-in for the UTDID SDK's XmlEditor, which no registry serves: the Editor of an
 * XmlPrefsStore. commit() applies the pending changes to a copy of the store's values, hands the
 * copy to the store, writes it to the file, and tells the store's listeners which keys changed.
 * Own code, written from XmlPrefsStore.edit().
 */
package com.ta.utdid2.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class XmlEditor implements PrefsStore.Editor {

	private static final Object REMOVED = new Object();

	private final XmlPrefsStore store;
	private final Map<String, Object> changes = new HashMap<String, Object>();
	private boolean clear;

	XmlEditor(XmlPrefsStore store) {
		this.store = store;
	}

	public synchronized PrefsStore.Editor putString(String key, String value) {
		changes.put(key, value);
		return this;
	}

	public synchronized PrefsStore.Editor putLong(String key, long value) {
		changes.put(key, Long.valueOf(value));
		return this;
	}

	public synchronized PrefsStore.Editor remove(String key) {
		changes.put(key, REMOVED);
		return this;
	}

	public synchronized PrefsStore.Editor clear() {
		clear = true;
		return this;
	}

	public boolean commit() {
		List<String> changedKeys = new ArrayList<String>();
		List<PrefsStore.Listener> listeners;
		boolean written;
		synchronized (store) {
			Map<String, Object> values = new HashMap<String, Object>(store.getAll());
			synchronized (this) {
				if (clear) {
					changedKeys.addAll(values.keySet());
					values.clear();
					clear = false;
				}
				for (Map.Entry<String, Object> change : changes.entrySet()) {
					String key = change.getKey();
					if (change.getValue() == REMOVED) {
						if (values.remove(key) != null && !changedKeys.contains(key)) {
							changedKeys.add(key);
						}
					} else {
						values.put(key, change.getValue());
						if (!changedKeys.contains(key)) {
							changedKeys.add(key);
						}
					}
				}
				changes.clear();
			}
			store.setValues(values);
			written = store.commit();
			listeners = new ArrayList<PrefsStore.Listener>(store.listeners.keySet());
		}
		for (String key : changedKeys) {
			for (PrefsStore.Listener listener : listeners) {
				listener.onChanged(store, key);
			}
		}
		return written;
	}
}
