/*
 * Checks the dealer screens. The nearby list is checked after the stock tab has loaded its
 * recommendations. The favourites list is seeded on the backend, and the tests open a dealer's
 * goods and remove favourites, including one the server no longer holds. list() finds a fragment's
 * list inside StockAgencyMainActivity_ by part of the fragment's class name.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockActivity_;
import com.gartevia.retail.activity.stock.StockAgencyMainActivity_;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.entity.model.RetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Seeds;

/** Dealers: nearby, favourites, removing one. */
public class StockAgencyTest extends Stock1TestSupport {

	/**
	 * The first fragment whose name matches wins; if none matches, it fails with an AssertionError
	 * naming the fragment.
	 */
	private static ListView list(StockAgencyMainActivity_ a, String fragment) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getClass().getSimpleName().contains(fragment)) {
				return (ListView) f.getView().findViewById(R.id.listView);
			}
		}
		throw new AssertionError("no " + fragment);
	}

	@Test
	public void nearbyDealersOpenTheirGoods() {
		logIn();
		StockActivity_ tab = Robolectric.buildActivity(StockActivity_.class,
				new Intent(RuntimeEnvironment.getApplication(), StockActivity_.class)).setup().get();
		LinearLayout dealers = (LinearLayout) tab.findViewById(R.id.layout_detail_recommend_container);
		// The nearby list is asserted without waiting, so the stock tab is loaded first and its
		// dealer count awaited.
		waitFor("dealers", () -> dealers.getChildCount() == 1);
		StockAgencyMainActivity_ a = Robolectric.buildActivity(StockAgencyMainActivity_.class).setup().get();
		ListView near = list(a, "NearList");
		assertEquals(1, rows(near));
		clickRow(near, 0);
		Intent i = next(a, StockGoodsActivity_.class);
		// The dealer's id travels as mSids and its name as mTitle.
		assertEquals("2003", i.getStringExtra("mSids"));
		assertEquals("示例批发杭州仓", i.getStringExtra("mTitle"));
	}

	@Test
	public void favouritesListOpenAndRemove() {
		logIn();
		synchronized (BackendServer.state()) {
			// Two favourites keyed by dealer id; the one added last is listed first.
			BackendServer.state().byUid(Seeds.UID).favorites.put("2001", "201");
			BackendServer.state().byUid(Seeds.UID).favorites.put("2002", "202");
		}
		StockAgencyMainActivity_ a = Robolectric.buildActivity(StockAgencyMainActivity_.class).setup().get();
		ListView fav = list(a, "Favorite");
		waitFor("favourites", () -> rows(fav) == 2);
		assertEquals("示例批发二号仓", ((RetailModel) item(fav, 0)).name); // newest first
		clickRow(fav, 1);
		assertEquals("2001", next(a, StockGoodsActivity_.class).getStringExtra("mSids"));

		// The long-press handler is called directly with the first row's view and its adapter
		// position, which is offset by the header count.
		fav.getOnItemLongClickListener().onItemLongClick(fav, row(fav, 0), fav.getHeaderViewsCount(), 0);
		clickInDialog("确 定");
		waitFor("removed", () -> rows(fav) == 1);
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		synchronized (BackendServer.state()) {
			assertFalse(BackendServer.state().byUid(Seeds.UID).favorites.containsKey("2002"));
			// Clearing the favourites on the server makes the next removal fail while the list
			// still shows the row.
			BackendServer.state().byUid(Seeds.UID).favorites.clear(); // removed elsewhere
		}
		fav.getOnItemLongClickListener().onItemLongClick(fav, row(fav, 0), fav.getHeaderViewsCount(), 0);
		clickInDialog("确 定");
		// The backend refusal shows a toast, and the row stays in the list.
		waitToast("该经销商不在收藏中");
		assertEquals(1, rows(fav));
	}
}
