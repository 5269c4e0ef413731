/*
 * Static front for HTTP calls. Each get and post overload fills in defaults and passes to
 * doNetTasK, which logs the request in developer mode, sets retries when asked, and picks the
 * client call by method and by whether parameters are present. Overloads without retryTime pass 0,
 * so they change no retry setting.
 */
package com.gartevia.retail.app.base;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.config.AxGlobal;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.util.MenuLogHelper;

public abstract class BaseNetTasK {

	/**
	 * Method codes that the overloads pass to doNetTasK.
	 */
	public static final int GET = 1;
	public static final int POST = 2;

	/**
	 * 核心方法
	 * 
	 * @param method
	 *            get,post
	 * @param retryTime
	 *            重试次数
	 * @param url
	 *            请求地址
	 * @param requestParams
	 *            请求参数
	 * @param baseTextResponseHandler
	 *            请求返回
	 */
	private static void doNetTasK(int method, int retryTime, String url,
			RequestParams requestParams,
			BaseTextResponseHandler baseTextResponseHandler) {
		// In developer mode the request is logged as url?params, or as the bare url when there are
		// no parameters.
		if (AxGlobal.DEVELOPERS) {
			if (requestParams != null) {
				MenuLogHelper.writeLog(url + "?" + requestParams.toString());
			} else {
				MenuLogHelper.writeLog(url);
			}

		}
		// The retry count and a timeout of 30 are set on the shared static client, so they stay in
		// force for later calls that pass 0.
		if (retryTime > 0) {
			// 连接可重复次数,连接阻塞时间
			AxHttpClient.client.setMaxRetriesAndTimeout(retryTime, 30);
		}
		// Any method value other than GET, not only POST, is sent as a POST.
		if (method == GET) {
			// Null parameters select the client overload that takes no parameters.
			if (requestParams != null) {
				AxHttpClient.get(url, requestParams, baseTextResponseHandler);
			} else {
				AxHttpClient.get(url, baseTextResponseHandler);
			}
		} else {
			if (requestParams != null) {
				AxHttpClient.post(url, requestParams, baseTextResponseHandler);
			} else {
				AxHttpClient.post(url, baseTextResponseHandler);
			}
		}
	}

	public static void get(int retryTime, String url,
			RequestParams requestParams,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(GET, retryTime, url, requestParams, baseTextResponseHandler);
	}

	public static void get(int retryTime, String url,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(GET, retryTime, url, null, baseTextResponseHandler);
	}

	public static void get(String url, RequestParams requestParams,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(GET, 0, url, requestParams, baseTextResponseHandler);
	}

	public static void get(String url,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(GET, 0, url, null, baseTextResponseHandler);
	}

	public static void post(int retryTime, String url,
			RequestParams requestParams,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(POST, retryTime, url, requestParams, baseTextResponseHandler);
	}

	public static void post(int retryTime, String url,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(POST, retryTime, url, null, baseTextResponseHandler);
	}

	public static void post(String url, RequestParams requestParams,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(POST, 0, url, requestParams, baseTextResponseHandler);
	}

	public static void post(String url,
			BaseTextResponseHandler baseTextResponseHandler) {
		doNetTasK(POST, 0, url, null, baseTextResponseHandler);
	}
}
