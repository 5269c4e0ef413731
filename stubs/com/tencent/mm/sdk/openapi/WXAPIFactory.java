/*
 * Stand-in for the WeChat SDK's WXAPIFactory, which no registry serves. WeChat is an outside app,
 * so the api made here talks to no WeChat: handleIntent reads a BaseResp from the intent extras
 * (see BaseResp for the keys) and calls handler.onResp with it, synchronously, as the app expects
 * in onCreate / onNewIntent. Own code, written from the two WXPayEntryActivity classes.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	/**
	 * Ignores context and appId, unlike the WeChat SDK, whose API is bound to the app id and talks
	 * to WeChat.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new LocalWXAPI();
	}

	private static final class LocalWXAPI implements IWXAPI {
		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || handler == null) {
				return false;
			}
			Bundle extras = intent.getExtras();
			if (!BaseResp.isIn(extras)) {
				return false;
			}
			BaseResp resp = new BaseResp();
			resp.fromBundle(extras);
			handler.onResp(resp);
			return true;
		}
	}
}
