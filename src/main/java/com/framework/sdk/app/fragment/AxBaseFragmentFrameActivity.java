package com.framework.sdk.app.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.framework.sdk.app.net.AxNetWorkUtil;
import com.framework.sdk.base.AxBaseApplication;
import com.framework.sdk.base.AxBaseManager;
import com.framework.sdk.config.AxGlobal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Frame of every screen: it is listed in AxBaseManager while it exists, and it is the
 * application's current activity (the one told about network changes) while it is resumed.
 */
public abstract class AxBaseFragmentFrameActivity extends AppCompatActivity implements
		AxBaseFragmentActivity_interface {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private void showStatus(String status) {
		if (AxGlobal.DEVELOPERS) {
			log.debug(String.format("%s %s", getClass().getSimpleName() + ">>>", status));
		}
	}

	private AxBaseApplication getAxBaseApplication() {
		Application application = getApplication();
		if (application instanceof AxBaseApplication) {
			return (AxBaseApplication) application;
		}
		return AxBaseApplication.getAxApplication();
	}

	/**
	 * The plain (non-generic) lookup the screens are written against. It is also what
	 * AndroidAnnotations' HasViews asks of the generated `_` screens: its findViewById(int)
	 * returns View, which the platform's generic findViewById does not implement.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	/**
	 * A network became available; type is its kind.
	 */
	public void onConnect(AxNetWorkUtil.netType type) {
		showStatus("onConnect " + type);
	}

	/**
	 * No network is available any more.
	 */
	public void onDisConnect() {
		showStatus("onDisConnect");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AxBaseManager.getAppManager().addActivity(this);
		showStatus("onCreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		AxBaseApplication app = getAxBaseApplication();
		if (app != null) {
			app.setAxCurrentActivity(this);
		}
		showStatus("onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		AxBaseApplication app = getAxBaseApplication();
		if (app != null && app.getAxCurrentActivity() == this) {
			app.setAxCurrentActivity(null);
		}
		showStatus("onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AxBaseManager.getAppManager().removeActivity(this);
		showStatus("onDestroy");
	}

}
