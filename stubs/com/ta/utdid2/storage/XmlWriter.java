/*
 * Stand-in for the UTDID SDK's XmlWriter, which no registry serves: the XmlSerializer that
 * XmlPrefsStore writes its file with. It hands every call to the platform serializer
 * (android.util.Xml.newSerializer()), returning itself from the chained calls. Own code.
 */
package com.ta.utdid2.storage;

import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.xmlpull.v1.XmlSerializer;

final class XmlWriter implements XmlSerializer {

	private final XmlSerializer out = Xml.newSerializer();

	XmlWriter() {
	}

	public void setFeature(String name, boolean state) {
		out.setFeature(name, state);
	}

	public boolean getFeature(String name) {
		return out.getFeature(name);
	}

	public void setProperty(String name, Object value) {
		out.setProperty(name, value);
	}

	public Object getProperty(String name) {
		return out.getProperty(name);
	}

	public void setOutput(OutputStream os, String encoding) throws IOException {
		out.setOutput(os, encoding);
	}

	public void setOutput(Writer writer) throws IOException {
		out.setOutput(writer);
	}

	public void startDocument(String encoding, Boolean standalone) throws IOException {
		out.startDocument(encoding, standalone);
	}

	public void endDocument() throws IOException {
		out.endDocument();
	}

	public void setPrefix(String prefix, String namespace) throws IOException {
		out.setPrefix(prefix, namespace);
	}

	public String getPrefix(String namespace, boolean generatePrefix) {
		return out.getPrefix(namespace, generatePrefix);
	}

	public int getDepth() {
		return out.getDepth();
	}

	public String getNamespace() {
		return out.getNamespace();
	}

	public String getName() {
		return out.getName();
	}

	public XmlSerializer startTag(String namespace, String name) throws IOException {
		out.startTag(namespace, name);
		return this;
	}

	public XmlSerializer attribute(String namespace, String name, String value) throws IOException {
		out.attribute(namespace, name, value);
		return this;
	}

	public XmlSerializer endTag(String namespace, String name) throws IOException {
		out.endTag(namespace, name);
		return this;
	}

	public XmlSerializer text(String text) throws IOException {
		out.text(text);
		return this;
	}

	public XmlSerializer text(char[] buf, int start, int len) throws IOException {
		out.text(buf, start, len);
		return this;
	}

	public void cdsect(String text) throws IOException {
		out.cdsect(text);
	}

	public void entityRef(String text) throws IOException {
		out.entityRef(text);
	}

	public void processingInstruction(String text) throws IOException {
		out.processingInstruction(text);
	}

	public void comment(String text) throws IOException {
		out.comment(text);
	}

	public void docdecl(String text) throws IOException {
		out.docdecl(text);
	}

	public void ignorableWhitespace(String text) throws IOException {
		out.ignorableWhitespace(text);
	}

	public void flush() throws IOException {
		out.flush();
	}
}
