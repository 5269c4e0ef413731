/*
 * Stand-in for the JPush SDK's BasicPushNotificationBuilder, which no registry serves: how push
 * notifications are to look (icon, flags, defaults). The stand-in push service receives no pushes,
 * so nothing is built from it; JPushInterface keeps it as the default. Own code, written from
 * JPushReceiver.setPushNotification.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

	public int statusBarDrawable;
	public int notificationFlags;
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
