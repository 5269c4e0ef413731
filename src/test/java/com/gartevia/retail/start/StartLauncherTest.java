/*
 * Drives the launcher screen under Robolectric against the in-process test backend and checks
 * where it routes next. On a first start it goes to login, once logged in it goes to main, with a
 * stored token it goes to the BAS screen, and with no active network it shows a dialog. launch()
 * builds the activity and polls until it has queued its next screen. reports() counts the install
 * reports the backend has stored, reading under the same lock the tests hold for every access to
 * backend state. The tests read and seed the app's preference store through config(), so the
 * is_first_run, is_send_gdt and token keys carry state from one launch to the next within a test.
 */
package com.gartevia.retail.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.framework.sdk.app.prefs.AxConfigImpl;
import com.framework.sdk.base.AxBaseApplication;
import com.framework.sdk.config.AxGlobal;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.bas.BasMainActivity_;
import com.gartevia.retail.activity.sys.SysLauncherActivity_;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.app.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Seeds;

/** The launcher: fade, install (GDT) report, first-run flag, and the route on (login, main, or the network dialog). */
public class StartLauncherTest extends BackendTestBase {

	static AxConfigImpl config() {
		return AxBaseApplication.getAxApplication().getAxConfig();
	}

	/** Opens the launcher and lets the 2 s fade run until it starts the next screen. */
	static SysLauncherActivity_ launch() {
		// setup() runs create, start and resume, which starts the fade; peekNextStartedActivity
		// leaves the intent queued, so callers can still take it with getNextStartedActivity.
		SysLauncherActivity_ a = Robolectric.buildActivity(SysLauncherActivity_.class).setup().get();
		waitFor("the fade to end", () -> shadowOf(a).peekNextStartedActivity() != null);
		return a;
	}

	static int reports() {
		// gdtReports lives in shared backend state, so its size is read under the state lock, like
		// every other access in these tests.
		synchronized (BackendServer.state()) {
			return BackendServer.state().gdtReports.size();
		}
	}

	@Test
	public void newUserReportsInstallLogsInAndReachesMain() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// A fixed device id lets the stored report be compared below as an exact JSON string.
		shadowOf(tm).setDeviceId("860000000000001");
		AxGlobal.device_id = tm.getDeviceId(); // as the app reads it on start

		SysLauncherActivity_ launcher = launch();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SysLoginActivity_.class.getName(), next.getComponent().getClassName());
		// After routing, the launcher has finished itself, so it is no longer on the stack behind
		// login.
		assertTrue(launcher.isFinishing());
		assertTrue(config().getBoolean("is_first_run", false));
		// is_send_gdt is read with a default of true, so the wait ends only once the app has
		// written false after the backend accepted the report.
		waitFor("the report stored", () -> !config().getBoolean("is_send_gdt", true));
		synchronized (BackendServer.state()) {
			assertEquals("{\"atype\":\"zh\",\"app_type\":\"android\",\"imei\":\"860000000000001\"}",
					BackendServer.state().gdtReports.get(0).toJSONString());
		}

		// The login screen is built from the launcher's own intent, so it sees the same extras.
		SysLoginActivity_ login = Robolectric.buildActivity(SysLoginActivity_.class, next).setup().get();
		((EditText) login.findViewById(R.id.username)).setText(Seeds.USERNAME);
		((EditText) login.findViewById(R.id.password)).setText(Seeds.PASSWORD);
		login.findViewById(R.id.login).performClick();
		// The login call is answered asynchronously, so the test polls until main has been started
		// instead of asserting right after the click.
		waitFor("the login reply", () -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(SysMainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// Logged in, the next start opens main; the report, once sent, is not sent again.
		assertEquals(SysMainActivity_.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
		// The second launch gets 500 ms to send a report; the count staying at 1 shows that
		// is_send_gdt=false kept it from sending again.
		idleFor(500);
		assertEquals(1, reports());
	}

	@Test
	public void withoutNetworkTheLauncherStaysAndOffersSettings() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		SysLauncherActivity_ launcher = Robolectric.buildActivity(SysLauncherActivity_.class).setup().get();
		// With no active network, the launcher shows a dialog instead of fading to another screen.
		waitFor("the network dialog", () -> ShadowDialog.getLatestDialog() != null);
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());
		// Clicking the dialog's last button must start the system wireless settings screen.
		StartHomeTest.lastButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick(); // 设 置
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
	}

	@Test
	public void reportWithoutImeiIsRefusedAndStoredTokenOpensBas() {
		AxGlobal.device_id = null; // Robolectric's phone has no IMEI
		// A first run already recorded plus a stored token sends this start straight past login.
		config().setBoolean("is_first_run", true);
		config().setString(Constant.USER_PREF_TOKEN + "_token", "tok");

		// The BAS screen is started for a result, so it is read from the for-result queue together
		// with its request code.
		ShadowActivity.IntentForResult next = shadowOf(launch()).getNextStartedActivityForResult();
		assertEquals(BasMainActivity_.class.getName(), next.intent.getComponent().getClassName());
		assertEquals(101, next.requestCode);
		// With no device id the backend refuses the report, so after a second nothing is stored
		// and is_send_gdt is still not false.
		idleFor(1000);
		assertEquals(0, reports());
		assertTrue(config().getBoolean("is_send_gdt", true)); // tried again on the next start
		// The refused report leaves the stored token in place.
		assertFalse(config().getString(Constant.USER_PREF_TOKEN + "_token", "").isEmpty());
		// Opened with the launcher's intent, the BAS screen does not finish itself on start.
		assertFalse(Robolectric.buildActivity(BasMainActivity_.class, next.intent).setup().get().isFinishing());
	}
}
