/*
 * Shared plumbing for the message tests on top of BackendTestBase. It starts and tears down
 * screens, records bus events, reads the backend's stored conversations, and reads list rows back
 * as drawn views. start() registers one recorder on AxEventBus on the first start of a test and
 * keeps each controller, so destroy() and the @After method can run the pause, stop, destroy
 * sequence. Row helpers all go through rows(), which unwraps a HeaderViewListAdapter so indices
 * follow the data rather than header-shifted list positions.
 */
package com.gartevia.retail.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.framework.sdk.app.eventbus.AxEventBus;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;

/**
 * Helpers of the message tests: screens started here are destroyed after each test, so they leave
 * the event bus; QGEvents posted during a test are recorded as "key=first argument".
 */
public abstract class MessageTestBase extends BackendTestBase {

	/**
	 * Controllers of every screen started in the current test, in start order; only destroy()
	 * removes entries.
	 */
	private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
	/**
	 * Entries look like "25=false". Tests read this list and may clear it to wait for a fresh
	 * answer.
	 */
	protected final List<String> events = new ArrayList<String>();

	/**
	 * Otto subscriber that checks each posted QGEvent against the recorded keys and appends one
	 * entry per matching key, with the first argument as text.
	 */
	private final Object recorder = new Object() {
		@Subscribe
		public void onEvent(QGEvent e) {
			// Only keys 21, 25, 32, 33 and 34 are recorded; other keys posted during a test leave
			// no entry.
			for (int key : new int[] { 21, 25, 32, 33, 34 }) {
				if (QGEvent.match(key)) {
					events.add(key + "=" + QGEvent.get(0));
				}
			}
		}
	};

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		// The recorder is registered on the first start of a test, while nothing has been started
		// or recorded yet.
		if (events.isEmpty() && started.isEmpty()) {
			AxEventBus.getInstance().register(recorder);
		}
		ActivityController<T> c = Robolectric.buildActivity(type, intent);
		started.add(c);
		// setup() drives the activity through create, start, post-create, resume and visible
		// before returning it.
		return c.setup().get();
	}

	protected void destroy(Activity a) {
		// Iterates over a copy because matching controllers are removed from started inside the
		// loop.
		for (ActivityController<?> c : new ArrayList<ActivityController<?>>(started)) {
			if (c.get() == a) {
				c.pause().stop().destroy();
				started.remove(c);
			}
		}
	}

	@After
	public void destroyScreens() {
		for (ActivityController<?> c : started) {
			// Skips activities already destroyed so none is driven through the sequence a second
			// time.
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
		try {
			// Otto's unregister throws IllegalArgumentException for an object that was never
			// registered; catching it lets such tests end without failing.
			AxEventBus.getInstance().unregister(recorder);
		} catch (IllegalArgumentException notRegistered) {
			// no screen was started
		}
	}

	/** The seeded shop's record in the stand-in backend. */
	protected static Account shop() {
		return BackendServer.state().byUid(Seeds.UID);
	}

	/**
	 * Searches the shop's conversations by conId under the state lock and returns null when none
	 * matches, which tests use to prove removal.
	 */
	protected static JSONObject conversation(String conId) {
		synchronized (BackendServer.state()) {
			for (JSONObject c : shop().conversations) {
				if (conId.equals(c.getString("conId"))) {
					return c;
				}
			}
			return null;
		}
	}

	/**
	 * Throws NullPointerException for an unknown conId, because conversation() then returns null.
	 */
	protected static JSONArray messages(String conId) {
		return conversation(conId).getJSONArray("messages");
	}

	/** The list's own adapter (PullRefreshListView may wrap it for its header and footer). */
	protected static Adapter rows(Activity a) {
		Adapter ad = ((ListView) a.findViewById(R.id.listView)).getAdapter();
		// Returns the wrapped adapter so that indices count data rows only, without header and
		// footer offsets.
		return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
	}

	protected static int count(Activity a) {
		Adapter ad = rows(a);
		// -1 until the list has an adapter, so waiting for any count of 0 or more cannot pass
		// before loading starts.
		return ad == null ? -1 : ad.getCount();
	}

	/** Row i as the list draws it. */
	protected static View row(Activity a, int i) {
		ListView lv = (ListView) a.findViewById(R.id.listView);
		// Builds a new view each call with no view to reuse, so it reflects the adapter's data at
		// that moment.
		return rows(a).getView(i, null, lv);
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Whether a shown TextView under v reads text. */
	protected static boolean shows(View v, String text) {
		// A view that is not VISIBLE hides its whole subtree, so matches under a gone or invisible
		// parent are ignored.
		if (v.getVisibility() != View.VISIBLE) {
			return false;
		}
		// Only an exact match of the full text counts.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (shows(g.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
