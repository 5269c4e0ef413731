/*
 * Tests the stock tab: locating the shop, listing nearby dealers with their goods, the ad page
 * opened on load, the six-tile menu, search and the address picker. It also covers the fallbacks
 * when location fails or no dealer is near, and a refresh that picks up a newly added dealer. Each
 * test opens StockActivity_ with the ad page base url. The ad intent is started first, so each
 * test takes it off the queue before checking later clicks.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockActivity_;
import com.gartevia.retail.activity.stock.StockAddressActivity_;
import com.gartevia.retail.activity.stock.StockAgencyMainActivity_;
import com.gartevia.retail.activity.stock.StockCaptureActivity_;
import com.gartevia.retail.activity.stock.StockCartListActivity_;
import com.gartevia.retail.activity.stock.StockCategoryActivity_;
import com.gartevia.retail.activity.stock.StockCouponListActivity_;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.activity.stock.StockGoodsDetailActivity_;
import com.gartevia.retail.activity.stock.StockGoodsSearchActivity_;
import com.gartevia.retail.activity.stock.StockOrderListActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.entity.response.StockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The stock tab: location, dealers and goods, ad page, menu, search, retry, refresh. */
public class StockTabTest extends Stock1TestSupport {

	private static StockActivity_ open() {
		// The url extra is the ad page base; the started ad intent begins with it plus a query.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockActivity_.class)
				.putExtra("url", "http://report.retailhub.example/index.php/level4/showevent");
		return Robolectric.buildActivity(StockActivity_.class, i).setup().get();
	}

	@Test
	public void locatesAndShowsNearbyDealersAndOpensTheAdPage() {
		logIn();
		StockActivity_ a = open(); // located in Hangzhou
		LinearLayout dealers = (LinearLayout) a.findViewById(R.id.layout_detail_recommend_container);
		waitFor("dealers", () -> dealers.getChildCount() > 0);
		// Exactly one seeded dealer lies close enough to be listed.
		assertEquals(1, dealers.getChildCount()); // only the Hangzhou one is near
		assertEquals("西湖区文三路", text(a, R.id.txtAddress));
		// The ids of the listed dealers are saved in the app config under stock_sids.
		assertEquals("2003", GarteViaApp.getInstance().getAxConfig().getString("stock_sids", ""));
		GridView goods = (GridView) dealers.getChildAt(0).findViewById(R.id.myGrid);
		assertEquals(3, goods.getAdapter().getCount());
		// b2bads is there: its page opens
		Intent ad = next(a, SysWebViewActivity_.class);
		assertTrue(ad.getStringExtra("url").startsWith("http://report.retailhub.example/index.php/level4/showevent?"));
		assertNotPlainHttp("/b2bads");
		// the dealer spans the screen and the address lies within the scroll area
		assertEquals(dealers.getWidth(), dealers.getChildAt(0).getWidth());
		assertTrue(a.findViewById(R.id.txtAddress).getBottom() < a.findViewById(R.id.detailScrollView).getHeight());
		goods.performItemClick(goods.getChildAt(0), 0, 0);
		// Clicking the first grid item opens its detail with that good as the mStockGood extra.
		assertEquals("龙井茶饮料", ((StockResponse.StockGood) next(a, StockGoodsDetailActivity_.class)
				.getSerializableExtra("mStockGood")).name);
		dealers.getChildAt(0).findViewById(R.id.brandImagView).performClick();
		assertEquals("2003", next(a, StockGoodsActivity_.class).getStringExtra("mSids"));
	}

	@Test
	public void menuSearchAndAddressOpenTheirScreens() {
		logIn();
		StockCartTest.put("5001", 50, "1.2");
		StockActivity_ a = open();
		// Drains the ad intent so the later next calls see the menu targets.
		next(a, SysWebViewActivity_.class);
		GridView menu = (GridView) a.findViewById(R.id.retail_grid_second);
		// the cart tile shows the count of goods in the cart
		waitFor("cart badge", () -> menu.getChildCount() == 6 && find(menu.getChildAt(4), "50") != null);
		assertTrue(find(menu.getChildAt(4), "50").isShown());
		Class<?>[] targets = { StockCategoryActivity_.class, StockCaptureActivity_.class, StockAgencyMainActivity_.class,
				StockOrderListActivity_.class, StockCartListActivity_.class, StockCouponListActivity_.class };
		// Positions 0 to 5 map to targets in order; each click's intent is consumed before the
		// next click.
		for (int pos = 0; pos < targets.length; pos++) {
			menu.performItemClick(menu.getChildAt(pos), pos, pos);
			next(a, targets[pos]);
		}
		a.findViewById(R.id.layout_retail_detail_header).performClick();
		// The extra defaults to true here, so only an explicit false passes.
		assertFalse(next(a, StockGoodsSearchActivity_.class).getBooleanExtra("isTextSearch", true));
		a.findViewById(R.id.txtAddress).performClick();
		assertEquals(2, next(a, StockAddressActivity_.class).getIntExtra("type", 0));
	}

	@Test
	public void noLocationFallsBackToTheAddressPicker() {
		logIn();
		System.setProperty("baidu.location.fail", "true");
		StockActivity_ a = open();
		next(a, SysWebViewActivity_.class);
		// The picker opens after a delay, which 1100 ms of idling covers.
		idleFor(1100);
		assertEquals(2, next(a, StockAddressActivity_.class).getIntExtra("type", 0));
	}

	@Test
	public void refreshReloadsTheDealersAndFarPlacesHaveNone() {
		logIn();
		StockActivity_ a = open();
		LinearLayout dealers = (LinearLayout) a.findViewById(R.id.layout_detail_recommend_container);
		waitFor("dealers", () -> dealers.getChildCount() == 1);
		synchronized (BackendServer.state()) {
			// Dealer 2009's coordinates put it in range, as the wait for two rows confirms.
			BackendServer.state().suppliers.add(JSON.parseObject("{retail_nid:'2009',retail_name:'新开的仓',rating:3,"
					+ "shipping_fee:5.0,order_free_shipping:80.0,lat:30.25,lng:120.17,brand_img:'',address:{detail:'新路'}}"));
		}
		a.onRefresh();
		waitFor("two dealers", () -> dealers.getChildCount() == 2);
		// Ids are joined with a comma in list order.
		assertEquals("2003,2009", GarteViaApp.getInstance().getAxConfig().getString("stock_sids", ""));

		// With these coordinates no dealer is near, and a newly opened screen shows the
		// no-suppliers toast.
		System.setProperty("baidu.location.latitude", "23.13");
		System.setProperty("baidu.location.longitude", "113.26");
		open();
		waitToast("您的周围暂时没有供货商！");
	}
}
