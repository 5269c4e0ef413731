/*
 * Stand-in for the payment plugin's OrderService, which no registry serves. The billing service is
 * outside, so queryOrder never finds a paid order: it calls listener.onPreExecute() at once, then,
 * from the main looper, onSucceed(an OrderBena with status "0", not paid) - or onError(message)
 * when the token id is empty - and onPostExecute(). Own code, written from the plugin's
 * WXPayEntryActivity and OrderQueryListener.
 */
package com.minevio.pay.service;

import android.os.Handler;
import android.os.Looper;

import com.minevio.pay.bean.OrderBena;
import com.minevio.pay.thread.UINotifyListener;

public class OrderService {

	private static final String STATUS_NOT_PAID = "0";

	private static final OrderService instance = new OrderService();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private OrderService() {
	}

	public static OrderService getInstance() {
		return instance;
	}

	public void queryOrder(final String tokenId, String mchId, final UINotifyListener listener) {
		if (listener == null) {
			return;
		}
		listener.onPreExecute();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (tokenId == null || tokenId.length() == 0) {
					listener.onError("订单号为空");
				} else {
					listener.onSucceed(new OrderBena(STATUS_NOT_PAID));
				}
				listener.onPostExecute();
			}
		});
	}
}
