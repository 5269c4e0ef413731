/*
 * Stand-in for the payment plugin's PayPlugin, which no registry serves. Payment is an outside
 * billing service, so this one takes no money: pay(activity, request) records the request
 * (getRequests(), for tests), keeps its token id and app id in MainApplication, and answers
 * "not paid": the asking screen's handler (the one it registered under keys 0 and 6, once) gets
 * what = 1 (failed) with obj "未支付". Only a test's own PayHandlerManager.notifyMessage(0, 0, ...)
 * (or a key-3 report, as the WeChat path sends) can report a payment as made. Own code, written
 * from the seven callers and their handlers.
 */
package com.minevio.pay.activity;

import android.app.Activity;

import com.minevio.pay.MainApplication;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayPlugin {

	private static final int WHAT_FAILED = 1;

	private static final List<RequestMsg> requests = new ArrayList<RequestMsg>();

	private PayPlugin() {
	}

	public static void pay(Activity activity, RequestMsg msg) {
		synchronized (PayPlugin.class) {
			requests.add(msg);
		}
		if (msg != null) {
			MainApplication.tokenId = msg.getTokenId();
			if (msg.getAppId() != null) {
				MainApplication.APP_ID = msg.getAppId();
			}
		}
		PayHandlerManager.setAsker(activity);
		PayHandlerManager.answerAsker(WHAT_FAILED, "未支付");
	}

	/** Every request given to pay(), oldest first (read by tests). */
	public static synchronized List<RequestMsg> getRequests() {
		return Collections.unmodifiableList(new ArrayList<RequestMsg>(requests));
	}
}
