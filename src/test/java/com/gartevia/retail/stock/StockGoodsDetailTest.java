/*
 * Opens the goods detail screen with the first seeded stock good and checks its texts and the
 * dealer name filled in later. It then checks adding through the quantity dialog, the favourite
 * toggle as seen on the backend, and the link to the dealer's goods list. good and favourite read
 * BackendServer.state() while holding its lock.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.activity.stock.StockGoodsDetailActivity_;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.response.StockResponse.StockGood;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Seeds;

/** Goods detail: item, quantity into the cart, dealer favourite. */
public class StockGoodsDetailTest extends Stock1TestSupport {

	static StockGood good(int i) {
		synchronized (BackendServer.state()) {
			// Serializes the server's JSON for good i and parses it into a new StockGood, so the
			// extra shares no object with the server list.
			return JSON.parseObject(BackendServer.state().stockGoods.getJSONObject(i).toJSONString(), StockGood.class);
		}
	}

	/**
	 * True while the seeded shop's favourites map holds the given dealer id.
	 */
	private static boolean favourite(String nid) {
		synchronized (BackendServer.state()) {
			return BackendServer.state().byUid(Seeds.UID).favorites.containsKey(nid);
		}
	}

	@Test
	public void showsTheItemAddsItToTheCartAndTogglesTheDealerFavourite() {
		logIn();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockGoodsDetailActivity_.class)
				.putExtra("mStockGood", good(0));
		StockGoodsDetailActivity_ a = Robolectric.buildActivity(StockGoodsDetailActivity_.class, i).setup().get();
		assertEquals("矿泉水550ml", text(a, R.id.goods_name_text));
		assertEquals("饮料", text(a, R.id.category_text));
		// dealer not cached: fetched (event 41)
		waitFor("dealer", () -> "示例批发一号仓".equals(text(a, R.id.goods_name)));
		assertEquals("添加收藏", text(a, R.id.collect_btn));

		a.findViewById(R.id.question_icon).performClick();
		StockGoodsTest.clickInDialogId(R.id.product_add);
		StockGoodsTest.clickInDialogId(R.id.dialog_update);
		// After one add and a confirm in the quantity dialog, the cart counts 2 for dealer 2001.
		assertEquals(2, StockShoppingCart.newInstance(a).getShoppingCartItemsNum("2001"));

		a.findViewById(R.id.layout_collect).performClick();
		waitFor("favourite", () -> "删除收藏".equals(text(a, R.id.collect_btn)));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// The same control toggles both ways, and the backend map follows each click.
		assertTrue(favourite("2001"));
		a.findViewById(R.id.layout_collect).performClick();
		waitFor("not favourite", () -> "添加收藏".equals(text(a, R.id.collect_btn)));
		assertFalse(favourite("2001"));
		assertNotPlainHttp("/user/favorite/");

		a.findViewById(R.id.layout_order_splice).performClick();
		// The order-splice link opens the goods list limited to dealer 2001 through mSids.
		assertEquals("2001", next(a, StockGoodsActivity_.class).getStringExtra("mSids"));
	}
}
