package com.gartevia.retail.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.framework.sdk.app.prefs.AxConfigImpl;
import com.framework.sdk.base.AxBaseApplication;
import com.framework.sdk.config.AxGlobal;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.bas.BasMainActivity_;
import com.gartevia.retail.activity.sys.SysLauncherActivity_;
import com.gartevia.retail.app.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The launcher: fade, install (GDT) report, first-run flag, and the route on. */
public class StartLauncherTest extends BackendTestBase {

	static AxConfigImpl config() {
		return AxBaseApplication.getAxApplication().getAxConfig();
	}

	/** Opens the launcher, lets the 2 s fade run and returns the screen it starts. */
	static ShadowActivity.IntentForResult launch() {
		SysLauncherActivity_ a = Robolectric.buildActivity(SysLauncherActivity_.class).setup().get();
		waitFor("the fade to end", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
		return shadowOf(a).getNextStartedActivityForResult();
	}

	static int reports() {
		synchronized (BackendServer.state()) {
			return BackendServer.state().gdtReports.size();
		}
	}

	@Test
	public void firstRunReportsInstallAndOpensMain() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		AxGlobal.device_id = tm.getDeviceId(); // as the app reads it on start

		ShadowActivity.IntentForResult next = launch();
		assertEquals(SysMainActivity_.class.getName(), next.intent.getComponent().getClassName());
		assertEquals(101, next.requestCode);
		assertTrue(config().getBoolean("is_first_run", false));
		waitFor("the report stored", () -> !config().getBoolean("is_send_gdt", true));
		synchronized (BackendServer.state()) {
			assertEquals("{\"atype\":\"zh\",\"app_type\":\"android\",\"imei\":\"860000000000001\"}",
					BackendServer.state().gdtReports.get(0).toJSONString());
		}

		// Once sent, the report is not sent again; with no stored token main opens again.
		next = launch();
		assertEquals(SysMainActivity_.class.getName(), next.intent.getComponent().getClassName());
		idleFor(500);
		assertEquals(1, reports());
	}

	@Test
	public void reportWithoutImeiIsRefusedAndStoredTokenOpensBas() {
		AxGlobal.device_id = null; // Robolectric's phone has no IMEI
		config().setBoolean("is_first_run", true);
		config().setString(Constant.USER_PREF_TOKEN + "_token", "tok");

		ShadowActivity.IntentForResult next = launch();
		assertEquals(BasMainActivity_.class.getName(), next.intent.getComponent().getClassName());
		assertEquals(101, next.requestCode);
		idleFor(1000);
		assertEquals(0, reports());
		assertTrue(config().getBoolean("is_send_gdt", true)); // tried again on the next start
		assertFalse(config().getString(Constant.USER_PREF_TOKEN + "_token", "").isEmpty());
		assertFalse(Robolectric.buildActivity(BasMainActivity_.class, next.intent).setup().get().isFinishing());
	}
}
