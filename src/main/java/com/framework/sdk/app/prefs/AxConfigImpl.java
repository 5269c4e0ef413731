/*
 * Declares a configuration store with an open and close lifecycle, loading, clearing and removal,
 * plus typed getters and setters reachable by string key or by integer id.
 */
package com.framework.sdk.app.prefs;

public interface AxConfigImpl {

	void open();

	void close();

	boolean isClosed();

	void loadConfig();

	void clear();

	void remove(String... keys);

	/**
	 * A call with a single key picks this overload over the varargs form.
	 */
	void remove(String key);

	Boolean isLoadConfig();

	/** True when the key has a stored value. */
	boolean contain(String key);

	/**
	 * setConfig and getConfig exchange a whole object, read back by its class, instead of single
	 * keyed values.
	 */
	void setConfig(Object obj);

	<T> T getConfig(Class<T> class1);

	String getString(int keyId, String defValue);

	String getString(String key, String defValue);

	void setString(String key, String value);

	void setString(int keyId, String value);

	void setInt(int keyId, int value);

	void setInt(String key, int value);

	int getInt(int keyId, int defValue);

	int getInt(String key, int defValue);

	/**
	 * Getters take boxed defaults yet return primitives, so what a null default yields is left to
	 * the implementation.
	 */
	float getFloat(String key, Float defValue);

	float getFloat(int keyId, Float defValue);

	void setDouble(String key, double value);

	void setDouble(int keyId, double value);

	double getDouble(String key, Double defValue);

	double getDouble(int keyId, Double defValue);

	void setFloat(String key, float value);

	void setFloat(int keyId, float value);

	void setByte(String key, byte[] value);

	void setByte(int keyId, byte[] value);

	byte[] getByte(String key, byte[] defValue);

	byte[] getByte(int keyId, byte[] defValue);

	void setBoolean(String key, Boolean value);

	void setBoolean(int keyId, Boolean value);

	boolean getBoolean(String key, Boolean defValue);

	boolean getBoolean(int keyId, Boolean defValue);

	void setLong(String key, long value);

	void setLong(int keyId, long value);

	long getLong(String key, Long defValue);

	long getLong(int keyId, Long defValue);

	void setShort(String key, short value);

	void setShort(int keyId, short value);

	short getShort(String key, Short defValue);

	short getShort(int keyId, Short defValue);

}
