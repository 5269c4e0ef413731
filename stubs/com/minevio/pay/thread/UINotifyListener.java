/*
 * Stand-in for the payment plugin's UINotifyListener, which no registry serves: callbacks of a
 * plugin task, all on the main thread (onPreExecute before the work, then onSucceed or onError,
 * then onPostExecute). Concrete, with empty bodies, because subclasses call super. Own code,
 * written from the plugin's OrderQueryListener.
 */
package com.minevio.pay.thread;

public class UINotifyListener {

	public void onPreExecute() {
	}

	public void onSucceed(Object result) {
	}

	public void onError(Object error) {
	}

	public void onPostExecute() {
	}
}
