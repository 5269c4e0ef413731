/*
 * Stand-in for the WeChat SDK's BaseReq, which no registry serves: a request from WeChat to the
 * app. The app's handlers ignore requests (empty onReq) and the stand-in API never makes one; the
 * class exists as the parameter type of IWXAPIEventHandler.onReq. Own code.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete here, while the WeChat SDK's BaseReq is abstract.
 */
public class BaseReq {

	public String transaction;

	public BaseReq() {
	}
}
