/*
 * Stand-in for the JPush SDK's JPushInterface, which no registry serves. The push service is an
 * outside service, so this one connects nowhere and receives no pushes: it keeps the state the app
 * sets (initialised, stopped or resumed, alias, silence time, notification builder, reported
 * message ids). setAlias answers gotResult(0, alias, null) from the main looper. Pushes reach the
 * app the way JPush delivers them: a broadcast to JPushReceiver with the ACTION_ and EXTRA_ names
 * below (a test sends it). The action names are those in the app's manifest. Own code, written
 * from the app's callers (GarteViaApp, JPushReceiver, JPushUtils, BaseFragmentActivity,
 * SysMainActivity, SysUpdatePwdActivity, LogoutDialogCallback).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	/** int extra */
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	/** JSON text of the custom fields of a push */
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	/** boolean extra */
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static boolean debugMode;
	private static boolean initialized;
	private static boolean stopped;
	private static String alias;
	private static int latestNotificationNumber;
	private static int[] silenceTime;
	private static BasicPushNotificationBuilder defaultBuilder;
	private static int resumedActivities;
	private static final List<String> openedMessageIds = new ArrayList<String>();

	private JPushInterface() {
	}

	/**
	 * Only the flag is stored here. The JPush SDK's setDebugMode switches the SDK's own log
	 * output, and this stub writes no log.
	 */
	public static synchronized void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static synchronized void init(Context context) {
		initialized = true;
	}

	public static synchronized void setLatestNotificationNumber(Context context, int maxNum) {
		latestNotificationNumber = maxNum;
	}

	public static synchronized void stopPush(Context context) {
		stopped = true;
	}

	public static synchronized void resumePush(Context context) {
		stopped = false;
	}

	/** Whether stopPush was called after the last resumePush (read by tests). */
	public static synchronized boolean isPushStopped(Context context) {
		return stopped;
	}

	/** The alias last set with setAlias, or null (read by tests). */
	public static synchronized String getAlias(Context context) {
		return alias;
	}

	public static synchronized void setSilenceTime(Context context, int startHour, int startMinute, int endHour,
			int endMinute) {
		silenceTime = new int[] { startHour, startMinute, endHour, endMinute };
	}

	public static synchronized void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
		defaultBuilder = builder;
	}

	public static synchronized void reportNotificationOpened(Context context, String msgId) {
		openedMessageIds.add(msgId);
	}

	/**
	 * Every alias, including one the JPush SDK would reject with a non-zero code, is stored here.
	 * No server is asked, and the callback always gets code 0.
	 */
	public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
		synchronized (JPushInterface.class) {
			alias = newAlias;
		}
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(0, newAlias, null);
				}
			});
		}
	}

	public static synchronized void onResume(Context context) {
		resumedActivities++;
	}

	public static synchronized void onPause(Context context) {
		if (resumedActivities > 0) {
			resumedActivities--;
		}
	}
}
