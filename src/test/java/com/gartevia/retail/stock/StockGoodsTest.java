/*
 * Exercises a dealer's goods screen: listing, price, order, category and picture filters, the
 * add-to-cart dialog with its badge, paging and a rejected login. `filter` clicks a filter header,
 * reads the popup held in a private field and clicks a row of its list. The list reloads
 * asynchronously, so every filter step is followed by a waitFor. `clickInDialogId` acts on the
 * latest dialog and is also used by the goods detail test.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockCartListActivity_;
import com.gartevia.retail.activity.stock.StockGoodsActivity;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.activity.stock.StockGoodsDetailActivity_;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.response.StockResponse.StockGood;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.entity.response.UserResponse;

import backend.BackendServer;

/** Goods of a dealer: pages, filters, picture switch, cart, detail. */
public class StockGoodsTest extends Stock1TestSupport {

	/**
	 * Every test here starts logged in with categories loaded.
	 */
	@Before
	public void categoriesLoaded() {
		logIn();
		loadCategories();
	}

	static StockGoodsActivity_ open(String sid, String title) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockGoodsActivity_.class)
				.putExtra("mSids", sid).putExtra("mTitle", title);
		return Robolectric.buildActivity(StockGoodsActivity_.class, i).setup().get();
	}

	private static void filter(StockGoodsActivity_ a, int layoutId, String popup, int listId, int pos) throws Exception {
		a.findViewById(layoutId).performClick();
		// getDeclaredField only sees fields declared on that exact class, so the lookup uses
		// StockGoodsActivity and not its generated subclass.
		java.lang.reflect.Field f = StockGoodsActivity.class.getDeclaredField(popup);
		f.setAccessible(true);
		ListView lv = (ListView) ((PopupWindow) f.get(a)).getContentView().findViewById(listId);
		// The position is passed as both position and id.
		lv.performItemClick(null, pos, pos);
	}

	private static String name(ListView lv, int i) {
		return ((StockGood) item(lv, i)).name;
	}

	@Test
	public void listsFiltersAndOpensGoods() throws Exception {
		StockGoodsActivity_ a = open("2001", "示例批发一号仓");
		ListView list = (ListView) a.findViewById(R.id.list_merchant_prod);
		waitFor("goods", () -> rows(list) == 4);
		assertEquals("洗衣液2kg", name(list, 0)); // dearest first
		// Four goods drop to three once the price filter is applied.
		filter(a, R.id.layout_price, "pricePopup", R.id.item_list_view, 1); // 0-50元
		waitFor("cheap goods", () -> rows(list) == 3);
		filter(a, R.id.layout_order, "orderPopup", R.id.item_list_view, 1); // 由低到高
		waitFor("cheapest first", () -> rows(list) == 3 && "矿泉水550ml".equals(name(list, 0)));
		// The category popup takes two picks: a group from item_list_view, then a child from
		// item_list_view1, which leaves one good.
		filter(a, R.id.layout_category, "categoryPopup", R.id.item_list_view, 1); // 酒水饮料
		filter(a, R.id.layout_category, "categoryPopup", R.id.item_list_view1, 1); // 酒类
		waitFor("spirits", () -> rows(list) == 1 && "红星二锅头500ml".equals(name(list, 0)));

		filter(a, R.id.layout_prod_pciture, "picturePopup", R.id.item_list_view, 1); // 无图
		// In the no-picture mode each row hides relative_lay1.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.relative_lay1).getVisibility());

		clickRow(list, 0);
		Intent d = next(a, StockGoodsDetailActivity_.class);
		assertEquals("5003", ((StockGood) d.getSerializableExtra("mStockGood")).id);
	}

	@Test
	public void quantityDialogAddsToTheCartAndTheBadgeFollows() {
		StockGoodsActivity_ a = open("2001", "示例批发一号仓");
		ListView list = (ListView) a.findViewById(R.id.list_merchant_prod);
		waitFor("goods", () -> rows(list) == 4);
		// Under the default dearest-first order the cheapest good is the last of the four rows.
		row(list, 3).findViewById(R.id.btn_add_cart).performClick(); // 矿泉水550ml
		// The dialog starts at 1, so two presses of add bring it to 3.
		clickInDialogId(R.id.btn_add_good);
		clickInDialogId(R.id.btn_add_good);
		clickInDialogId(R.id.add_to_cart);
		assertEquals(3, StockShoppingCart.newInstance(a).getShoppingCartItemsNum("2001"));
		// The badge shows the number of distinct lines (1), not the 3 pieces.
		waitFor("badge", () -> "1".equals(text(a, R.id.tittle_text)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.cart_badge).getVisibility());
		// The badge hides itself after about a second, so the test idles 1100 ms before checking
		// it is gone.
		idleFor(1100);
		assertEquals(View.GONE, a.findViewById(R.id.cart_badge).getVisibility());
		a.findViewById(R.id.cart_badge).performClick();
		next(a, StockCartListActivity_.class);
	}

	@Test
	public void pagesByTwentyAndShowsARejectedLogin() {
		// 21 copies of the first seeded good get ids 6000 to 6020; with the dealer's 4 goods that
		// gives 25, a full page of 20 and then 5 more.
		synchronized (BackendServer.state()) {
			for (int n = 0; n < 21; n++) {
				JSONObject g = (JSONObject) BackendServer.state().stockGoods.getJSONObject(0).clone();
				g.put("id", String.valueOf(6000 + n));
				BackendServer.state().stockGoods.add(g);
			}
		}
		StockGoodsActivity_ a = open("2001", "示例批发一号仓");
		ListView list = (ListView) a.findViewById(R.id.list_merchant_prod);
		waitFor("first page", () -> rows(list) == 20);
		a.onGetMore();
		waitFor("second page", () -> rows(list) == 25);

		// The stale token is written back through setUserMoudel so that the refresh request uses
		// it and the backend rejects it.
		UserResponse.UserMoudel.getUser().auto_token = "stale";
		UserResponse.UserMoudel.setUserMoudel(UserResponse.UserMoudel.getUser());
		a.onRefresh();
		waitToast("登录已失效，请重新登录");
	}

	/**
	 * The view is looked up in whichever dialog was shown last.
	 */
	static void clickInDialogId(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}
}
