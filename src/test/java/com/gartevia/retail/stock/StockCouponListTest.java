/*
 * Covers the coupon list, which holds one fragment per status tab, and the coupon picker. `tab`
 * finds a fragment by its mStatus argument and returns null until that fragment has a view, so
 * each wait checks for null before counting rows.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockCouponAvailableActivity_;
import com.gartevia.retail.activity.stock.StockCouponListActivity_;
import com.gartevia.retail.app.event.QGEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StockCouponListTest extends StockTestSupport {

	private static ListView tab(StockCouponListActivity_ a, int status) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			// Only a fragment with a built view counts, because the list is taken from that view.
			if (f.getArguments().getInt("mStatus") == status && f.getView() != null) {
				return f.getView().findViewById(R.id.refresh_list);
			}
		}
		return null;
	}

	@Test
	public void listsCouponsByStatus() {
		logIn();
		StockCouponListActivity_ a = Robolectric.buildActivity(StockCouponListActivity_.class).setup().get();
		// Status 1 holds three coupons and status 2 holds one.
		waitFor("unused coupons", () -> tab(a, 1) != null && rows(tab(a, 1)) == 3);
		waitFor("used coupons", () -> tab(a, 2) != null && rows(tab(a, 2)) == 1);
		assertEquals("SN:B2BQ0004", text(row(tab(a, 2), 0), R.id.tv_sn));
		assertEquals("已使用", text(row(tab(a, 2), 0), R.id.tv_status));
		assertEquals("未开始", text(row(tab(a, 1), 2), R.id.tv_status));
	}

	@Test
	public void picksOnlyStartedCouponsAndClears() {
		logIn();
		StockCouponAvailableActivity_ a = Robolectric.buildActivity(StockCouponAvailableActivity_.class).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listView);
		waitFor("coupons", () -> rows(lv) == 3);
		// Row 2 is the coupon that has not started, so tapping it only toasts and the picker stays
		// open.
		clickRow(lv, 2);
		assertEquals("此优惠券暂不可用", ShadowToast.getTextOfLatestToast());
		assertTrue(!a.isFinishing());
		// The menu item clears the choice: the latest event must be 49 with a null first value,
		// and the picker finishes.
		shadowOf(a).clickMenuItem(R.id.item1);
		assertTrue(QGEvent.match(49) && QGEvent.get(0) == null);
		assertTrue(a.isFinishing());
	}
}
