/*
 * Covers the order screens against the seeded orders. It checks the tabbed lists and their counts,
 * the row actions that collect payment and confirm shipment, search by phone or order number, and
 * the two detail screens with paying, closing and refunding. Results are checked both on screen
 * and in the backend's stored order, read through backendOrder(). Payment requests are detected by
 * taking PayPlugin's request count before a click and waiting for it to grow. Payment outcomes are
 * delivered to the open screens by calling PayHandlerManager.notifyMessage directly.
 */
package com.gartevia.retail.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.order.OrderDetailRetailActivity_;
import com.gartevia.retail.activity.order.OrderDetailUserActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.order.OrderSearchActivity_;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Seed orders (stubs/backend/OrderPayRoutes): 500001 till order unpaid 10.50, 500002 till order
 * done, 500003 customer unpaid, 500004 customer paid (待发货, 王五 13900000002), 500005 待收货,
 * 500006 done, 500007 closed.
 */
public class OrderTest extends OrderTestSupport {

	/**
	 * Waits until the fragment for this maker and status pair exists, its ListView has an adapter
	 * and at least one row is shown, then returns that ListView. The wait only ends on a non-empty
	 * list.
	 */
	private static ListView listView(Activity a, final int maker, final int status) {
		waitFor("list " + maker + "/" + status, () -> {
			Fragment f = list(a, maker, status);
			return f != null && ((ListView) f.getView().findViewById(R.id.listView)).getAdapter() != null
					&& rows((ListView) f.getView().findViewById(R.id.listView)).getCount() > 0;
		});
		return (ListView) list(a, maker, status).getView().findViewById(R.id.listView);
	}

	/**
	 * Rows hold OrderListResponse$OrderList items; their id is the order number the asserts
	 * compare.
	 */
	private static String id(ListAdapter rows, int i) {
		return ((OrderListResponse$OrderList) rows.getItem(i)).id;
	}

	/**
	 * Waits for a request beyond the count taken before the click and returns the newest one.
	 */
	private static RequestMsg lastPayment(int before) {
		waitFor("payment request", () -> PayPlugin.getRequests().size() > before);
		return PayPlugin.getRequests().get(PayPlugin.getRequests().size() - 1);
	}

	/** The items the screen's options menu shows, built as its tool bar builds it. */
	private static List<MenuItem> menu(Activity a) {
		// Creates and prepares the menu on a fresh MenuBuilder, then keeps only visible items, so
		// an item hidden in onPrepareOptionsMenu is not counted.
		Menu m = new MenuBuilder(a);
		a.onCreateOptionsMenu(m);
		a.onPrepareOptionsMenu(m);
		List<MenuItem> shown = new ArrayList<MenuItem>();
		for (int i = 0; i < m.size(); i++) {
			if (m.getItem(i).isVisible()) {
				shown.add(m.getItem(i));
			}
		}
		return shown;
	}

	@Test
	public void orderListsShowEachTabAndTheCounts() {
		Bundle b = new Bundle();
		// isShowTitle set to true makes the main screen show its back button.
		b.putSerializable("isShowTitle", Boolean.TRUE);
		Activity a = open(OrderMainActivity_.class, b);
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_back).getVisibility());

		// Maker 1 with status 1 lists only the unpaid till order 500001. Maker 0 with status 11
		// lists the five customer orders, newest number 500007 first.
		ListAdapter pending = rows(listView(a, 1, 1));
		assertEquals(1, pending.getCount());
		assertEquals("500001", id(pending, 0));
		ListAdapter all = rows(listView(a, 0, 11));
		assertEquals(5, all.getCount());
		assertEquals("500007", id(all, 0));
		// The sub-tab bar is hidden under status 11 and shown under status 4, where both of its
		// counters read 1.
		assertEquals(View.GONE, list(a, 0, 11).getView().findViewById(R.id.lin_order_status).getVisibility());

		ListView inProgress = listView(a, 0, 4);
		assertEquals("500004", id(rows(inProgress), 0));
		View tab = list(a, 0, 4).getView();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_order_status).getVisibility());
		assertEquals("1", ((android.widget.TextView) tab.findViewById(R.id.tv_wait_pay_num)).getText().toString());
		assertEquals("1", ((android.widget.TextView) tab.findViewById(R.id.tv_delivered_num)).getText().toString());

		// The delivered sub-tab reloads the same ListView, so the wait keeps reading
		// rows(inProgress) until it holds only 500005.
		tab.findViewById(R.id.lin_delivered).performClick();
		waitFor("delivered sub-tab", () -> rows(inProgress).getCount() == 1 && "500005".equals(id(rows(inProgress), 0)));

		a.findViewById(R.id.img_search).performClick();
		assertEquals(OrderSearchActivity_.class.getName(),
				org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rowActionsCollectPaymentAndConfirmShipment() throws Exception {
		Activity a = open(OrderMainActivity_.class, null);
		ListView pending = listView(a, 1, 1);
		int before = PayPlugin.getRequests().size();
		View row = rows(pending).getView(0, null, pending);
		assertEquals("去收款", ((android.widget.TextView) row.findViewById(R.id.tv_order_delivery)).getText().toString());
		row.findViewById(R.id.tv_order_delivery).performClick();
		RequestMsg msg = lastPayment(before);
		// The request amount is in the smallest unit: the seeded 10.50 becomes 1050.0.
		assertEquals(1050.0, msg.getMoney(), 0.001);
		assertNotNull(msg.getTokenId());
		// The attempt ends with the failure toast, which the test waits for before moving on to
		// the next list.
		waitToast("支付失败");

		ListView inProgress = listView(a, 0, 4);
		row = rows(inProgress).getView(0, null, inProgress);
		assertEquals("确认发货", ((android.widget.TextView) row.findViewById(R.id.tv_order_delivery)).getText().toString());
		row.findViewById(R.id.tv_order_delivery).performClick();
		// Confirming shipment of 500004 moves the stored order to status 5.
		waitFor("shipped", () -> backendStatus("500004") == 5);
		// the pager reloads its lists: the order has left 进行中 and shows 待收货 under 全部
		waitFor("list reloaded", () -> {
			// Passes only when the all tab lists 500004 with status 5, so a stale list keeps the
			// wait running.
			Fragment f = list(a, 0, 11);
			ListAdapter all = f == null ? null : rows((ListView) f.getView().findViewById(R.id.listView));
			for (int i = 0; all != null && i < all.getCount(); i++) {
				OrderListResponse$OrderList o = (OrderListResponse$OrderList) all.getItem(i);
				if ("500004".equals(o.id)) {
					return o.order_status == 5;
				}
			}
			return false;
		});
	}

	@Test
	public void searchFindsByPhoneAndNumberWithTheSameRowActions() throws Exception {
		OrderSearchActivity_ a = open(OrderSearchActivity_.class, null);
		EditText edit = (EditText) a.findViewById(R.id.searchEdit);
		ListView lv = (ListView) a.findViewById(R.id.list);
		edit.setText("13900000002");
		// The button reads 搜索 while the field has text and 取消 when it is empty.
		assertEquals("搜索", text(a, R.id.searchButton));
		a.findViewById(R.id.searchButton).performClick();
		waitFor("search result", () -> rows(lv).getCount() == 1);
		assertEquals("500004", id(rows(lv), 0));
		View ship = rows(lv).getView(0, null, lv).findViewById(R.id.tv_order_delivery);
		ship.performClick();
		waitFor("shipped", () -> backendStatus("500004") == 5);
		// the row still offers shipment; a second try is refused by the backend
		ship.performClick();
		// The second click reuses the same row view, but the stored order is already shipped, so
		// the backend refuses and the screen shows its toast.
		waitToast("订单当前状态不能发货");

		edit.setText("500001");
		a.findViewById(R.id.searchButton).performClick();
		waitFor("search by number", () -> rows(lv).getCount() == 1 && "500001".equals(id(rows(lv), 0)));
		int before = PayPlugin.getRequests().size();
		rows(lv).getView(0, null, lv).findViewById(R.id.tv_order_delivery).performClick();
		assertEquals(1050.0, lastPayment(before).getMoney(), 0.001);
		waitToast("支付失败");

		// Emptying the field turns the button into cancel. Back empties the list, and a click on
		// the button then finishes the screen.
		edit.setText("");
		assertEquals("取消", text(a, R.id.searchButton));
		a.findViewById(R.id.backBtn).performClick();
		assertEquals(0, rows(lv).getCount());
		a.findViewById(R.id.searchButton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void retailDetailPaysAndCloses() throws Exception {
		Activity a = open(OrderDetailRetailActivity_.class, order("500001", 1));
		// The detail loads asynchronously, so the test waits for the state text before reading the
		// other fields.
		waitFor("detail", () -> "待支付".equals(text(a, R.id.tv_order_state)));
		assertEquals("500001", text(a, R.id.tv_order_id));
		assertEquals("¥10.50", text(a, R.id.tv_order_no));
		assertEquals("直接付款", text(a, R.id.tv_delivery));
		assertEquals(2, ((ListView) a.findViewById(R.id.lsv_products)).getAdapter().getCount());

		int before = PayPlugin.getRequests().size();
		a.findViewById(R.id.btn_pay).performClick();
		assertEquals(1050.0, lastPayment(before).getMoney(), 0.001);
		waitToast("支付失败");
		// the plugin's WeChat path (key 3) reaches the screen that asked
		PayHandlerManager.notifyMessage(3, 4, "支付成功");
		waitToast("支付成功");
		settle(500);

		// After the success report the menu shows exactly one item, which closes the order once
		// the dialog is confirmed.
		List<MenuItem> items = menu(a);
		assertEquals(1, items.size());
		a.onOptionsItemSelected(items.get(0));
		clickInDialog("确 定");
		waitToast("订单已关闭");
		// The backend records the close as status 0 with close_reason 4. Reopening the detail must
		// show the closed state and hide the pay button.
		assertEquals(0, backendOrder("500001").getIntValue("order_status"));
		assertEquals(4, backendOrder("500001").getIntValue("close_reason"));
		Activity again = open(OrderDetailRetailActivity_.class, order("500001", 0));
		waitFor("closed", () -> "已关闭".equals(text(again, R.id.tv_order_state)));
		assertEquals(View.GONE, again.findViewById(R.id.btn_pay).getVisibility());

		// an order the backend refuses: the error view takes the loading view's place
		Activity gone = open(OrderDetailRetailActivity_.class, order("599999", 1));
		waitFor("error view", () -> findShown(gone.getWindow().getDecorView(), "请求异常，请稍候重试") != null);
	}

	@Test
	public void userDetailConfirmsShipmentAndRefunds() throws Exception {
		// Customer order 500004 starts unshipped. Confirming from the pay button updates the
		// screen in place to 待收货 and relabels the button 联系客服.
		Activity a = open(OrderDetailUserActivity_.class, order("500004", 4));
		waitFor("detail", () -> "待发货".equals(text(a, R.id.state_text)));
		assertEquals("王五", text(a, R.id.user_name));
		assertEquals("13900000002", text(a, R.id.phone));
		assertEquals("¥12.50", text(a, R.id.amount_text));
		assertEquals("确认发货", text(a, R.id.pay_button));

		a.findViewById(R.id.pay_button).performClick();
		waitFor("shipped", () -> "待收货".equals(text(a, R.id.state_text)));
		assertEquals("联系客服", text(a, R.id.pay_button));

		// The single menu item refunds: after confirmation the state reads 已关闭, the stored status
		// is 0 and the button is gone.
		List<MenuItem> items = menu(a);
		assertEquals(1, items.size());
		a.onOptionsItemSelected(items.get(0));
		clickInDialog("确 定");
		waitFor("refunded", () -> "已关闭".equals(text(a, R.id.state_text)));
		assertEquals(0, backendOrder("500004").getIntValue("order_status"));
		assertEquals(View.GONE, a.findViewById(R.id.pay_button).getVisibility());
	}

	@Test
	public void payReportsAndTheCancelRule() throws Exception {
		Activity main = open(OrderMainActivity_.class, null);
		// The main list is loaded first so it is open alongside the detail when the payment
		// reports below are delivered.
		listView(main, 1, 1);
		Activity detail = open(OrderDetailUserActivity_.class, order("500003", 1));
		waitFor("detail", () -> "待支付".equals(text(detail, R.id.state_text)));
		// a customer's unpaid order can be cancelled, a second cancel is refused
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_cancel_order));
		clickInDialog("确 定");
		waitFor("cancelled", () -> "已关闭".equals(text(detail, R.id.state_text)));
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_cancel_order));
		clickInDialog("确 定");
		waitToast("订单当前状态不能关闭");

		// a test's own report under key 0 reaches the screens that registered it
		PayHandlerManager.notifyMessage(0, 2, "银行处理中");
		waitToast("支付待确认\n银行处理中");
		// Even with a null message, the report under key 6 with code 7 shows the plain success
		// toast.
		PayHandlerManager.notifyMessage(6, 7, null);
		waitToast("支付成功");
	}

	/**
	 * Turns any exception from backendOrder into an AssertionError so the waitFor lambdas can call
	 * it as a plain int lookup.
	 */
	private static int backendStatus(String id) {
		try {
			return backendOrder(id).getIntValue("order_status");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
