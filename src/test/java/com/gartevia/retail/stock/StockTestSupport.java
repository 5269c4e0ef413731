/*
 * Static helpers shared by the stock tests on top of the backend test base. They click through the
 * latest dialog, count and tap rows of lists that carry header and footer views, and read or
 * change purchase orders kept in the backend's state. Every backend access locks
 * BackendServer.state(), so reads and writes don't interleave with other code holding that lock.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.BackendTestBase;

import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.StockOrderRoutes;

/** Shared steps of the purchase-order and coupon tests: dialog choices and the backend's orders. */
abstract class StockTestSupport extends BackendTestBase {

	/** Clicks the view showing exactly this text in the latest dialog. */
	static void clickInDialog(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", d);
		// find searches the dialog's whole decor view. A missing dialog or text fails the test
		// with a message naming what was missing.
		View v = find(d.getWindow().getDecorView(), text);
		assertNotNull("no '" + text + "' in the dialog", v);
		v.performClick();
	}

	/** Picks a row of the latest single-choice dialog and confirms it. */
	static void choose(String item) {
		clickInDialog(item);
		// The confirm label is matched exactly, including the space between its two characters.
		clickInDialog("确 定");
	}

	/** Rows of a pull-refresh list (its header and footer left out). */
	static int rows(ListView lv) {
		// The adapter count includes header and footer views, so both are subtracted. For example,
		// 5 adapter items with one header and one footer give 3 rows; no adapter yet gives 0.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** Taps row i of a pull-refresh list. */
	static void clickRow(ListView lv, int i) {
		// Shifts the index past the header views so row 0 is the first data row. The row view is
		// built fresh by the adapter rather than taken from the screen.
		int pos = i + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, 0);
	}

	/** Row i of a list as its adapter draws it. */
	static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Changes a backend order's status, as the supplier's side would. */
	static void setStatus(String id, int status) {
		// Updates every order whose id matches, under the backend lock; an unknown id changes
		// nothing.
		synchronized (BackendServer.state()) {
			for (JSONObject o : StockOrderRoutes.data(BackendServer.state()).orders) {
				if (o.getString("id").equals(id)) {
					o.put("transfer_status", status);
				}
			}
		}
	}

	/** The backend's purchase order with this id (read under the backend's lock). */
	static JSONObject order(String id) {
		synchronized (BackendServer.state()) {
			for (JSONObject o : StockOrderRoutes.data(BackendServer.state()).orders) {
				if (o.getString("id").equals(id)) {
					// Returns a clone taken inside the lock rather than the live order, and only
					// the first match. It gives null when no order has the id.
					return (JSONObject) o.clone();
				}
			}
		}
		return null;
	}
}
