package com.framework.sdk.app.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small string cache kept as files in the app's cache directory ("AxCache"), one file per key.
 * Each file starts with a line holding the expiry time in milliseconds (0 = never), followed by
 * the value. An expired entry reads as null and is deleted.
 */
public class AxCache {

	private static final String DIR_NAME = "AxCache";

	private static AxCache mInstance;

	private final File mCacheDir;

	private AxCache(File cacheDir) {
		mCacheDir = cacheDir;
		if (!mCacheDir.exists()) {
			mCacheDir.mkdirs();
		}
	}

	public static synchronized AxCache get(Context context) {
		if (mInstance == null) {
			mInstance = new AxCache(new File(context.getCacheDir(), DIR_NAME));
		}
		return mInstance;
	}

	/**
	 * Stores the value with no expiry. A null value removes the key.
	 */
	public void put(String key, String value) {
		write(key, value, 0L);
	}

	/**
	 * Stores the value for saveTime seconds.
	 */
	public void put(String key, String value, int saveTime) {
		write(key, value, System.currentTimeMillis() + saveTime * 1000L);
	}

	/**
	 * The stored value, or null when it is missing or has expired.
	 */
	public synchronized String getAsString(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		String text;
		try {
			text = readFile(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		int newline = text.indexOf('\n');
		if (newline < 0) {
			file.delete();
			return null;
		}
		long deadline;
		try {
			deadline = Long.parseLong(text.substring(0, newline));
		} catch (NumberFormatException e) {
			file.delete();
			return null;
		}
		if (deadline != 0L && System.currentTimeMillis() > deadline) {
			file.delete();
			return null;
		}
		return text.substring(newline + 1);
	}

	/**
	 * Deletes the entry; true when something was removed.
	 */
	public synchronized boolean remove(String key) {
		return fileFor(key).delete();
	}

	private synchronized void write(String key, String value, long deadline) {
		if (value == null) {
			remove(key);
			return;
		}
		if (!mCacheDir.exists()) {
			mCacheDir.mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(fileFor(key));
			out.write((deadline + "\n" + value).getBytes("UTF-8"));
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

	/** One file per key; the name is the key in hex so any key makes a safe file name. */
	private File fileFor(String key) {
		StringBuilder name = new StringBuilder();
		try {
			for (byte b : key.getBytes("UTF-8")) {
				name.append(String.format("%02x", b & 0xff));
			}
		} catch (IOException e) {
			name.append(key.hashCode());
		}
		return new File(mCacheDir, name.toString());
	}

	private static String readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}

}
