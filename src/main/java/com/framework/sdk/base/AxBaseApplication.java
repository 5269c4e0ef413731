/*
 * Serves as the app-wide base Application. On creation it records itself in a static field and
 * sets up the cache, config and image loader, while the remaining shared services are built lazily
 * on first access. It also fills global static fields with device, version and screen data.
 * onCreate runs the strict-mode setup before the platform's onCreate and the service wiring after
 * it. A network observer registered at startup forwards connect and disconnect events here, which
 * record availability and pass them on to whichever activity was last set as current.
 */
package com.framework.sdk.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import com.framework.sdk.app.cache.AxCache;
import com.framework.sdk.app.exception.AxExceptionUncaught;
import com.framework.sdk.app.fragment.AxBaseFragmentFrameActivity;
import com.framework.sdk.app.image.AxImageLoader;
import com.framework.sdk.app.net.AxNetChangeObserver;
import com.framework.sdk.app.net.AxNetWorkUtil.netType;
import com.framework.sdk.app.net.AxNetworkStateReceiver;
import com.framework.sdk.app.prefs.AxConfigImpl;
import com.framework.sdk.app.prefs.AxConfigToPreference;
import com.framework.sdk.app.prefs.AxConfigToProperties;
import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.utils.AxAppUtil;
import com.framework.sdk.utils.AxFileUtil;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AxBaseApplication extends Application {

	private static Logger log = LoggerFactory.getLogger(AxBaseApplication.class);

	/**
	 * Assigned only in onAfterCreateApplication, so getAxApplication returns null until onCreate
	 * has run.
	 */
	private static AxBaseApplication mApplication;

	public static AxBaseApplication getAxApplication() {
		return mApplication;
	}

	/**
	 * CONFIG,存储配置信息的Properties或Preference
	 */
	private AxConfigImpl mConfig;

	/**
	 * Falls back to the preference-backed store only when no store has been chosen yet. Otherwise
	 * it returns whichever store was loaded last, so a later getAxPropertiesConfig call changes
	 * what this returns.
	 */
	public AxConfigImpl getAxConfig() {
		if (mConfig == null) {
			getAxPreferenceConfig();
		}
		return mConfig;
	}

	public AxConfigImpl getAxPropertiesConfig() {
		return getAxConfig(1);
	}

	public AxConfigImpl getAxPreferenceConfig() {
		return getAxConfig(0);
	}

	/**
	 * 获取配置文件，其他类型值使用Properties
	 * 
	 * @param ED_TYPE
	 *        0:preference,1:properties
	 * @return AxConfigImpl
	 */
	public AxConfigImpl getAxConfig(int ED_TYPE) {

		// Any type other than 0 or 1 takes the properties branch, so properties is the fallback.
		// Every call reassigns mConfig, replacing whichever store was chosen before.
		if (ED_TYPE == 0) {
			mConfig = AxConfigToPreference
					.getPreferenceConfig(getApplicationContext());
		} else if (ED_TYPE == 1) {
			mConfig = AxConfigToProperties
					.getPropertiesConfig(getApplicationContext());
		} else {
			mConfig = AxConfigToProperties
					.getPropertiesConfig(getApplicationContext());
		}

		// Loads only when the store reports it has not loaded yet, so repeated calls do not reload
		// it.
		if (!mConfig.isLoadConfig()) {
			mConfig.loadConfig();
		}
		return mConfig;
	}

	/**
	 * DataCache
	 */
	private AxCache mCache;

	public AxCache getAxCache() {
		if (mCache == null) {
			mCache = AxCache.get(getApplicationContext());
		}
		return mCache;
	}

	/**
	 * ActivityManager
	 */
	private AxBaseManager mActivityManager;

	/**
	 * Built on first call and reused afterwards; exitApp goes through this getter, so it works
	 * even if nothing asked for the manager before.
	 */
	public AxBaseManager getAxFAManager() {
		if (mActivityManager == null) {
			mActivityManager = AxBaseManager.getAppManager();
		}
		return mActivityManager;
	}

	/**
	 * 退出应用
	 */
	public void exitApp(Boolean isBackground) {
		getAxFAManager().AppExit(this, isBackground);
	}

	/**
	 * CrashHandler
	 */
	private AxExceptionUncaught mUncaughtException;

	private AxExceptionUncaught getUncaughtExceptionHandler() {
		if (mUncaughtException == null) {
			mUncaughtException = AxExceptionUncaught
					.getInstance(getApplicationContext());
		}
		return mUncaughtException;
	}

	/**
	 * ImageLoader
	 */
	private ImageLoader mImageLoader;

	public ImageLoader getAxImageLoader() {
		if (mImageLoader == null) {
			mImageLoader = AxImageLoader.getInstance(getApplicationContext());
		}
		return mImageLoader;
	}

	/**
	 * CurrentActivity
	 */
	private AxBaseFragmentFrameActivity mCurrentActivity;

	public AxBaseFragmentFrameActivity getAxCurrentActivity() {
		return mCurrentActivity;
	}

	/**
	 * Keeps a reference until replaced; onConnect and onDisConnect forward network events to this
	 * activity, and passing null stops the forwarding.
	 */
	public void setAxCurrentActivity(
			AxBaseFragmentFrameActivity mCurrentActivity) {
		this.mCurrentActivity = mCurrentActivity;
	}

	private void initImageLoader() {
		// Lowers loader threads two steps below normal priority (5 gives 3) and keeps one cached
		// size per image in memory. It caps the disk cache at 50 MB and loads the most recently
		// queued image first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(
						DefaultConfigurationFactory.createFileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialises the library's global singleton; onLowMemory later clears the memory cache of
		// this same instance.
		ImageLoader.getInstance().init(config);
	}

	private void initSystemParams() {
		// The version name and code written below come from this package info.
		final PackageInfo info = AxAppUtil
				.getPackageInfo(getApplicationContext());
		// 系统信息
		AxGlobal.mobileType = Build.MODEL;
		AxGlobal.osVersion = Build.VERSION.RELEASE;
		AxGlobal.version = info.versionName;
		AxGlobal.versionCode = info.versionCode;
		log.debug("package info: " + AxGlobal.mobileType + " / "
				+ AxGlobal.osVersion + " / " + AxGlobal.version + " / "
				+ AxGlobal.versionCode);

		// 设备信息
		AxGlobal.device_id = AxAppUtil.getTelephonyManager(
				getApplicationContext()).getDeviceId();
		log.debug("device id: " + AxGlobal.device_id);

		// 屏幕
		DisplayMetrics metrics = new DisplayMetrics();
		// Screen size is read once at startup in pixels for the display as it is at that moment;
		// nothing in this class refreshes it later.
		AxAppUtil.getWindowManager(getApplicationContext()).getDefaultDisplay()
				.getMetrics(metrics);
		AxGlobal.width  = metrics.widthPixels;
		AxGlobal.height = metrics.heightPixels;
		AxGlobal.density = metrics.density;
		log.debug("device screen: " + AxGlobal.width + "*" + AxGlobal.height + " / desity: " + AxGlobal.density);

		// 系统目录
		AxFileUtil.initDirPath();
	}

	/**
	 * The static instance is set first so it is available to any code reached from the steps
	 * below. initImageLoader runs before getAxImageLoader fetches the loader.
	 */
	private void onAfterCreateApplication() {
		mApplication = this;

		getAxCache();

		getAxConfig();

		initImageLoader();

		getAxImageLoader();

		// Each callback runs the observer's own handling first, then forwards to this
		// application's overridable onConnect or onDisConnect.
		taNetChangeObserver = new AxNetChangeObserver() {

			@Override
			public void onConnect(netType type) {
				super.onConnect(type);
				AxBaseApplication.this.onConnect(type);
			}

			@Override
			public void onDisConnect() {
				super.onDisConnect();
				AxBaseApplication.this.onDisConnect();
			}
		};
		// Paired with removeRegisterObserver in onTerminate.
		AxNetworkStateReceiver.registerObserver(taNetChangeObserver);
		
		/**
		 * system config,mobileType,osVersion,version,width,height,density,device_id
		 */
		initSystemParams();
	}

	private void onBeforeCreateApplication() {
		// Applies only when the developer flag is on and the API level is above 9. Both policies
		// detect every kind of violation and only log it.
		if (AxGlobal.DEVELOPERS && Build.VERSION.SDK_INT > 9) {
	        // 允许线程进行磁盘读写
	        StrictMode.allowThreadDiskReads();
	        StrictMode.allowThreadDiskWrites();

	        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	                .detectAll()
	                .penaltyLog()
	                .build());
	        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	                .detectAll()
	                .penaltyLog()
	                .build());
		}
	}

	@Override
	public void onCreate() {
		// The strict-mode policy is installed before super.onCreate, so work done during startup
		// is checked too.
		onBeforeCreateApplication();
		super.onCreate();
		onAfterCreateApplication();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Frees only the image memory cache; the disk cache is kept.
		ImageLoader.getInstance().clearMemoryCache();// 清空缓存
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		AxNetworkStateReceiver.removeRegisterObserver(taNetChangeObserver);
	}

	/**************************** network ***************************************************/
	private AxNetChangeObserver taNetChangeObserver;
	/**
	 * Stays false until the first onConnect, so isNetworkAvailable reports false before any
	 * network event arrives.
	 */
	private Boolean networkAvailable = false;

	protected Boolean isNetworkAvailable() {
		return networkAvailable;
	}

	protected void onDisConnect() {
		networkAvailable = false;
		// With no current activity set, only the flag changes.
		if (mCurrentActivity != null) {
			mCurrentActivity.onDisConnect();
		}
	}

	protected void onConnect(netType type) {
		networkAvailable = true;
		if (mCurrentActivity != null) {
			mCurrentActivity.onConnect(type);
		}
	}

	/****************************** DEFAULY IMAGE *********************************************/
	/**
	 * 设置默认图片，空访问图
	 * @param defaulyImage_id
	 */
	public void setDefaultImage(int defaulyImage_id) {
		// Writes a global static, so every later reader sees the new id.
		AxGlobal.DEFAULY_IMAGE = defaulyImage_id;
	}

	/**
	 * 设置列表默认图片，载入，空，失败访问图
	 * @param defaulyListLoadingImage_id
	 * @param defaulyListEmptyImage_id
	 * @param defaulyListFailImage_id
	 */
	public void setDefaultListImage(int defaulyListLoadingImage_id,int defaulyListEmptyImage_id,int defaulyListFailImage_id) {
		AxGlobal.DEFAULY_LOADING_IMAGE = defaulyListLoadingImage_id;
		AxGlobal.DEFAULY_EMPTY_IMAGE = defaulyListEmptyImage_id;
		AxGlobal.DEFAULY_FAIL_IMAGE = defaulyListFailImage_id;
	}
	/**
	 * 设置全局加载问题默认图片，空，错误，载入，网络错误 访问图
	 * @param defaulyLoadEmptyImage_id
	 * @param defaulyLoadErrorImage_id
	 * @param defaulyLoadLoadImage_id
	 * @param defaulyLoadNetWorkImage_id
	 */
	public void setDefaultLoadImage(int defaulyLoadEmptyImage_id,int defaulyLoadErrorImage_id,int defaulyLoadLoadImage_id,int defaulyLoadNetWorkImage_id) {
		AxGlobal.DEFAULY_EMPTY_LOAD_IMAGE = defaulyLoadEmptyImage_id;
		AxGlobal.DEFAULY_ERROR_LOAD_IMAGE = defaulyLoadErrorImage_id;
		AxGlobal.DEFAULY_LOAD_LOAD_IMAGE = defaulyLoadLoadImage_id;
		AxGlobal.DEFAULY_NETWORK_LOAD_IMAGE = defaulyLoadNetWorkImage_id;
	}

}
