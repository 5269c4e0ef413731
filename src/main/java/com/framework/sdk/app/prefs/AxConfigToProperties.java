package com.framework.sdk.app.prefs;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Config kept as text in the properties file "ax_config.properties" of the app's files directory.
 * Every change is written to the file at once. A null value removes the key.
 */
public class AxConfigToProperties extends AxConfigBase {

	private static final String FILE_NAME = "ax_config.properties";

	private static AxConfigToProperties mPropertiesConfig;

	private final Properties mProperties = new Properties();

	private final File mFile;

	private AxConfigToProperties(Context context) {
		super(context);
		mFile = new File(context.getFilesDir(), FILE_NAME);
	}

	public static synchronized AxConfigImpl getPropertiesConfig(Context context) {
		if (mPropertiesConfig == null) {
			mPropertiesConfig = new AxConfigToProperties(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return mPropertiesConfig;
	}

	@Override
	public void close() {
		save();
		super.close();
	}

	@Override
	public synchronized void loadConfig() {
		mProperties.clear();
		if (mFile.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(mFile);
				mProperties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// ignored
					}
				}
			}
		}
		mIsLoad = true;
	}

	private synchronized void save() {
		OutputStream out = null;
		try {
			File dir = mFile.getParentFile();
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			out = new FileOutputStream(mFile);
			mProperties.store(out, null);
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

	private synchronized void put(String key, String value) {
		if (value == null) {
			mProperties.remove(key);
		} else {
			mProperties.setProperty(key, value);
		}
		save();
	}

	private synchronized String text(String key) {
		return mProperties.getProperty(key);
	}

	@Override
	public synchronized boolean contain(String key) {
		return mProperties.containsKey(key);
	}

	@Override
	public synchronized void clear() {
		mProperties.clear();
		save();
	}

	@Override
	public void remove(String key) {
		put(key, null);
	}

	@Override
	public String getString(String key, String defValue) {
		String text = text(key);
		return text == null ? defValue : text;
	}

	@Override
	public void setString(String key, String value) {
		put(key, value);
	}

	@Override
	public void setInt(String key, int value) {
		put(key, String.valueOf(value));
	}

	@Override
	public int getInt(String key, int defValue) {
		String text = text(key);
		try {
			return text == null ? defValue : Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	@Override
	public float getFloat(String key, Float defValue) {
		String text = text(key);
		try {
			return text == null ? orZero(defValue) : Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return orZero(defValue);
		}
	}

	@Override
	public void setFloat(String key, float value) {
		put(key, String.valueOf(value));
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		put(key, value == null ? null : String.valueOf(value));
	}

	@Override
	public boolean getBoolean(String key, Boolean defValue) {
		String text = text(key);
		return text == null ? orFalse(defValue) : Boolean.parseBoolean(text.trim());
	}

	@Override
	public void setLong(String key, long value) {
		put(key, String.valueOf(value));
	}

	@Override
	public long getLong(String key, Long defValue) {
		String text = text(key);
		try {
			return text == null ? orZero(defValue) : Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			return orZero(defValue);
		}
	}

	@Override
	public void setShort(String key, short value) {
		put(key, String.valueOf(value));
	}

	@Override
	public short getShort(String key, Short defValue) {
		String text = text(key);
		try {
			return text == null ? orZero(defValue) : Short.parseShort(text.trim());
		} catch (NumberFormatException e) {
			return orZero(defValue);
		}
	}

}
