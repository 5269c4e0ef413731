/*
 * Base class for the order and cashier tests. It logs the seed shop in before each test, keeps the
 * controller of every screen opened through open(), and takes each one through pause, stop and
 * destroy after the test. The static helpers read a screen's views, list rows, fragments and
 * dialogs, wait a set time for replies, and fetch an order over HTTP. A test can then compare what
 * a screen shows with what the backend stored.
 */
package com.gartevia.retail.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.BackendTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import backend.Seeds;

/** Shared steps of the order and cashier tests: screens opened and closed again, rows, dialogs, backend reads. */
public abstract class OrderTestSupport extends BackendTestBase {

	/**
	 * Filled only by open(). JUnit builds a new instance for each test, so the list holds just the
	 * current test's screens.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	@Before
	public void logInSeedShop() {
		logIn();
	}

	/** Closes every screen a test opened, so no old screen keeps listening to events or pay results. */
	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished
			}
		}
	}

	/**
	 * Puts the extras in the intent and runs the screen to the resumed state with setup(). It then
	 * registers the controller so closeScreens() tears the screen down after the test.
	 */
	protected <T extends Activity> T open(Class<T> type, Bundle extras) {
		Intent i = new Intent();
		if (extras != null) {
			i.putExtras(extras);
		}
		ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
		opened.add(c);
		return c.get();
	}

	/**
	 * Intent extras for an order screen: the id as a String and the status boxed as a Serializable
	 * Integer.
	 */
	protected static Bundle order(String id, int status) {
		Bundle b = new Bundle();
		b.putString("orderId", id);
		b.putSerializable("orderStatus", Integer.valueOf(status));
		return b;
	}

	/** The text of a view, "" while it is not in the screen (a loading view stands in its place). */
	protected static String text(Activity a, int id) {
		TextView v = (TextView) a.findViewById(id);
		return v == null ? "" : v.getText().toString();
	}

	/** Lets replies in flight arrive (the main looper runs meanwhile), so a reload started earlier cannot land last. */
	protected static void settle(long ms) {
		final long end = System.currentTimeMillis() + ms;
		waitFor("replies in flight", () -> System.currentTimeMillis() > end);
	}

	/**
	 * Unwraps a list that has header or footer views, so counts and positions cover only the data
	 * rows.
	 */
	protected static ListAdapter rows(ListView lv) {
		ListAdapter a = lv.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** The list fragment (of any pager page) built for this maker and status filter. */
	protected static Fragment list(Activity a, int maker, int status) {
		// Searches only added pager pages, and among their child fragments takes the first whose
		// arguments match and whose view exists, so the caller can look into it; returns null when
		// none does.
		for (Fragment page : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (!page.isAdded()) {
				continue;
			}
			for (Fragment f : page.getChildFragmentManager().getFragments()) {
				Bundle b = f.getArguments();
				if (b != null && b.getInt("orderMaker") == maker && b.getInt("orderStatus") == status && f.getView() != null) {
					return f;
				}
			}
		}
		return null;
	}

	protected static void clickInDialog(String text) {
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		assertNotNull("no '" + text + "' in the dialog", v);
		v.performClick();
	}

	/** The order as the backend now keeps it (its detail call). */
	protected static JSONObject backendOrder(String id) throws Exception {
		URL url = new URL("http://app.retail.example/retailstore/shop/" + Seeds.TOKEN + "/merchant/order/detail?id=" + id);
		// The \A delimiter makes next() return the whole reply body; the order sits under its
		// result key.
		try (InputStream in = url.openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
			return JSON.parseObject(s.useDelimiter("\\A").next()).getJSONObject("result");
		}
	}
}
