/*
 * Common server reply with a status code and a message. The static helpers treat status 0 or
 * status 1 as success, and the versions that take a context toast the message when the status does
 * not match.
 */
package com.gartevia.retail.app.base;

import android.content.Context;

import com.framework.sdk.utils.AxToastUtil;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 2732584436527048156L;
	public int status;
	public String message;

	public static boolean doSuccess0(Context context, BaseResponse result) {
		// A null result returns false without a toast; for example, status 1 here gives false and
		// shows the message.
		boolean info = false;
		if (result != null) {
			if (result.Success0()) {
				info = true;
			} else {
				AxToastUtil.showShort(context, result.message);
			}
		}
		return info;
	}

	public static boolean doSuccess0(BaseResponse result) {
		return (result != null && result.Success0());
	}

	public static boolean doSuccess1(Context context, BaseResponse result) {
		boolean info = false;
		if (result != null) {
			if (result.Success1()) {
				info = true;
			} else {
				AxToastUtil.showShort(context, result.message);
			}
		}
		return info;
	}

	public static boolean doSuccess1(BaseResponse result) {
		return (result != null && result.Success1());
	}

	/**
	 * Same test as Success0.
	 */
	public boolean Success() {
		return status == 0;
	}

	public boolean Success0() {
		return status == 0;
	}

	public boolean Success1() {
		return status == 1;
	}
}
