/*
 * Static helpers that send GET and POST requests through one shared asynchronous client, logging
 * the URL and any parameters first; results arrive at the caller's handler.
 */
package com.framework.sdk.app.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AxHttpClient {

	/**
	 * Failure message template with one integer placeholder for String.format.
	 */
	public static final String format = "网络请求失败(%d)";

	private static Logger log = LoggerFactory.getLogger(AxHttpClient.class);

	/**
	 * Public and shared by every call, so a setting changed on it applies to all later requests.
	 */
	public static AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * GET
	 * 
	 * @param url
	 * @param handler
	 */
	public static void get(String url, AsyncHttpResponseHandler handler) {
		log.debug(url);
		client.get(url, null, handler);
	}

	/**
	 * GET
	 * 
	 * @param url
	 * @param params
	 * @param handler
	 */
	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		log.debug(url);
		// params must be non-null because it is logged here; use the URL-only overload when there
		// are none.
		log.debug(params.toString());
		client.get(url, params, handler);
	}

	/**
	 * POST
	 * 
	 * @param url
	 * @param handler
	 */
	public static void post(String url, AsyncHttpResponseHandler handler) {
		log.debug(url);
		client.post(url, null, handler);
	}

	/**
	 * POST
	 * 
	 * @param url
	 * @param params
	 * @param handler
	 */
	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		log.debug(url);
		log.debug(params.toString());
		client.post(url, params, handler);
	}

}
