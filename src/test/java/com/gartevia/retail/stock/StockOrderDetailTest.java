/*
 * Tests the order detail screen, which is opened with an order id and an optional status. `open`
 * waits until the id appears, which means the order has loaded. The first test settles online,
 * where the pay plugin records each request and answers unpaid, and then settles offline. The
 * second cancels with a reason and shows the backend refusing to cancel a finished order.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockOrderDetailActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.minevio.pay.activity.PayPlugin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StockOrderDetailTest extends StockTestSupport {

	private static StockOrderDetailActivity_ open(String id, Integer status) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockOrderDetailActivity_.class).putExtra("stockOrderId", id);
		// With a null status the extra is left out and the screen gets only the id.
		if (status != null) {
			i.putExtra("stockOrderStatus", status);
		}
		StockOrderDetailActivity_ a = Robolectric.buildActivity(StockOrderDetailActivity_.class, i).setup().get();
		waitFor("the order", () -> id.equals(text(a.getWindow().getDecorView(), R.id.text_order_id)));
		return a;
	}

	private static String status(StockOrderDetailActivity_ a) {
		return text(a.getWindow().getDecorView(), R.id.text_status);
	}

	@Test
	public void showsTheOrderSettlesItAndReportsPayResults() {
		logIn();
		StockOrderDetailActivity_ a = open("300004", 5);
		assertEquals("待收货", status(a));
		assertEquals("240.00元", text(a.getWindow().getDecorView(), R.id.text_amount));
		assertEquals(2, rows((ListView) a.findViewById(R.id.list_stock_detail_goods)));
		assertEquals("订单结算", text(a.getWindow().getDecorView(), R.id.action_btn));

		// online: the plugin answers unpaid, the handler shows it; WeChat's own result comes as event 66
		int paid = PayPlugin.getRequests().size();
		a.findViewById(R.id.action_btn).performClick();
		choose("在线支付");
		waitFor("the pay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(paid + 1, PayPlugin.getRequests().size());
		// Event 66 with true makes the screen report success after the earlier failure.
		QGEvent.post(66, true);
		idleFor(10);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// offline: settled, reloaded; then only the service can be called
		a.findViewById(R.id.action_btn).performClick();
		choose("线下支付");
		// After offline settlement the screen reloads the order, and the backend has stored
		// pay_type 1.
		waitFor("the reload", () -> "待确认收款".equals(status(a)));
		assertEquals(1, order("300004").getIntValue("pay_type"));
		assertEquals("联系客服", text(a.getWindow().getDecorView(), R.id.action_btn));
		// The only action left calls the service: confirming the dialog starts a dial intent.
		a.findViewById(R.id.action_btn).performClick();
		clickInDialog("确 定");
		assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void cancelsWithAReasonAndShowsARefusal() {
		logIn();
		StockOrderDetailActivity_ a = open("300005", 7);
		// With status 7 the action button is hidden, so cancelling goes through the menu.
		assertEquals(View.GONE, a.findViewById(R.id.action_btn).getVisibility());
		shadowOf(a).clickMenuItem(R.id.cancel);
		choose("重复下单");
		waitFor("the reload", () -> "已关闭".equals(status(a)));
		// The chosen reason is stored on the backend as close_reason "3".
		assertEquals("3", order("300005").getString("close_reason"));

		StockOrderDetailActivity_ done = open("300001", null); // 已完成: the backend refuses
		shadowOf(done).clickMenuItem(R.id.cancel);
		clickInDialog("确 定");
		waitFor("the refusal", () -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
		// The refused cancel leaves transfer_status at 6.
		assertEquals(6, order("300001").getIntValue("transfer_status"));
	}
}
