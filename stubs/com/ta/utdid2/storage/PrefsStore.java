/*
 * Stand-in for the UTDID SDK's PrefsStore (com.ta.utdid2.storage), which no registry serves: a
 * small key/value store, like SharedPreferences. Own code, written from the one implementation in
 * the first commit, XmlPrefsStore, which needs these members and the nested Editor and Listener.
 */
package com.ta.utdid2.storage;

import java.util.Map;

public interface PrefsStore {

	long getLong(String key);

	String getString(String key, String defValue);

	void setValues(Map map);

	boolean exists();

	Map<String, ?> getAll();

	Editor edit();

	void close();

	boolean isClosed();

	/** Changes a store; nothing is stored until commit(). */
	interface Editor {
		Editor putString(String key, String value);

		Editor putLong(String key, long value);

		Editor remove(String key);

		Editor clear();

		/** Applies the changes and writes the store; false if writing failed. */
		boolean commit();
	}

	/** Told about each key a commit changed. */
	interface Listener {
		void onChanged(PrefsStore store, String key);
	}
}
