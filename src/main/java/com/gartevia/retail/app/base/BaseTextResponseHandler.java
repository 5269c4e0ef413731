/*
 * Base class for the app's text reply handlers. It routes every failure to one bus event, so
 * subclasses only write onSuccess.
 */
package com.gartevia.retail.app.base;

import com.framework.sdk.app.http.AxHttpClient;
import com.gartevia.retail.app.event.QGEvent;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Text reply handler for the requests sent through BaseNetTasK. A failed request is announced as
 * QGEvent.NETTASK_onFailure with the message "网络请求失败(status)" as its first object; subclasses
 * handle the reply body in onSuccess.
 */
public abstract class BaseTextResponseHandler extends TextHttpResponseHandler {

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		// Only the status code goes into the message; the reply body and the throwable are
		// dropped.
		QGEvent.post(QGEvent.NETTASK_onFailure, String.format(AxHttpClient.format, statusCode));
	}
}
