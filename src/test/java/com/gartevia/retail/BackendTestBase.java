package com.gartevia.retail;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.cache.AxCache;
import com.framework.sdk.app.eventbus.AxEventBus;
import com.framework.sdk.app.prefs.AxConfigToPreference;
import com.framework.sdk.app.prefs.AxConfigToProperties;
import com.framework.sdk.base.AxBaseManager;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Router;
import backend.Seeds;

/**
 * Base of the tests that run the app's screens against the stand-in backend (stubs/backend):
 * starts it once, reseeds it before each test, and waits for replies by idling the main looper,
 * where loopj delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.start();
	}

	@Before
	public void resetBackend() {
		BackendServer.reset();
		UserResponse.UserMoudel.clearUserMoudel();
		// Robolectric's media player plays only sources it was told about: let it play any sound
		// the app loads (the scanner's beep, the push reminder) as a short clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/**
	 * Every test starts the app afresh (Robolectric makes a new Application each time), but the
	 * tests share one sandbox, where the framework's process-wide singletons would outlive the test:
	 * the preference config and the cache bound to the last test's app and its files, the event bus
	 * with that test's screens still subscribed, and its activity stack. Forget them, as a new
	 * process would.
	 */
	@After
	public void endProcess() {
		ReflectionHelpers.setStaticField(AxConfigToPreference.class, "mPreferenceConfig", null);
		ReflectionHelpers.setStaticField(AxConfigToProperties.class, "mPropertiesConfig", null);
		ReflectionHelpers.setStaticField(AxCache.class, "mInstance", null);
		ReflectionHelpers.setStaticField(AxEventBus.class, "mBus", null);
		ReflectionHelpers.setStaticField(AxBaseManager.class, "instance", null);
	}

	/** Stores the seed shop's login the way SysLoginActivity does after a successful login. */
	protected static void logIn() {
		UserResponse.UserLoginMoudel login = new UserResponse.UserLoginMoudel();
		login.username = Seeds.USERNAME;
		login.password = Seeds.PASSWORD;
		login.isRemember = true;
		UserResponse.UserLoginMoudel.setUserLoginMoudel(login);
		UserResponse.UserMoudel user = new UserResponse.UserMoudel();
		user.uid = Seeds.UID;
		user.name = Seeds.USERNAME;
		user.mobile = Seeds.MOBILE;
		user.auto_token = Seeds.TOKEN;
		user.is_retail = "1";
		UserResponse.UserMoudel.setUserMoudel(user);
	}

	/** Runs the main looper until done holds, or fails after 15 s. */
	protected static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper's tasks due within the next ms milliseconds (delayed posts, timers). */
	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits for a to start its next screen, and takes that intent. */
	protected static Intent started(Activity a) {
		waitFor("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Fails when the backend took a call whose path holds pathPart over plain http. */
	protected static void assertNotPlainHttp(String pathPart) {
		synchronized (BackendServer.state()) {
			for (String path : BackendServer.state().<List<String>>area(Router.PLAIN_HTTP, ArrayList::new)) {
				assertFalse(path + " over plain http", path.contains(pathPart));
			}
		}
	}

	protected static void waitToast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The first view under root whose text is text, or null. */
	protected static View find(View root, String text) {
		return find(root, text, false);
	}

	/** The first shown view under root whose text is text, or null. */
	protected static View findShown(View root, String text) {
		return find(root, text, true);
	}

	private static View find(View root, String text, boolean shownOnly) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && (!shownOnly || root.isShown())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}
}
