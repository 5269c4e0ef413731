/*
 * Stand-in for SAF's (cn.salesuite.saf) HttpResponseHandler, which no registry serves: the answer
 * of RestClient.post(url, form, handler), given on the calling thread. Own code, written from the
 * app's SendTextCallback.
 */
package cn.salesuite.saf.http.rest;

public interface HttpResponseHandler {
	void onSuccess(String content);

	void onFail(RestException exception);
}
