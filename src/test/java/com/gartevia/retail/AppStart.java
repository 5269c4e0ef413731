/*
 * Runs the app start as one Robolectric test. It logs in through the base class, gives the
 * telephony shadow a device id and copies that id into the framework's global. It then builds the
 * launcher and waits both for the intent the launcher starts and for the report the backend
 * records. Next it builds the main screen from that intent and waits for the shop detail. Finally
 * it lets delayed posts run for a second and renders the decor view into a PNG.
 */
package com.gartevia.retail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TabHost;

import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.sys.SysLauncherActivity_;
import com.gartevia.retail.entity.response.RetailDetailResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;
import backend.Seeds;

/**
 * Starts the program the way its users do, under Robolectric: the stand-in backend comes up, the
 * launcher (SysLauncherActivity_, the manifest's MAIN/LAUNCHER screen) fades in and routes to the
 * main screen (SysMainActivity_), which opens its home tab. Prints each screen it passes and
 * writes the main screen to target/main-screen.png. Not part of the test suite (its name does not
 * end in Test); run it with
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestBase {

	@Test
	public void run() throws Exception {
		System.out.println("[start] stand-in backend on 127.0.0.1:" + BackendServer.HTTP_PORT + ", "
				+ BackendServer.HTTPS_PORT + ", " + BackendServer.CHAT_PORT);
		// The shop has logged in before (SysLoginActivity stores this); the device has an IMEI.
		logIn();
		Context app = RuntimeEnvironment.getApplication();
		// The device id is set on the shadow before any screen starts, so code that asks
		// TelephonyManager sees it.
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		// The same id goes into AxGlobal.device_id before the launcher is built.
		com.framework.sdk.config.AxGlobal.device_id = tm.getDeviceId();
		System.out.println("[start] logged-in shop " + Seeds.USERNAME + " (uid " + Seeds.UID + ")");

		// setup drives the launcher through create, start, postCreate, resume and visible.
		SysLauncherActivity_ launcher = Robolectric.buildActivity(SysLauncherActivity_.class).setup().get();
		System.out.println("[screen] " + launcher.getClass().getSimpleName() + " (fading in)");
		// Idles the looper until the launcher has recorded a started intent.
		// getNextStartedActivity then takes that intent off the shadow's list.
		waitFor("the launcher's next screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		waitFor("the install report", () -> {
			// The check runs under the lock of the shared state object because other threads may
			// write its report list.
			synchronized (BackendServer.state()) {
				return !BackendServer.state().gdtReports.isEmpty();
			}
		});
		System.out.println("[start] install report received by the backend: " + BackendServer.state().gdtReports);

		// Built from the launcher's own intent, so any extras it sets reach the main screen.
		SysMainActivity_ main = Robolectric.buildActivity(SysMainActivity_.class, next).setup().get();
		System.out.println("[screen] " + main.getClass().getSimpleName());
		TabHost tabs = main.getTabHost();
		// The tab's activity comes from the LocalActivityManager shadow in TabActivityHost, which
		// created it when the tab was shown.
		Activity tab = main.getLocalActivityManager().getActivity(tabs.getCurrentTabTag());
		System.out.println("[screen] " + tabs.getCurrentTabTag() + ": " + tab.getClass().getSimpleName());
		waitFor("the shop's status", () -> RetailDetailResponse.getRetailDetailResponse() != null);
		System.out.println("[start] shop status from get_retail_detail_for_list: "
				+ RetailDetailResponse.getRetailDetailResponse().result.status);
		// Lets delayed posts due within the next second run before the screen is drawn.
		idleFor(1000);

		View decor = main.getWindow().getDecorView();
		// Sized to the laid-out decor view. A zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White is painted first, so areas the views leave transparent come out white in the PNG.
		canvas.drawColor(Color.WHITE);
		decor.draw(canvas);
		File png = new File("target/main-screen.png");
		// try-with-resources closes the file even if compress fails.
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[start] main screen " + decor.getWidth() + "x" + decor.getHeight() + " drawn to " + png.getPath());
	}
}
