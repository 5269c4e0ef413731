/*
 * Drives the main screen under Robolectric against the shared BackendServer state, covering tab
 * switching, the shop status dialog, the unread-message event and the two-press exit. Each test
 * logs in, builds SysMainActivity_ through open and reads the activity embedded in the current tab
 * with tab. Tests that edit the seeded shop's account do so inside synchronized
 * (BackendServer.state()). Started intents are checked with next, which takes them off the
 * activity's queue one at a time, so the checks must follow the order in which the screen starts
 * them. The exit test swaps in ExitTrap and restores the earlier security manager afterwards.
 */
package com.gartevia.retail.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.framework.sdk.app.eventbus.AxEventBus;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysHomeActivity_;
import com.gartevia.retail.activity.SysMainActivity;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.goods.GoodsManageActivity_;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.stock.StockActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;
import cn.jpush.android.api.JPushInterface;

/** The main screen (SysMainActivity): tabs, the shop's status dialog, unread count, leaving. */
public class StartMainTest extends BackendTestBase {

	/** Collects what is posted on the app's bus (QGEvent.toString: key and arguments). */
	public static class Events {
		/**
		 * Strings are appended in arrival order; the tests only check membership, so repeats do no
		 * harm.
		 */
		final List<String> seen = new ArrayList<String>();

		/**
		 * Otto calls this for every QGEvent posted while the instance is registered on the bus.
		 */
		@Subscribe
		public void on(QGEvent e) {
			seen.add(e.toString());
		}
	}

	/** Turns System.exit into an exception, so the test JVM lives on. */
	static final class ExitTrap extends SecurityManager {
		/**
		 * Both empty checkPermission overrides allow every other check, so only exit is blocked;
		 * the default SecurityManager would refuse operations such as putting the earlier manager
		 * back in the finally block.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}

		@Override
		public void checkExit(int status) {
			// Runtime.exit consults checkExit before halting, so this exception carries the status
			// out through the caller, here dispatchKeyEvent.
			throw new SecurityException("System.exit(" + status + ")");
		}
	}

	/**
	 * The seeded shop's account, found by Seeds.UID; the tests edit its profile, goods and
	 * conversations.
	 */
	static Account shop() {
		return BackendServer.state().byUid(Seeds.UID);
	}

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the tab host and its first
	 * tab exist on return.
	 */
	static SysMainActivity_ open(Intent intent) {
		return Robolectric.buildActivity(SysMainActivity_.class, intent).setup().get();
	}

	static Activity tab(SysMainActivity_ m) {
		// The activity hosted in the selected tab, held by the screen's local activity manager.
		return m.getLocalActivityManager().getCurrentActivity();
	}

	static Dialog statusDialog() {
		// Scans every dialog Robolectric has recorded as shown and returns the first holding a
		// status_one view; it stays null until the dialog appears, which the status test waits on.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.findViewById(R.id.status_one) != null) {
				return d;
			}
		}
		return null;
	}

	static Intent next(Activity a, Class<?> type) {
		// Each call consumes one started intent; with none left, i is null and the next line
		// throws a NullPointerException.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * A plain intent opens the home tab; clicking tab1 to tab3 swaps the embedded activity and
	 * moves the selected state.
	 */
	@Test
	public void tabsOpenSwitchAndHonourWhichTab() {
		logIn();
		SysMainActivity_ m = open(new Intent());
		assertTrue(tab(m) instanceof SysHomeActivity_);
		m.findViewById(R.id.tab1).performClick();
		assertTrue(tab(m) instanceof StockActivity_);
		// The stock tab's url carries the shop's uid and an r parameter whose value the test does
		// not pin, hence startsWith.
		assertTrue(tab(m).getIntent().getStringExtra("url")
				.startsWith("http://report.retailhub.example/index.php/level4/showevent?uid=" + Seeds.UID + "&r="));
		m.findViewById(R.id.tab2).performClick();
		assertTrue(tab(m) instanceof FinanceActivity_);
		m.findViewById(R.id.tab3).performClick();
		assertTrue(tab(m) instanceof SettingActivity_);
		assertTrue(m.findViewById(R.id.tab3).isSelected());
		assertFalse(m.findViewById(R.id.tab0).isSelected());

		// On another tab any key goes back to the home tab.
		assertFalse(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// The key event itself returns false, yet the tab host is back on tag Tab0.
		assertEquals("Tab0", m.getTabHost().getCurrentTabTag());
		assertTrue(tab(m) instanceof SysHomeActivity_);

		// whichTab 2 selects the same finance tab that tab2 opens, and its tab button is marked
		// selected.
		SysMainActivity_ finance = open(new Intent().putExtra("whichTab", 2));
		assertTrue(tab(finance) instanceof FinanceActivity_);
		assertTrue(finance.findViewById(R.id.tab2).isSelected());
	}

	@Test
	public void statusDialogLeadsToSettingsGoodsAndGoesOnline() {
		logIn();
		List<Object> goods;
		// Status 0 together with an empty goods list is the state in which the dialog marks the
		// profile done and the goods not done.
		synchronized (BackendServer.state()) {
			shop().profile.put("status", 0);
			// Goods are copied before clearing because clear empties that same list; the copy is
			// put back before the second refresh.
			goods = new ArrayList<Object>(shop().goods);
			shop().goods.clear();
		}
		SysMainActivity_ m = open(new Intent());
		// The dialog appears only after the status reply, so it is awaited rather than looked up
		// at once.
		waitFor("the status dialog", () -> statusDialog() != null);
		Dialog d = statusDialog();
		assertTrue(d.isShowing());
		TextView info = (TextView) d.findViewById(R.id.status_one), goodsDone = (TextView) d.findViewById(R.id.status_two);
		assertEquals("已完成", info.getText().toString());
		assertEquals("未完成", goodsDone.getText().toString());
		assertNotPlainHttp("/get_retail_detail_for_list");

		d.findViewById(R.id.button_go_to_setting).performClick();
		// The settings intent must carry isShowTitle true; the false default makes a missing extra
		// fail.
		assertTrue(next(m, SettingActivity_.class).getBooleanExtra("isShowTitle", false));
		d.findViewById(R.id.button_go_to_goods).performClick();
		// Each button starts one activity, and next consumes them in click order.
		next(m, GoodsManageActivity_.class);

		// Still no goods: judge_online leaves the shop offline and the dialog up.
		d.findViewById(R.id.button_main_refresh).performClick();
		// A one-element array because a lambda can only capture effectively final locals; the
		// condition turns true only on its 41st evaluation, so it acts as a fixed-length wait and
		// checks no state.
		int[] rounds = { 0 };
		waitFor("the judge_online reply", () -> ++rounds[0] > 40);
		// The dialog still showing means the refresh left the shop offline.
		assertTrue(d.isShowing());

		synchronized (BackendServer.state()) {
			// The cast is needed because the copy was typed List<Object>.
			for (Object g : goods) {
				shop().goods.add((com.alibaba.fastjson.JSONObject) g);
			}
		}
		d.findViewById(R.id.button_main_refresh).performClick();
		waitFor("online", () -> "恭喜，店铺已上线".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(d.isShowing());
		// The successful refresh wrote status 1 into the same profile that was set to 0.
		assertEquals(1, shop().profile.getIntValue("status"));
		View overlay = m.findViewById(R.id.overlay_layout);
		// Going online reveals an overlay on the main screen.
		assertEquals(View.VISIBLE, overlay.getVisibility());
		m.findViewById(R.id.overlay_button).performClick();
		// The overlay button opens the web view with a fixed title and the task list address for
		// the shop's uid.
		Intent web = next(m, SysWebViewActivity_.class);
		assertEquals("成就系统", web.getStringExtra("title"));
		assertTrue(web.getStringExtra("url").startsWith("http://report.retailhub.example/index.php/level4/retail_task_list?uid="));
		// Tapping the overlay itself hides it with GONE.
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void unreadCountAndBackTwiceToLeave() {
		logIn();
		SysMainActivity_ m = open(new Intent());
		Events events = new Events();
		// Registered before posting so the reply events are collected; the finally unregisters it
		// even when a wait fails.
		AxEventBus.getInstance().register(events);
		try {
			QGEvent.post(QGEvent.UpdateUnreadMessageNumEvent);
			// The seeded conversations have unread messages, so the event with key 32 carries
			// true.
			waitFor("the unread count", () -> events.seen.contains("QGEvent: key=32, object 0=true;"));
			synchronized (BackendServer.state()) {
				for (com.alibaba.fastjson.JSONObject c : shop().conversations) {
					// The count is kept as a string, so the text "0" is written, not a number.
					c.put("unreadCount", "0");
				}
			}
			QGEvent.post(QGEvent.UpdateUnreadMessageNumEvent);
			// With every count at "0", the same post now yields false.
			waitFor("no unread", () -> events.seen.contains("QGEvent: key=32, object 0=false;"));
		} finally {
			AxEventBus.getInstance().unregister(events);
		}

		// A fresh process: no earlier press; then BACK twice within 2 s leaves the app.
		SysMainActivity.lastBackPressTime = 0;
		// Moves the clock 2.5 s on, past the 2 s window measured from the zeroed last press, so
		// the first BACK is not taken as a second press.
		idleFor(2500);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first BACK is consumed, shows the press-again toast and leaves the screen open.
		assertTrue(m.dispatchKeyEvent(back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// Installed only around the second press, so only that exit is trapped.
		System.setSecurityManager(new ExitTrap());
		try {
			m.dispatchKeyEvent(back);
			// Reached only if the second press did not call System.exit.
			fail("the app did not exit");
		} catch (SecurityException e) {
			assertEquals("System.exit(0)", e.getMessage());
		} finally {
			// Restores the earlier manager whether or not the exit happened.
			System.setSecurityManager(before);
		}
		// Finishing and stopping push are both seen after the exception, so the screen does them
		// before calling exit.
		assertTrue(m.isFinishing());
		assertTrue(JPushInterface.isPushStopped(m));
	}
}
