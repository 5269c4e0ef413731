/*
 * Stand-in for the WeChat SDK's IWXAPIEventHandler, which no registry serves: receives the
 * requests and responses that IWXAPI.handleIntent finds in an intent. Own code, written from the
 * two WXPayEntryActivity classes.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
