/*
 * Feeds hand-built JPush intents straight into JPushReceiver and checks what it does for each
 * is_talk value in the extra JSON. A received notification posts bus events, an opened one starts
 * a screen, and nothing happens while logged out. push() calls onReceive synchronously and returns
 * the next activity the application started, or null if it started none. The last part checks that
 * JPushUtils.registor sets the alias to the shop uid and resumes push, and that it resumes push
 * again after the user model is cleared.
 */
package com.gartevia.retail.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.framework.sdk.app.eventbus.AxEventBus;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.jpush.JPushReceiver;
import com.gartevia.retail.app.jpush.JPushUtils;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Seeds;
import cn.jpush.android.api.JPushInterface;

/** Pushes (JPushReceiver) and the push alias (JPushUtils). */
public class StartPushTest extends BackendTestBase {

	/**
	 * Every call uses the same message id m1; the returned intent is taken off the application's
	 * queue, so each case sees only its own start.
	 */
	static Intent push(String action, String extra) {
		Intent i = new Intent(action);
		i.putExtra(JPushInterface.EXTRA_MSG_ID, "m1");
		i.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), i);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void receivedPushPostsItsEvents() {
		StartMainTest.Events events = new StartMainTest.Events();
		AxEventBus.getInstance().register(events);
		try {
			push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_talk\":1}");
			assertTrue(events.seen.isEmpty()); // logged out: nothing

			logIn();
			// Each row holds an is_talk value followed by the exact events it must post, in order;
			// rows 4 and 5 expect none.
			String[][] cases = { { "0", "QGEvent: key=33;", "QGEvent: key=34;", "QGEvent: key=21;" },
					{ "1", "QGEvent: key=22, object 0=true;" }, { "2", "QGEvent: key=9;" },
					{ "3", "QGEvent: key=24, object 0=true;" }, { "4" }, { "5" }, { "6", "QGEvent: key=23, object 0=true;" } };
			for (String[] c : cases) {
				events.seen.clear();
				// None of these received notifications starts a screen.
				assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_talk\":" + c[0] + "}"));
				// The is_talk value labels the assertion, so a failure names the case.
				assertEquals("is_talk " + c[0], java.util.Arrays.asList(c).subList(1, c.length), events.seen);
			}
		} finally {
			AxEventBus.getInstance().unregister(events);
		}
	}

	@Test
	public void openedPushOpensItsScreenAndAliasFollowsLogin() {
		assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"is_talk\":0}")); // logged out
		logIn();
		// Each row holds the extra JSON, the screen it must open, and the expected title extra
		// (null where none is set); an extra without is_talk opens main.
		Object[][] cases = { { "{\"is_talk\":0}", MessageActivity_.class, null }, { "{\"is_talk\":1}", OrderMainActivity_.class, null },
				{ "{\"is_talk\":3}", SysWebViewActivity_.class, "成就系统" }, { "{\"is_talk\":4}", FinanceActivity_.class, null },
				{ "{\"is_talk\":5}", SysWebViewActivity_.class, "促销中心" }, { "{\"is_talk\":6}", SysWebViewActivity_.class, "华山论剑" },
				{ "{}", SysMainActivity_.class, null } };
		for (Object[] c : cases) {
			Intent i = push(JPushInterface.ACTION_NOTIFICATION_OPENED, (String) c[0]);
			assertEquals(((Class<?>) c[1]).getName(), i.getComponent().getClassName());
			// The receiver starts screens from a non-activity context, so the flags must be
			// exactly NEW_TASK and CLEAR_TOP.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
			assertEquals(c[2], i.getStringExtra("title"));
		}
		assertTrue(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"is_talk\":1}").getBooleanExtra("isShowTitle", false));
		assertTrue(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"is_talk\":3}").getStringExtra("url")
				.startsWith("http://report.shop.example/index.php/level4/retail_task_list?uid=" + Seeds.UID + "&r="));
		// An opened is_talk 2 starts nothing.
		assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"is_talk\":2}"));

		// After login the alias is the shop's uid, and push is on again.
		Application app = RuntimeEnvironment.getApplication();
		// Push is stopped first, so the check below shows that registor turns it back on.
		JPushInterface.stopPush(app);
		JPushUtils.getInstance().registor(app);
		assertEquals(Seeds.UID, JPushInterface.getAlias(app));
		assertTrue(!JPushInterface.isPushStopped(app));
		// Clearing the user model leaves no logged-in user for the second registor call.
		UserResponse.UserMoudel.clearUserMoudel();
		JPushInterface.stopPush(app);
		JPushUtils.getInstance().registor(app);
		assertTrue(!JPushInterface.isPushStopped(app)); // logged out: push resumes, the alias stays
	}
}
