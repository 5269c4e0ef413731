/*
 * Drives the cashier screens end to end: scanning goods into the shared shopping cart, cart totals
 * with a coupon applied, removed and applied again, checkout into the payment plugin, refusals for
 * an empty cart and for spent or unknown coupons, and face-to-face payment with tiered discounts.
 * Scans are fed by calling the capture screen's decode handler directly. Payments are read from
 * the plugin's recorded requests, whose count is taken before each click so that only the new
 * request is checked. The cart is emptied before every test.
 */
package com.gartevia.retail.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.pay.PayCartActivity_;
import com.gartevia.retail.activity.pay.PayCouponCaptureActivity_;
import com.gartevia.retail.activity.pay.PayFaceActivity_;
import com.gartevia.retail.activity.pay.PayGoodsCaptureActivity_;
import com.gartevia.retail.entity.model.ShoppingCart;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.order.OrderTestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Seed goods (stubs/backend/OrderPayRoutes): 6901234567892 矿泉水550ml 2.00/瓶, 6909876543217
 * 原味薯片 6.50/袋; coupons Q10000001 (5.00, unused) and Q10000002 (used).
 */
public class CashierTest extends OrderTestSupport {

	private static final String WATER = "6901234567892", CHIPS = "6909876543217";

	/**
	 * The cart kept by the application, emptied before each test so that item counts start from
	 * zero.
	 */
	private ShoppingCart cart;

	@Before
	public void emptyCart() {
		cart = ShoppingCart.newInstance(RuntimeEnvironment.getApplication());
		cart.clearShoppingCart();
	}

	/**
	 * Feeds any text as an EAN-13 result, coupon codes included, as if the camera had read it.
	 */
	private static void decode(Activity a, String code) {
		((com.gartevia.retail.app.base.BaseCaptureActivity) a).handleDecode(new Result(code, null, null, BarcodeFormat.EAN_13), null);
	}

	/**
	 * Waits until the plugin holds more requests than the count taken earlier, then returns the
	 * newest one.
	 */
	private static RequestMsg lastPayment(int before) {
		waitFor("payment request", () -> PayPlugin.getRequests().size() > before);
		return PayPlugin.getRequests().get(PayPlugin.getRequests().size() - 1);
	}

	/**
	 * After each code it waits for the item count to grow by one, so a code the backend does not
	 * know would time out here. The same code scanned twice raises the count to 2 on a single cart
	 * line.
	 */
	private Activity scanned(String... codes) {
		Activity a = open(PayGoodsCaptureActivity_.class, null);
		for (String code : codes) {
			int n = cart.getShoppingCartItemsNum();
			decode(a, code);
			waitFor("goods " + code, () -> cart.getShoppingCartItemsNum() == n + 1);
		}
		return a;
	}

	@Test
	public void scannedGoodsGoToTheCart() {
		Activity a = scanned(WATER, WATER);
		assertEquals("矿泉水550ml", text(a, R.id.goodsNameView));
		assertEquals(1, cart.getShoppingCartItems().size());
		assertEquals(2, cart.getShoppingCartItemsNum());
		decode(a, "1234567890");
		waitToast("未找到该商品");
		assertEquals(2, cart.getShoppingCartItemsNum());
		a.findViewById(R.id.cartButton).performClick();
		assertEquals(PayCartActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cartWithCouponIsVerifiedPaidAndCleared() {
		scanned(WATER, WATER, CHIPS);
		Activity a = open(PayCartActivity_.class, null);
		// Two waters and one bag of chips make two lines; the total is 2 × 2.00 + 6.50 = 10.50.
		assertEquals(2, ((ListView) a.findViewById(R.id.goodsListView)).getAdapter().getCount());
		assertEquals("10.50", text(a, R.id.totalCostView));
		assertEquals("10.50", text(a, R.id.payAmountView));

		a.findViewById(R.id.coupon_query_button).performClick();
		assertEquals(PayCouponCaptureActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The click only records the started intent, so the coupon screen is opened by hand.
		Activity scan = open(PayCouponCaptureActivity_.class, null);
		decode(scan, "Q10000001");
		// The 5.00 coupon takes 10.50 down to 5.50 once the check reply arrives.
		waitFor("coupon applied", () -> "5.50".equals(text(a, R.id.payAmountView)));
		assertTrue(scan.isFinishing());
		assertEquals("立减5元", text(a, R.id.couponNoteView));
		a.findViewById(R.id.clear_coupon_button).performClick();
		assertEquals("10.50", text(a, R.id.payAmountView));
		assertFalse(a.findViewById(R.id.couponNoteView).isShown() || a.findViewById(R.id.couponAmountView).isShown());
		decode(open(PayCouponCaptureActivity_.class, null), "Q10000001");
		waitFor("coupon applied again", () -> "5.50".equals(text(a, R.id.payAmountView)));

		// Counted before the click, so an earlier test's request cannot be taken as this one.
		int before = PayPlugin.getRequests().size();
		a.findViewById(R.id.checkoutButton).performClick();
		RequestMsg msg = lastPayment(before);
		// The amount 5.50 is sent in cents, as 550.
		assertEquals(550.0, msg.getMoney(), 0.001);
		assertEquals("pay.weixin.app", msg.getServerType());
		// The payment fails in the test, yet the cart screen still goes on to the main screen,
		// empties the cart and finishes.
		waitToast("支付失败");
		assertEquals(SysMainActivity_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, cart.getShoppingCartItemsNum());
		assertTrue(a.isFinishing());
	}

	@Test
	public void emptyCartAndSpentOrUnknownCouponsAreRefused() {
		Activity a = open(PayCartActivity_.class, null);
		a.findViewById(R.id.checkoutButton).performClick();
		assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());

		Activity scan = open(PayCouponCaptureActivity_.class, null);
		decode(scan, "Q10000002");
		waitFor("dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "优惠券已使用") != null);
		clickInDialog("确 定");
		assertTrue(scan.isFinishing());
		Activity scan2 = open(PayCouponCaptureActivity_.class, null);
		decode(scan2, "NOSUCHCODE");
		waitFor("dialog", () -> find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "优惠券不存在") != null);
	}

	@Test
	public void faceToFacePaymentTakesTheHighestTierReachedAndLeaves() {
		RetailDetailResponse.setRetailDetailResponse(JSON.parseObject("{result:{events:["
				+ "{promosion_type:'mj',mj_amount:20,mj_discount:2},{promosion_type:'mj',mj_amount:60,mj_discount:8}]}}", RetailDetailResponse.class));
		Activity a = open(PayFaceActivity_.class, null);
		EditText amount = (EditText) a.findViewById(R.id.amountInput);
		// Submitting with no amount sets an error on the field instead of paying.
		a.findViewById(R.id.submitButton).performClick();
		assertEquals("请输入总金额", String.valueOf(amount.getError()));

		amount.setText("60"); // exactly the top tier's amount reaches it
		assertEquals("¥8.00", text(a, R.id.discountText));
		assertEquals("¥52.00", text(a, R.id.totalText));
		// Only the highest tier reached applies, once rather than per 60: 120 − 8 = 112.
		amount.setText("120");
		assertEquals("¥8.00", text(a, R.id.discountText));
		assertEquals("¥112.00", text(a, R.id.totalText));
		int before = PayPlugin.getRequests().size();
		a.findViewById(R.id.submitButton).performClick();
		// The total 112.00 is sent in cents, as 11200.
		assertEquals(11200.0, lastPayment(before).getMoney(), 0.001);
		waitToast("支付失败");
		// idleFor lets later work on the looper run before the finish is checked.
		idleFor(600);
		assertTrue(a.isFinishing());
	}
}
