/*
 * Stand-in for the WeChat SDK's BaseResp, which no registry serves: WeChat's answer to a request
 * of the app, e.g. a payment (type 5). errCode: 0 ok, -1 error, -2 cancelled by the user.
 * It travels in intent extras: "_wxapi_command_type" (int, the type), "_wxapi_baseresp_errcode"
 * (int), "_wxapi_baseresp_errstr", "_wxapi_baseresp_transaction", "_wxapi_baseresp_openId"
 * (Strings); toBundle / fromBundle write and read them. Own code, written from the two
 * WXPayEntryActivity classes (getType(), errCode).
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * Concrete here, with getType() read from a stored field; in the WeChat SDK BaseResp is abstract
 * and each response subclass gives its own type.
 */
public class BaseResp {

	private static final String KEY_TYPE = "_wxapi_command_type";
	private static final String KEY_ERRCODE = "_wxapi_baseresp_errcode";
	private static final String KEY_ERRSTR = "_wxapi_baseresp_errstr";
	private static final String KEY_TRANSACTION = "_wxapi_baseresp_transaction";
	private static final String KEY_OPENID = "_wxapi_baseresp_openId";

	private int type;
	public int errCode;
	public String errStr;
	public String transaction;
	public String openId;

	public BaseResp() {
	}

	public BaseResp(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void toBundle(Bundle bundle) {
		bundle.putInt(KEY_TYPE, type);
		bundle.putInt(KEY_ERRCODE, errCode);
		bundle.putString(KEY_ERRSTR, errStr);
		bundle.putString(KEY_TRANSACTION, transaction);
		bundle.putString(KEY_OPENID, openId);
	}

	public void fromBundle(Bundle bundle) {
		type = bundle.getInt(KEY_TYPE, 0);
		errCode = bundle.getInt(KEY_ERRCODE, 0);
		errStr = bundle.getString(KEY_ERRSTR);
		transaction = bundle.getString(KEY_TRANSACTION);
		openId = bundle.getString(KEY_OPENID);
	}

	/** Whether the bundle carries a response (its type and error code). */
	public static boolean isIn(Bundle bundle) {
		return bundle != null && bundle.containsKey(KEY_TYPE) && bundle.containsKey(KEY_ERRCODE);
	}
}
