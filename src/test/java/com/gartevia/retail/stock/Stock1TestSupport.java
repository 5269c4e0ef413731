/*
 * Base for the stock-purchase tests: each test starts with an empty cart and no cached stock
 * response, and the location override properties are cleared afterwards so one test's location
 * settings do not reach the next. next() waits for one particular started screen. loadCategories()
 * fetches the categories afresh. text() and item() read views, with item() skipping list headers.
 */
package com.gartevia.retail.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.CategoryResponse;
import com.gartevia.retail.entity.response.StockResponse;

import org.junit.After;
import org.junit.Before;

/** Shared steps of the stock-purchase tests. */
abstract class Stock1TestSupport extends StockTestSupport {

	@Before
	public void emptyCartAndCache() {
		StockShoppingCartItem.clearShoppingCartItems();
		StockResponse.clearStockResponse();
	}

	@After
	public void defaultLocation() {
		System.clearProperty("baidu.location.fail");
		System.clearProperty("baidu.location.latitude");
		System.clearProperty("baidu.location.longitude");
	}

	/** Waits until this screen is started (others, like the late ad page, skipped); returns its intent. */
	static Intent next(final Activity a, final Class<?> expected) {
		// The one-slot array keeps a hit across polls; each poll drains started intents until the
		// expected one turns up, so other screens started in between are discarded.
		final Intent[] hit = new Intent[1];
		waitFor(expected.getSimpleName(), () -> {
			for (Intent i; hit[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null;) {
				hit[0] = expected.getName().equals(i.getComponent().getClassName()) ? i : null;
			}
			return hit[0] != null;
		});
		return hit[0];
	}

	/** The goods categories, as the main screen loads them at start. */
	static void loadCategories() {
		// Drops any cached group_category entry before asking for the categories again.
		GarteViaApp.getInstance().getAxCache().remove("group_category");
		QGData.doGetCategoryTask();
		waitFor("categories", () -> CategoryResponse.GroupCategoryModel.getGroupCategoryModelModels() != null);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Object item(ListView lv, int i) {
		// Adapter positions count header views, so data row i sits at i plus the header count; for
		// example, with one header, item(lv, 0) reads adapter position 1.
		return lv.getAdapter().getItem(i + lv.getHeaderViewsCount());
	}
}
