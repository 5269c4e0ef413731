/*
 * Application entry point that, when the process starts, sets the framework's developer flag and
 * then initializes push messaging, the map SDK, speech recognition and the framework's default
 * placeholder and loading images. getInstance reaches the running instance through the framework's
 * base application, so any component can use it once the process has started.
 */
package com.gartevia.retail.app;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.framework.sdk.base.AxBaseApplication;
import com.framework.sdk.config.AxGlobal;
import com.iflytek.cloud.SpeechUtility;
import com.gartevia.retail.R;
import com.gartevia.retail.app.jpush.JPushReceiver;

import org.androidannotations.annotations.EApplication;

@EApplication
public class GarteViaApp extends AxBaseApplication {

	public static GarteViaApp getInstance() {
		return (GarteViaApp) AxBaseApplication.getAxApplication();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 测试环境与生产环境控制开关
		AxGlobal.DEVELOPERS = false;

		// 极光推送设置
		JPushInterface.setDebugMode(AxGlobal.DEVELOPERS);
		// Debug mode on the line above reads AxGlobal.DEVELOPERS, so the flag must be set first;
		// the same flag also turns on request logging in BaseNetTasK.
		JPushInterface.init(this);
		// Keeps at most 10 of this app's push notifications in the status bar.
		JPushInterface.setLatestNotificationNumber(this, 10);
		JPushReceiver.setIsPush(getBaseContext(), true);
		JPushReceiver.setPushNotification(getBaseContext(), true, true);

		// 百度地图组件的初始化
		SDKInitializer.initialize(this);

		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");

		setDefaultImage(R.drawable.defaultpic);
		setDefaultListImage(R.drawable.defaultpic,
				R.drawable.defaultpic, R.drawable.defaultpic);
		setDefaultLoadImage(R.drawable.dialog_loading_1,
				R.drawable.dialog_loading_2, R.drawable.dialog_loading_3,
				R.drawable.dialog_loading_4);
	}
}
