package com.framework.sdk.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.framework.sdk.base.AxBaseApplication;

import java.util.ArrayList;

/**
 * Watches connectivity changes and tells every registered AxNetChangeObserver: onConnect with the
 * connection type when a network is up, onDisConnect when none is. The first observer registers
 * the receiver on the application for CONNECTIVITY_ACTION, so no manifest entry is needed; the
 * last one removed unregisters it.
 */
public class AxNetworkStateReceiver extends BroadcastReceiver {

	@SuppressWarnings("deprecation")
	private static final String ACTION_CONNECTIVITY = ConnectivityManager.CONNECTIVITY_ACTION;

	private static final ArrayList<AxNetChangeObserver> mObservers = new ArrayList<AxNetChangeObserver>();

	private static AxNetworkStateReceiver mReceiver;

	private static Context mRegisteredContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !ACTION_CONNECTIVITY.equals(intent.getAction())) {
			return;
		}
		AxNetWorkUtil.netType type = AxNetWorkUtil.getNetType(context);
		ArrayList<AxNetChangeObserver> observers;
		synchronized (mObservers) {
			observers = new ArrayList<AxNetChangeObserver>(mObservers);
		}
		for (AxNetChangeObserver observer : observers) {
			if (type == AxNetWorkUtil.netType.noneNet) {
				observer.onDisConnect();
			} else {
				observer.onConnect(type);
			}
		}
	}

	public static void registerObserver(AxNetChangeObserver observer) {
		if (observer == null) {
			return;
		}
		synchronized (mObservers) {
			if (!mObservers.contains(observer)) {
				mObservers.add(observer);
			}
		}
		registerReceiver();
	}

	public static void removeRegisterObserver(AxNetChangeObserver observer) {
		boolean empty;
		synchronized (mObservers) {
			mObservers.remove(observer);
			empty = mObservers.isEmpty();
		}
		if (empty) {
			unregisterReceiver();
		}
	}

	private static synchronized void registerReceiver() {
		if (mReceiver != null) {
			return;
		}
		Context context = AxBaseApplication.getAxApplication();
		if (context == null) {
			return;
		}
		mReceiver = new AxNetworkStateReceiver();
		mRegisteredContext = context;
		IntentFilter filter = new IntentFilter(ACTION_CONNECTIVITY);
		if (Build.VERSION.SDK_INT >= 33) {
			// System broadcasts still arrive at a not-exported receiver.
			context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mReceiver, filter);
		}
	}

	private static synchronized void unregisterReceiver() {
		if (mReceiver == null) {
			return;
		}
		try {
			mRegisteredContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mReceiver = null;
		mRegisteredContext = null;
	}

}
