/*
 * Stand-in for the Umeng update SDK's UpdateResponse, which no registry serves: the answer of an
 * update check, whether there is a newer version and which. Own code, written from the app's
 * listeners, which pass it on but read nothing from it.
 */
package com.umeng.update;

public class UpdateResponse {

	public final boolean hasUpdate;
	public final String version;

	UpdateResponse(boolean hasUpdate, String version) {
		this.hasUpdate = hasUpdate;
		this.version = version;
	}
}
