/*
 * Handles the result of an Umeng update check started from the about screen. It always dismisses
 * the progress dialog first, then shows the update dialog for status 0 or a toast for statuses 1
 * to 3. Any other status only closes the dialog.
 */
package com.gartevia.retail.activity.sys;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutUpdateListener implements UmengUpdateListener {
	final SysAboutActivity activity;

	AboutUpdateListener(SysAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// The dialog is closed before the switch so that it goes away whatever status arrives.
		activity.dismissDialog();
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(
					activity.getApplicationContext(), updateInfo);
			break;
		case 1: // has no update
			activity.showToast("当前已是最新版本");
			break;
		case 2: // none wifi
			activity.showToast("没有wifi连接， 只能在wifi下更新");
			break;
		case 3: // time out
			activity.showToast("请求更新超时");
			break;
		}
	}
}
