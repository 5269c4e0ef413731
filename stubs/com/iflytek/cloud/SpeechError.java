/*
 * Stand-in for the iFlytek MSC SDK's SpeechError, which no registry serves: an error code with
 * its description. Own code, written from the app's reader (getPlainDescription(true)).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
		this.description = description;
	}

	/** The description, followed by the error code when withCode is true. */
	public String getPlainDescription(boolean withCode) {
		return withCode ? description + "(错误码:" + errorCode + ")" : description;
	}
}
