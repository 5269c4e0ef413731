/*
 * Stand-in for the WeChat SDK's IWXAPI, which no registry serves. Own code, written from the two
 * WXPayEntryActivity classes (handleIntent).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Only handleIntent here; the WeChat SDK's IWXAPI also registers the app and sends requests to
 * WeChat.
 */
public interface IWXAPI {
	/** Reads a WeChat response from the intent and gives it to the handler; false if there is none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
