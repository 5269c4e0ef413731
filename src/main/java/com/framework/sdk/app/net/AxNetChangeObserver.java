/*
 * Base network observer whose connect and disconnect callbacks do nothing until a subclass
 * overrides them.
 */
package com.framework.sdk.app.net;

public class AxNetChangeObserver {

	/** 当网络联通的时候调用 */
	public void onConnect(AxNetWorkUtil.netType type) {
	}

	/** 当网络断开的时候调用 */
	public void onDisConnect() {
	}

}
