/*
 * Stand-in for the UTDID SDK's XmlMapWriter, which no registry serves: writes a map as XML,
 * <map [name="..."]> with one typed element per entry: <string name="k">v</string>,
 * <long|int|float|boolean name="k" value="v" />, <null name="k" />; other values are written as
 * strings. Own code, written from XmlPrefsStore.commit.
 */
package com.ta.utdid2.storage;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

final class XmlMapWriter {

	private XmlMapWriter() {
	}

	static void write(Map map, String name, XmlSerializer out) throws XmlPullParserException, IOException {
		if (map == null) {
			out.startTag(null, "null");
			out.endTag(null, "null");
			return;
		}
		out.startTag(null, "map");
		if (name != null) {
			out.attribute(null, "name", name);
		}
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			writeValue(String.valueOf(entry.getKey()), entry.getValue(), out);
		}
		out.endTag(null, "map");
	}

	private static void writeValue(String key, Object value, XmlSerializer out) throws IOException {
		String tag;
		if (value == null) {
			out.startTag(null, "null");
			out.attribute(null, "name", key);
			out.endTag(null, "null");
			return;
		} else if (value instanceof Long) {
			tag = "long";
		} else if (value instanceof Integer) {
			tag = "int";
		} else if (value instanceof Float) {
			tag = "float";
		} else if (value instanceof Boolean) {
			tag = "boolean";
		} else {
			out.startTag(null, "string");
			out.attribute(null, "name", key);
			out.text(value.toString());
			out.endTag(null, "string");
			return;
		}
		out.startTag(null, tag);
		out.attribute(null, "name", key);
		out.attribute(null, "value", value.toString());
		out.endTag(null, tag);
	}
}
