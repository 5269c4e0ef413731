/*
 * Checks the category screen: it empties both cached category lists, waits for the group list to
 * load from the backend, scans the grid adapter for the child named "酒类", clicks it and checks the
 * title and ids handed to the goods screen.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockCategoryActivity_;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.entity.response.CategoryResponse.GroupCategoryModel.ChildCategoryModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Categories: groups, children, a child opens its goods. */
public class StockCategoryTest extends Stock1TestSupport {

	@Test
	public void showsGroupsAndChildrenAndOpensTheGoodsOfAChild() {
		logIn();
		// Both keys are removed so the screen loads from the backend rather than from an earlier
		// test's cache.
		GarteViaApp.getInstance().getAxCache().remove("group_category");
		GarteViaApp.getInstance().getAxCache().remove("child_category");
		StockCategoryActivity_ a = Robolectric.buildActivity(StockCategoryActivity_.class).setup().get();
		ListView groups = (ListView) a.findViewById(R.id.groupListView);
		waitFor("groups", () -> groups.getAdapter().getCount() == 4); // 全部分类 and the three groups
		GridView grid = (GridView) a.findViewById(R.id.categoryGridView);
		// The scan stops at the first ChildCategoryModel with that name; grid items of other types
		// are skipped.
		int pos = -1;
		for (int p = 0; p < grid.getAdapter().getCount() && pos < 0; p++) {
			Object o = grid.getAdapter().getItem(p);
			if (o instanceof ChildCategoryModel && "酒类".equals(((ChildCategoryModel) o).name)) {
				pos = p;
			}
		}
		grid.performItemClick(null, pos, 0);
		Intent i = next(a, StockGoodsActivity_.class);
		assertEquals("酒类", i.getStringExtra("mTitle"));
		// These are the group and child ids of that child in the seeded categories.
		assertEquals(1, i.getIntExtra("mGid", -1));
		assertEquals(102, i.getIntExtra("mCid", -1));
	}
}
