/*
 * Holds shared constant strings: the preference prefix and the two chat server bases. The server
 * bases are built from one system property, each with its own default.
 */
package com.gartevia.retail.app.config;

/**
 * App-wide constant values.
 */
public class Constant {

	/**
	 * Prefix of the stored token preference: SysLauncherActivity reads
	 * USER_PREF_TOKEN + "_token" to choose the screen that follows the splash.
	 */
	public static final String USER_PREF_TOKEN = "gartevia_retail";

	/**
	 * The chat servers (conversations and messages; unread count and text sending). The setting
	 * retail.chat.host (a system property) points both at another host, e.g. this machine.
	 */
	public static final String CHAT_SERVER = "http://" + System.getProperty("retail.chat.host", "203.0.113.1") + ":9080";
	/**
	 * Both servers read the same property, so setting it sends both to one host on the same port.
	 * static final values are computed once when the class loads, so the property must be set
	 * before Constant is first used.
	 */
	public static final String MESSAGE_SERVER = "http://" + System.getProperty("retail.chat.host", "203.0.113.10") + ":9080";
}
