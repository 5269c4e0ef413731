/*
 * Stand-in for the iFlytek MSC SDK's RecognizerResult, which no registry serves: one result of a
 * recognition session as JSON text ({"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}). Own code,
 * written from the app's reader (getResultString()).
 */
package com.iflytek.cloud;

public class RecognizerResult {

	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
