/*
 * A stateless JSON entry point, called as AxBaseResult.JSONRest.parseAs(SomeReply.class, body).
 */
package com.framework.sdk.base;

import com.alibaba.fastjson.JSON;

/**
 * Turns the JSON replies of the backend into the app's response objects.
 */
public class AxBaseResult {

	public static class JSONRest {

		/**
		 * Parses the JSON text into a new instance of the given class (public fields and setters
		 * are filled by name; unknown names are ignored). Empty text gives null; malformed text
		 * throws fastjson's JSONException.
		 */
		public static <T> T parseAs(Class<T> clazz, String json) {
			// Null and empty replies map to null before fastjson is called.
			if (json == null || json.length() == 0) {
				return null;
			}
			return JSON.parseObject(json, clazz);
		}

	}

}
