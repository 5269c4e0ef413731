/*
 * Tests the order submit screen. Before each test it logs in, empties the local cart, seeds two
 * lines for dealer 2001 and stores one saved address. `open` starts the screen with a StockCart
 * holding fixed totals. `pickCoupon` runs the coupon picker as its own activity built from the
 * intent the panel starts. The tests check the fee and the amount due, a coupon, an address change
 * through event 39, the stored order and the emptied cart. They also check the backend's refusal
 * and the local refusals for a missing address or an empty cart.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.activity.stock.StockAddressActivity_;
import com.gartevia.retail.activity.stock.StockCouponAvailableActivity_;
import com.gartevia.retail.activity.stock.StockOrderListActivity_;
import com.gartevia.retail.activity.stock.StockOrderSubmitActivity_;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.UserAddressListResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;

import backend.BackendServer;
import backend.StockOrderRoutes;

public class StockOrderSubmitTest extends StockTestSupport {

	@Before
	public void cartAndAddress() {
		logIn();
		// Emptying the cart first stops lines from other tests adding to these counts.
		StockShoppingCartItem.clearShoppingCartItems();
		StockShoppingCart cart = StockShoppingCart.newInstance(RuntimeEnvironment.getApplication());
		// 100 × 1.20 + 5 × 6.00 = 120 + 30 = 150 over 105 pieces, which matches the totals handed
		// over in open.
		cart.updateProduct(line("5001", "矿泉水550ml", 100, "1.20"));
		cart.updateProduct(line("5002", "苏打饼干", 5, "6.00"));
		UserAddressListResponse.UserAddress a = new UserAddressListResponse.UserAddress();
		a.full_name = "张三";
		a.phone = "13800138000";
		a.detail = "示例路1号";
		UserAddressListResponse.UserAddressListResult r = new UserAddressListResponse.UserAddressListResult();
		r.contents = new ArrayList<UserAddressListResponse.UserAddress>();
		r.contents.add(a);
		UserAddressListResponse.setUserAddressListResult(r);
	}

	private static StockShoppingCartItem line(String id, String name, int num, String cost) {
		StockShoppingCartItem i = new StockShoppingCartItem();
		i.sid = "2001";
		i.sname = "示例批发一号仓";
		i.relation_id = id;
		i.relation_type = 2;
		i.name = name;
		i.num = num;
		i.cost = new BigDecimal(cost);
		i.unit = "个";
		i.img = "";
		i.goods_categories_id = 101;
		return i;
	}

	private static StockOrderSubmitActivity_ open() {
		StockCart c = new StockCart();
		c.sid = "2001";
		c.sname = "示例批发一号仓";
		// The total of 150 is below the 200 free-shipping mark, so the fee of 10 applies and the
		// amount due is 160.
		c.order_free_shipping = 200.0;
		c.shipping_fee = 10.0;
		c.totle = 150.0;
		c.num = 105;
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockOrderSubmitActivity_.class).putExtra("stockCart", c);
		return Robolectric.buildActivity(StockOrderSubmitActivity_.class, i).setup().get();
	}

	/** Picks the coupon in row i of the picker the submit screen opens. */
	private static void pickCoupon(StockOrderSubmitActivity_ a, int i) {
		a.findViewById(R.id.coupon_panel).performClick();
		// The picker is built from the intent the panel started, so it gets the same extras as on
		// a device.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(StockCouponAvailableActivity_.class.getName(), next.getComponent().getClassName());
		StockCouponAvailableActivity_ picker = Robolectric.buildActivity(StockCouponAvailableActivity_.class, next).setup().get();
		ListView lv = (ListView) picker.findViewById(R.id.listView);
		waitFor("coupons", () -> rows(lv) == 3);
		clickRow(lv, i);
		// The short idle lets the picked coupon reach the submit screen before the caller reads
		// the amount.
		idleFor(10);
	}

	@Test
	public void submitsTheCartWithACouponAndOpensTheOrderList() {
		StockOrderSubmitActivity_ a = open();
		assertEquals(2, rows((ListView) a.findViewById(R.id.goods_list)));
		assertEquals("¥10.00", text(a.getWindow().getDecorView(), R.id.shipping_fee_text));
		assertEquals("¥160.00", text(a.getWindow().getDecorView(), R.id.pay_amount));

		pickCoupon(a, 0); // 满100减10
		// 160 − 10 from the 满100减10 coupon gives 150.
		assertEquals("¥150.00", text(a.getWindow().getDecorView(), R.id.pay_amount));

		// another address, picked on the address screen, comes back as event 39
		a.findViewById(R.id.address_detail_panel).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(StockAddressActivity_.class.getName(), pick.getComponent().getClassName());
		// The address screen is opened with type 1, and its result comes back as event 39 rather
		// than as an activity result.
		assertEquals(1, pick.getIntExtra("type", 0));
		UserAddressListResponse.UserAddress other = new UserAddressListResponse.UserAddress();
		other.full_name = "李四";
		other.phone = "13900000009";
		other.detail = "仓储路8号";
		QGEvent.post(39, other);
		idleFor(10);
		assertEquals("李四", text(a.getWindow().getDecorView(), R.id.receiver_name));

		a.findViewById(R.id.btn_submit).performClick();
		// Submission is asynchronous: the test peeks without consuming the intent and then takes
		// it.
		waitFor("the order list", () -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(StockOrderListActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The order created here gets id 300006; the refusal test checks that neither it nor a
		// sixth order appears.
		JSONObject o = order("300006");
		assertEquals(7, o.getIntValue("transfer_status"));
		assertEquals(150.0, o.getDoubleValue("amount"), 0.001);
		assertEquals(2, o.getJSONArray("products").size());
		assertEquals("B2BQ0001", o.getString("coupon_code"));
		assertEquals("仓储路8号", o.getString("address"));
		// A successful submit empties the dealer's cart.
		assertEquals(0, StockShoppingCart.newInstance(a).getShoppingCartItemsNum("2001"));
	}

	@Test
	public void refusesWithoutAddressOrGoodsAndShowsTheBackendsRefusal() {
		StockOrderSubmitActivity_ a = open();
		// 满300减30 needs 300, but the goods total only 150, so the backend refuses the order.
		pickCoupon(a, 1); // 满300减30: the backend refuses it for 150
		a.findViewById(R.id.btn_submit).performClick();
		waitFor("the refusal", () -> "未达到优惠券使用条件".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(order("300006"));

		// Without a saved address the screen refuses locally before any request is sent.
		UserAddressListResponse.clearUserAddressListResult();
		a = open();
		a.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

		// The cart is emptied while the screen is still open, and submit still reports an empty
		// cart, so the check reads the cart at the time of the click.
		StockShoppingCartItem.clearShoppingCartItems();
		a.findViewById(R.id.btn_submit).performClick();
		assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());
		// Still five orders: none of the three refused submits created one.
		synchronized (BackendServer.state()) {
			assertEquals(5, StockOrderRoutes.data(BackendServer.state()).orders.size());
		}
	}
}
