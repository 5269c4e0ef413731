/*
 * Works out one working directory and caches its path in a static field, then opens files from it
 * or reads text files from the APK assets. initDirPath fills the path, and getDirPath fills it on
 * first use if startup did not. Every reader therefore builds file paths from the same folder,
 * ending with a separator.
 */
package com.framework.sdk.utils;

import android.content.Context;

import com.framework.sdk.base.AxBaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's working directory (logs, cropped pictures) and the bundled data files.
 */
public class AxFileUtil {

	/** the working directory, always ending with a separator */
	private static String mDirPath;

	/**
	 * Creates the working directory: the app's external files directory, or its internal files
	 * directory when there is no external storage. Called once at startup by AxBaseApplication.
	 */
	public static void initDirPath() {
		// Before the application object exists there is no context, and the system temp directory
		// is used instead.
		Context context = AxBaseApplication.getAxApplication();
		File dir = null;
		if (context != null) {
			try {
				// getExternalFilesDir returns null when shared storage is not available; that case
				// and any exception both fall back to the internal files directory.
				dir = context.getExternalFilesDir(null);
			} catch (Exception e) {
				dir = null;
			}
			if (dir == null) {
				dir = context.getFilesDir();
			}
		} else {
			dir = new File(System.getProperty("java.io.tmpdir"));
		}
		if (!dir.exists()) {
			// The result of mkdirs is not checked. The path is stored even if the folder could not
			// be made, and later opens then throw FileNotFoundException.
			dir.mkdirs();
		}
		String path = dir.getAbsolutePath();
		// For example, ".../files" becomes ".../files/", so getDirPath() + "crop_1.jpg" names a
		// file inside the folder.
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		mDirPath = path;
	}

	/**
	 * The working directory, ending with a separator, so a file name can be appended directly.
	 */
	public static String getDirPath() {
		// Lazy fill, so a caller that runs before startup still gets a path.
		if (mDirPath == null) {
			initDirPath();
		}
		return mDirPath;
	}

	/**
	 * Opens a file of the working directory by its name; null when there is no such file.
	 */
	public static FileInputStream getFileNameInputStream(String fileName) {
		try {
			// The name is appended as given, so "a/b.jpg" points into a subfolder. The caller owns
			// the returned stream and must close it.
			return new FileInputStream(new File(getDirPath() + fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads a bundled data file from the app's assets by its name (as given, no extension added)
	 * as UTF-8 text. Returns null when the file cannot be read.
	 */
	public static String getStringForName(Context context, String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			// Reads in 8 KB blocks until read returns -1, holding the whole file in memory.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoding happens once after all bytes are read, so a multi-byte UTF-8 character
			// split between two reads still decodes correctly.
			return new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed on both the success and the error path. An error while closing
			// does not change the returned text.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

}
