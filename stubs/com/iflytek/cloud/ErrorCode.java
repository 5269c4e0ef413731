/*
 * Stand-in for the iFlytek MSC SDK's ErrorCode, which no registry serves. Own code, written from
 * the app's one reader (SpeechInitListener: code != ErrorCode.SUCCESS).
 */
package com.iflytek.cloud;

public class ErrorCode {

	public static final int SUCCESS = 0;

	private ErrorCode() {
	}
}
