/*
 * Tests searching orders by number. `search` types the number, checks that the button reads "搜索",
 * waits for a single matching row, taps it and returns the intent that was started. A customer
 * order opens the user detail screen and a till order opens the retail detail screen. An emptied
 * input clears the results and turns the button back into cancel.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.order.OrderDetailRetailActivity_;
import com.gartevia.retail.activity.order.OrderDetailUserActivity_;
import com.gartevia.retail.activity.stock.StockOrderSearchActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StockOrderSearchTest extends StockTestSupport {

	private static Intent search(StockOrderSearchActivity_ a, String id) {
		ListView lv = (ListView) a.findViewById(R.id.listView);
		((EditText) a.findViewById(R.id.orderIdInput)).setText(id);
		assertEquals("搜索", text(a.getWindow().getDecorView(), R.id.searchButton));
		a.findViewById(R.id.searchButton).performClick();
		waitFor("order " + id, () -> rows(lv) == 1 && id.equals(text(row(lv, 0), R.id.tv_order_id)));
		clickRow(lv, 0);
		// getNextStartedActivity consumes the intent, so two searches in one test each get their
		// own.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void findsAnOrderByNumberAndOpensItsDetail() {
		logIn();
		StockOrderSearchActivity_ a = Robolectric.buildActivity(StockOrderSearchActivity_.class).setup().get();
		Intent user = search(a, "500003"); // placed by a customer
		assertEquals(OrderDetailUserActivity_.class.getName(), user.getComponent().getClassName());
		assertEquals("500003", user.getStringExtra("orderId"));
		Intent till = search(a, "500001"); // made at the shop's till
		assertEquals(OrderDetailRetailActivity_.class.getName(), till.getComponent().getClassName());
	}

	@Test
	public void clearsAndCancelsOnAnEmptyInput() {
		logIn();
		StockOrderSearchActivity_ a = Robolectric.buildActivity(StockOrderSearchActivity_.class).setup().get();
		search(a, "500003");
		// The back button empties the list and the input, the button returns to "取消", and pressing
		// it then closes the screen.
		a.findViewById(R.id.backButton).performClick();
		assertEquals(0, rows((ListView) a.findViewById(R.id.listView)));
		assertEquals("取消", text(a.getWindow().getDecorView(), R.id.searchButton));
		a.findViewById(R.id.searchButton).performClick();
		assertTrue(a.isFinishing());
	}
}
