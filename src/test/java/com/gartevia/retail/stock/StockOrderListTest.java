/*
 * Tests the order list, which builds one fragment per status; the tests use 11 for all orders and
 * 7 for orders in progress. `page` and `tab` return null until that fragment's view exists.
 * `settle` finds the row of an order id and taps its settle button. One test settles online and
 * then offline. The other changes the order on the backend between the tap and the choice and
 * expects a refusal.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockOrderListActivity_;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StockOrderListTest extends StockTestSupport {

	/** The view of the tab whose fragment was built for this status, once it exists. */
	private static View page(StockOrderListActivity_ a, int status) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (Integer.valueOf(status).equals(f.getArguments().getSerializable("orderStatus")) && f.getView() != null) {
				return f.getView();
			}
		}
		return null;
	}

	private static ListView tab(StockOrderListActivity_ a, int status) {
		View v = page(a, status);
		return v == null ? null : (ListView) v.findViewById(R.id.listView);
	}

	/** Taps the settle button of the all-tab row showing this order. */
	private static void settle(ListView lv, String id) {
		for (int i = 0; i < rows(lv); i++) {
			// Adapter positions run one ahead of the row index used by row and rows, so row i
			// holds item i + 1.
			if (id.equals(((StockOrderListResponse.StockOrder) lv.getAdapter().getItem(i + 1)).id)) {
				row(lv, i).findViewById(R.id.tv_order_delivery).performClick();
				return;
			}
		}
		// A missing order fails the test with its id instead of tapping a wrong row.
		throw new AssertionError("no row " + id);
	}

	@Test
	public void listsByStatusAndSettlesOnlineAndOffline() {
		logIn();
		StockOrderListActivity_ a = Robolectric.buildActivity(StockOrderListActivity_.class).setup().get();
		// Five orders in all and one in progress; the in-progress tab's count shows "1".
		waitFor("all orders", () -> tab(a, 11) != null && rows(tab(a, 11)) == 5);
		waitFor("in progress", () -> tab(a, 7) != null && rows(tab(a, 7)) == 1);
		assertEquals("1", text(page(a, 7), R.id.payCount));
		assertEquals(View.GONE, page(a, 11).findViewById(R.id.filterContainer).getVisibility());
		ListView all = tab(a, 11);
		assertEquals("示例批发一号仓", text(row(all, 0), R.id.tv_stock_name));
		assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.tv_order_delivery).getVisibility()); // 300004, 待收货

		// online: the plugin gets the amount in fen and answers unpaid; the result is shown
		settle(all, "300004");
		choose("在线支付");
		waitFor("the pay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		RequestMsg msg = PayPlugin.getRequests().get(PayPlugin.getRequests().size() - 1);
		// 240.00 yuan is sent as 240 × 100 = 24000 fen.
		assertEquals(24000.0, msg.getMoney(), 0.001);
		// The unpaid answer leaves the order at transfer_status 5.
		assertEquals(5, order("300004").getIntValue("transfer_status"));

		// offline: the order waits for the supplier to confirm the money; the lists reload
		waitFor("the reloaded list", () -> tab(a, 11) != null && rows(tab(a, 11)) == 5);
		settle(tab(a, 11), "300004");
		choose("线下支付");
		// Offline settlement moves the order to transfer_status 1 with pay_type 1 and raises the
		// in-progress count from 1 to 2.
		waitFor("the offline result", () -> order("300004").getIntValue("transfer_status") == 1);
		assertEquals(1, order("300004").getIntValue("pay_type"));
		waitFor("the message", () -> ShadowToast.getTextOfLatestToast().startsWith("已提交线下结算"));
		waitFor("new counts", () -> tab(a, 7) != null && "2".equals(text(page(a, 7), R.id.payCount)));
	}

	@Test
	public void showsTheRefusalOfAnOrderThatCannotBeSettled() {
		logIn();
		StockOrderListActivity_ a = Robolectric.buildActivity(StockOrderListActivity_.class).setup().get();
		waitFor("all orders", () -> tab(a, 11) != null && rows(tab(a, 11)) == 5);
		settle(tab(a, 11), "300004");
		// The order is marked settled on the backend after the dialog opens, so the offline choice
		// is refused.
		setStatus("300004", 1); // settled meanwhile elsewhere
		choose("线下支付");
		waitFor("the refusal", () -> "订单当前状态不能结算".equals(ShadowToast.getTextOfLatestToast()));
	}
}
