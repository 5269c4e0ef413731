/*
 * Keeps a string-keyed map of values in memory and saves it to an XML file, with a sibling backup
 * file guarding against a broken write. Reads and replacement of the map are synchronized on the
 * instance. Editing goes through an XmlEditor given this store, and commit writes the whole
 * current map.
 */
package com.ta.utdid2.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

final class XmlPrefsStore implements PrefsStore {

	private final File file;
	private final File backupFile;
	private final int mode;
	private boolean closed = false;
	Map values;
	/**
	 * Weak keys let registered listeners be garbage-collected once nothing else holds them.
	 */
	WeakHashMap<Listener, Object> listeners;
	private static final Object LOCK = new Object();

	XmlPrefsStore(File file, Map map) {
		this.file = file;
		backupFile = XmlStoreFiles.backupFile(file);
		mode = 0;
		values = (map != null ? map : new HashMap());
		listeners = new WeakHashMap();
	}

	// Retries once after creating the parent directory; returns null on failure.
	private static FileOutputStream openOutputStream(File file) {
		FileOutputStream fileoutputstream = null;
		try {
			fileoutputstream = new FileOutputStream(file);
		} catch (FileNotFoundException filenotfoundexception) {
			// mkdir creates only the last directory level, so a missing grandparent still leaves
			// the result null.
			if (file.getParentFile().mkdir()) {
				try {
					fileoutputstream = new FileOutputStream(file);
				} catch (FileNotFoundException filenotfoundexception1) {
				}
			}
		}
		return fileoutputstream;
	}

	// Writes the values as XML, keeping the old file as backup until the write succeeds.
	final boolean commit() {
		boolean flag;
		XmlSerializer xmlserializer;
		flag = false;
		// An existing file becomes the backup. If a backup is already there, it is the older
		// complete copy, so the current file is deleted instead. A failed rename aborts with
		// false.
		if (file.exists()) {
			if (!backupFile.exists()) {
				if (!file.renameTo(backupFile))
					return flag;
			} else {
				file.delete();
			}
		}
		try {
			FileOutputStream fos = openOutputStream(file);
			if (fos != null) {
				Map map = values;
				xmlserializer = new XmlWriter();
				xmlserializer.setOutput(fos, "utf-8");
				xmlserializer.startDocument(null, Boolean.valueOf(true));
				xmlserializer.setFeature(
						"http://xmlpull.org/v1/doc/features.html#indent-output",
						true);
				XmlMapWriter.write(map, null, xmlserializer);
				xmlserializer.endDocument();
				fos.close();
				backupFile.delete();
				flag = true;
			}
		} catch (XmlPullParserException xmlpullparserexception) {
			// The partial file is removed so the backup remains the copy to fall back on.
			if (file.exists())
				file.delete();
		} catch (IOException ioexception) {
			if (file.exists())
				file.delete();
		}
		return flag;
	}

	public final long getLong(String s) {
		synchronized (this) {
			Long long1 = (Long) values.get(s);
			// A missing key yields 0, not null.
			long l = 0L;
			if (long1 != null)
				l = long1.longValue();
			return l;
		}
	}

	public final String getString(String s, String s1) {
		String s2;
		synchronized (this) {
			s2 = (String) values.get(s);
			if (s2 == null)
				s2 = s1;
		}
		return s2;
	}

	public final void setValues(Map map) {
		// A null map is ignored, and the current values are kept.
		if (map != null) {
			synchronized (this) {
				values = map;
			}
		}

	}

	public final boolean exists() {
		return file != null && new File(file.getAbsolutePath()).exists();
	}

	public final Map<String, ?> getAll() {
		HashMap hashmap;
		synchronized (this) {
			// Returns a copy, so callers get a snapshot that later changes to the map do not
			// affect.
			hashmap = new HashMap(values);
		}
		return hashmap;
	}

	public final Editor edit() {
		return new XmlEditor(this);
	}

	public final void close() {
		synchronized (this) {
			closed = true;
		}
	}

	public final boolean isClosed() {
		boolean flag;
		synchronized (this) {
			flag = closed;
		}
		return flag;
	}

}
