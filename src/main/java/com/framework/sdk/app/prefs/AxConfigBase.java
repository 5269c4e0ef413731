package com.framework.sdk.app.prefs;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * What the preference and the properties configs share: open/close state, doubles and byte arrays
 * kept as text (Base64 for bytes), the int forms, which use the string resource keyId as key, and
 * setConfig/getConfig, which store each public instance field of an object under its name (or the
 * name given by @AxField; @AxTransparent fields are skipped).
 */
abstract class AxConfigBase implements AxConfigImpl {

	protected final Context mContext;

	protected boolean mIsLoad = false;

	private boolean mIsClosed = false;

	AxConfigBase(Context context) {
		mContext = context;
	}

	// ---------------------------------------------------------------- state

	@Override
	public void open() {
		mIsClosed = false;
		if (!mIsLoad) {
			loadConfig();
		}
	}

	@Override
	public void close() {
		mIsClosed = true;
	}

	@Override
	public boolean isClosed() {
		return mIsClosed;
	}

	@Override
	public Boolean isLoadConfig() {
		return mIsLoad;
	}

	// ---------------------------------------------------------------- kept as text

	/** Doubles are kept as their text. */
	@Override
	public void setDouble(String key, double value) {
		setString(key, String.valueOf(value));
	}

	@Override
	public double getDouble(String key, Double defValue) {
		String text = getString(key, null);
		if (text == null) {
			return orZero(defValue);
		}
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return orZero(defValue);
		}
	}

	/** Byte arrays are kept as Base64 text; null removes the key. */
	@Override
	public void setByte(String key, byte[] value) {
		if (value == null) {
			remove(key);
		} else {
			setString(key, Base64.encodeToString(value, Base64.NO_WRAP));
		}
	}

	@Override
	public byte[] getByte(String key, byte[] defValue) {
		String text = getString(key, null);
		if (text == null) {
			return defValue;
		}
		try {
			return Base64.decode(text, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			return defValue;
		}
	}

	private String key(int keyId) {
		return mContext.getString(keyId);
	}

	// ---------------------------------------------------------------- objects

	@Override
	public void setConfig(Object obj) {
		if (obj == null) {
			return;
		}
		for (Field field : obj.getClass().getFields()) {
			if (!isStored(field)) {
				continue;
			}
			String key = keyOf(field);
			Object value;
			try {
				value = field.get(obj);
			} catch (IllegalAccessException e) {
				continue;
			}
			Class<?> type = field.getType();
			if (value == null) {
				remove(key);
			} else if (type == String.class) {
				setString(key, (String) value);
			} else if (type == int.class || type == Integer.class) {
				setInt(key, (Integer) value);
			} else if (type == long.class || type == Long.class) {
				setLong(key, (Long) value);
			} else if (type == boolean.class || type == Boolean.class) {
				setBoolean(key, (Boolean) value);
			} else if (type == float.class || type == Float.class) {
				setFloat(key, (Float) value);
			} else if (type == double.class || type == Double.class) {
				setDouble(key, (Double) value);
			} else if (type == short.class || type == Short.class) {
				setShort(key, (Short) value);
			} else if (type == byte[].class) {
				setByte(key, (byte[]) value);
			}
		}
	}

	@Override
	public <T> T getConfig(Class<T> clazz) {
		T obj;
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			obj = constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
		}
		for (Field field : clazz.getFields()) {
			if (!isStored(field)) {
				continue;
			}
			String key = keyOf(field);
			AxField axField = field.getAnnotation(AxField.class);
			String defaultText = axField == null ? "" : axField.defaultValue();
			if (!contain(key) && defaultText.length() == 0) {
				continue;
			}
			try {
				Object value = read(key, field.getType(), field.get(obj), defaultText);
				if (value != null || !field.getType().isPrimitive()) {
					field.set(obj, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	private Object read(String key, Class<?> type, Object current, String defaultText) {
		boolean stored = contain(key);
		if (type == String.class) {
			return stored ? getString(key, (String) current) : defaultText;
		} else if (type == int.class || type == Integer.class) {
			return stored ? getInt(key, 0) : Integer.valueOf(defaultText);
		} else if (type == long.class || type == Long.class) {
			return stored ? getLong(key, 0L) : Long.valueOf(defaultText);
		} else if (type == boolean.class || type == Boolean.class) {
			return stored ? getBoolean(key, false) : Boolean.valueOf(defaultText);
		} else if (type == float.class || type == Float.class) {
			return stored ? getFloat(key, 0f) : Float.valueOf(defaultText);
		} else if (type == double.class || type == Double.class) {
			return stored ? getDouble(key, 0d) : Double.valueOf(defaultText);
		} else if (type == short.class || type == Short.class) {
			return stored ? getShort(key, (short) 0) : Short.valueOf(defaultText);
		} else if (type == byte[].class) {
			return stored ? getByte(key, (byte[]) current) : current;
		}
		return current;
	}

	private static boolean isStored(Field field) {
		int mod = field.getModifiers();
		return !Modifier.isStatic(mod) && !Modifier.isFinal(mod)
				&& field.getAnnotation(AxTransparent.class) == null;
	}

	private static String keyOf(Field field) {
		AxField axField = field.getAnnotation(AxField.class);
		if (axField != null && axField.name().length() > 0) {
			return axField.name();
		}
		return field.getName();
	}

	// ---------------------------------------------------------------- int keys

	@Override
	public String getString(int keyId, String defValue) {
		return getString(key(keyId), defValue);
	}

	@Override
	public void setString(int keyId, String value) {
		setString(key(keyId), value);
	}

	@Override
	public void setInt(int keyId, int value) {
		setInt(key(keyId), value);
	}

	@Override
	public int getInt(int keyId, int defValue) {
		return getInt(key(keyId), defValue);
	}

	@Override
	public float getFloat(int keyId, Float defValue) {
		return getFloat(key(keyId), defValue);
	}

	@Override
	public void setDouble(int keyId, double value) {
		setDouble(key(keyId), value);
	}

	@Override
	public double getDouble(int keyId, Double defValue) {
		return getDouble(key(keyId), defValue);
	}

	@Override
	public void setFloat(int keyId, float value) {
		setFloat(key(keyId), value);
	}

	@Override
	public void setByte(int keyId, byte[] value) {
		setByte(key(keyId), value);
	}

	@Override
	public byte[] getByte(int keyId, byte[] defValue) {
		return getByte(key(keyId), defValue);
	}

	@Override
	public void setBoolean(int keyId, Boolean value) {
		setBoolean(key(keyId), value);
	}

	@Override
	public boolean getBoolean(int keyId, Boolean defValue) {
		return getBoolean(key(keyId), defValue);
	}

	@Override
	public void setLong(int keyId, long value) {
		setLong(key(keyId), value);
	}

	@Override
	public long getLong(int keyId, Long defValue) {
		return getLong(key(keyId), defValue);
	}

	@Override
	public void setShort(int keyId, short value) {
		setShort(key(keyId), value);
	}

	@Override
	public short getShort(int keyId, Short defValue) {
		return getShort(key(keyId), defValue);
	}

	// ---------------------------------------------------------------- helpers

	@Override
	public void remove(String... keys) {
		if (keys == null) {
			return;
		}
		for (String key : keys) {
			remove(key);
		}
	}

	static float orZero(Float value) {
		return value == null ? 0f : value;
	}

	static double orZero(Double value) {
		return value == null ? 0d : value;
	}

	static long orZero(Long value) {
		return value == null ? 0L : value;
	}

	static short orZero(Short value) {
		return value == null ? (short) 0 : value;
	}

	static boolean orFalse(Boolean value) {
		return value != null && value;
	}

}
