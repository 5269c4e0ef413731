/*
 * Stand-in for SAF's (cn.salesuite.saf) RestException, which no registry serves: an unchecked
 * failure of a RestClient request (no connection, or an HTTP status other than 2xx). Own code.
 */
package cn.salesuite.saf.http.rest;

public class RestException extends RuntimeException {

	public RestException(String message) {
		super(message);
	}

	public RestException(String message, Throwable cause) {
		super(message, cause);
	}
}
