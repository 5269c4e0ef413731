/*
 * Stand-in for the Umeng update SDK's UmengUpdateListener, which no registry serves. Status codes
 * as the app's listeners read them: 0 update available, 1 no update, 2 no Wi-Fi, 3 timeout.
 * Own code.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
