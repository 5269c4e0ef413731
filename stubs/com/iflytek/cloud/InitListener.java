/*
 * Stand-in for the iFlytek MSC SDK's InitListener, which no registry serves: told when a
 * recognizer or recognizer dialog is ready. Own code, written from the app's implementations.
 */
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
