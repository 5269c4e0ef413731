/*
 * Tests the per-dealer cart screen: put writes items straight into the StockShoppingCart store,
 * and info opens the cart list, refreshes it and opens the dealer's cart detail from its only row.
 * One test checks the count and money totals, a quantity increase, the favourite toggle on the
 * backend and the hand-off to the order screen. The other checks that a changed price or a
 * logged-out user stops submission. logIn, waitFor, text, rows, row, clickRow and next come from
 * Stock1TestSupport.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockCartInfoActivity_;
import com.gartevia.retail.activity.stock.StockCartListActivity_;
import com.gartevia.retail.activity.stock.StockOrderSubmitActivity_;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.Seeds;

/** Cart: per dealer, quantities, totals, favourite, price check to the order screen. */
public class StockCartTest extends Stock1TestSupport {

	/**
	 * Every item goes to dealer 2001 in category 101 and is named after its relation id; cost is
	 * built from a string so the BigDecimal is exactly 1.2 rather than a binary approximation.
	 */
	static void put(String id, int num, String cost) {
		StockShoppingCartItem i = new StockShoppingCartItem();
		i.sid = "2001";
		i.sname = "示例批发一号仓";
		i.relation_id = id;
		i.relation_type = 2;
		i.name = id;
		i.num = num;
		i.cost = new BigDecimal(cost);
		i.unit = "瓶";
		i.img = "";
		i.goods_categories_id = 101;
		// Stored in the cart obtained through the application context, the same cart the screens
		// then show.
		StockShoppingCart.newInstance(RuntimeEnvironment.getApplication()).updateProduct(i);
	}

	private static StockCartInfoActivity_ info() {
		StockCartListActivity_ list = Robolectric.buildActivity(StockCartListActivity_.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.listview_storebacklog);
		list.onRefresh(); // pull to refresh fetches the dealer (event 41)
		// All put items share dealer 2001, so the list settles at exactly one row.
		waitFor("cart of the dealer", () -> rows(lv) == 1);
		clickRow(lv, 0);
		// The intent started by the row click is reused to build the detail screen, so that screen
		// gets the same extras.
		Intent i = next(list, StockCartInfoActivity_.class);
		return Robolectric.buildActivity(StockCartInfoActivity_.class, i).setup().get();
	}

	@Test
	public void cartOfADealerFavouriteAndCheckToTheOrderScreen() {
		logIn();
		// Totals worked through: 50 + 5 = 55 items, and 50 × 1.2 + 5 × 6.0 = 60 + 30 = 90.0.
		put("5001", 50, "1.2");
		put("5002", 5, "6.0");
		StockCartInfoActivity_ a = info();
		assertEquals("示例批发一号仓", text(a, R.id.tv_store_name));
		assertEquals("55", text(a, R.id.tv_stock_total_num));
		assertEquals("90.0", text(a, R.id.tv_stock_total_money));
		assertEquals("去凑单", text(a, R.id.tv_submit_detail)); // 200 for free shipping
		ListView lines = (ListView) a.findViewById(R.id.listview_stockcartinfo);
		// One add on the first line raises the item count from 55 to 56.
		row(lines, 0).findViewById(R.id.re_button_shopping_cart_add).performClick();
		waitFor("count", () -> "56".equals(text(a, R.id.tv_stock_total_num)));

		a.findViewById(R.id.ll_addsku_collect).performClick();
		// The label flips once the favourite request returns, after which the backend holds key
		// 2001.
		waitFor("favourite", () -> "删除收藏".equals(text(a, R.id.tv_addsku_collect)));
		synchronized (BackendServer.state()) {
			assertTrue(BackendServer.state().byUid(Seeds.UID).favorites.containsKey("2001"));
		}
		assertNotPlainHttp("/user/favorite/");

		a.findViewById(R.id.btn_stockcartinfo_submit).performClick();
		// Submitting hands a serialized StockCart for dealer 2001 to the order screen and closes
		// the cart screen.
		assertEquals("2001", ((StockCart) next(a, StockOrderSubmitActivity_.class).getSerializableExtra("stockCart")).sid);
		assertTrue(a.isFinishing());
	}

	@Test
	public void changedPricesAndLoggedOutStopTheOrder() {
		logIn();
		put("5001", 10, "1.0"); // the dealer now sells it for 1.2
		StockCartInfoActivity_ a = info();
		a.findViewById(R.id.btn_stockcartinfo_submit).performClick();
		// The price check runs on submit and stops with a toast naming the dealer's price of 1.2.
		waitFor("toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("价格已变为1.2元"));

		StockCartInfoActivity_ b = info();
		// Clearing the user and setting an empty login model makes the screen see no logged-in
		// user; the toast is asserted at once, with no wait.
		UserResponse.UserMoudel.clearUserMoudel();
		UserResponse.UserLoginMoudel.setUserLoginMoudel(new UserResponse.UserLoginMoudel());
		b.findViewById(R.id.btn_stockcartinfo_submit).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		next(b, SysLoginActivity_.class);
	}
}
