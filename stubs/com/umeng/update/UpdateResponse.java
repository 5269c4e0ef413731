/*
 * Stand-in for the Umeng update SDK's UpdateResponse, which no registry serves: the answer of an
 * update check. The stand-in service never has an update, so it only says that. Own code, written
 * from the app's listeners, which pass it on but read nothing from it.
 */
package com.umeng.update;

public class UpdateResponse {

	public final boolean hasUpdate;

	UpdateResponse(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}
}
