/*
 * Covers the address screens against the test backend. Picking a stock address from the list
 * updates the open stock tab and its dealer list. A new address is built with the area picker,
 * then edited and deleted through the swipe menu. An address started from the map locator is
 * checked field by field before it is saved. list() opens the address list in a given type mode,
 * and addresses() copies the shop's stored addresses under the state lock. The area picker's
 * answer is posted directly on the bus from area() instead of driving the picker screen.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.stock.StockActivity_;
import com.gartevia.retail.activity.stock.StockAddressActivity_;
import com.gartevia.retail.activity.stock.StockAddressEditActivity_;
import com.gartevia.retail.activity.sys.SysAreaActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Seeds;

/** Addresses: list, pick, add, edit (area picker, map), delete. */
public class StockAddressTest extends Stock1TestSupport {

	/**
	 * type sets the list's mode: these tests pass 2 when picking an address for the stock tab and
	 * 1 when managing addresses.
	 */
	private static StockAddressActivity_ list(int type) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockAddressActivity_.class).putExtra("type", type);
		return Robolectric.buildActivity(StockAddressActivity_.class, i).setup().get();
	}

	/**
	 * Returns a copy, so the caller can index it after the lock is released.
	 */
	private static List<JSONObject> addresses() {
		synchronized (BackendServer.state()) {
			return new java.util.ArrayList<JSONObject>(BackendServer.state().byUid(Seeds.UID).addresses);
		}
	}

	@Test
	public void pickingAnAddressMovesTheStockTabThere() {
		logIn();
		StockActivity_ tab = Robolectric.buildActivity(StockActivity_.class,
				new Intent(RuntimeEnvironment.getApplication(), StockActivity_.class)).setup().get();
		LinearLayout dealers = (LinearLayout) tab.findViewById(R.id.layout_detail_recommend_container);
		// The stock tab first shows one recommended dealer; after the pick it must show two.
		waitFor("Hangzhou dealers", () -> dealers.getChildCount() == 1);
		StockAddressActivity_ a = list(2);
		SwipeMenuListView lv = (SwipeMenuListView) a.findViewById(R.id.addressListView);
		// One stored address is expected before the row is clicked.
		waitFor("addresses", () -> rows(lv) == 1);
		clickRow(lv, 0);
		// Picking finishes the list; the stock tab then shows the chosen address and reloads its
		// dealers for it.
		assertTrue(a.isFinishing());
		assertEquals("朝阳区示例路1号", text(tab, R.id.txtAddress));
		waitFor("Beijing dealers", () -> dealers.getChildCount() == 2);
	}

	@Test
	public void addWithTheAreaPickerThenEditAndDelete() {
		logIn();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockAddressEditActivity_.class).putExtra("type", 1);
		StockAddressEditActivity_ e = Robolectric.buildActivity(StockAddressEditActivity_.class, i).setup().get();
		((EditText) e.findViewById(R.id.fullNameInput)).setText("李四");
		((EditText) e.findViewById(R.id.phoneInput)).setText("13900139000");
		((EditText) e.findViewById(R.id.detailInput)).setText("文一路2号");
		e.findViewById(R.id.areaText).performClick();
		// The area row opens the area screen with isShowR set to true; its reply is then posted
		// directly as event 2 carrying the chosen area.
		assertTrue(next(e, SysAreaActivity_.class).getBooleanExtra("isShowR", false));
		QGEvent.post(2, area());
		e.findViewById(R.id.submitButton).performClick();
		// Saving finishes the editor once the backend answers; the new address is stored second,
		// after the seeded one.
		waitFor("saved", () -> e.isFinishing());
		assertEquals("西湖区", addresses().get(1).getString("county_name"));

		StockAddressActivity_ a = list(1);
		SwipeMenuListView lv = (SwipeMenuListView) a.findViewById(R.id.addressListView);
		waitFor("two addresses", () -> rows(lv) == 2);
		// Swipe-menu item 0 on row 1 is edit, which passes the address to the editor as a
		// serializable extra.
		lv.performMenuItemClick(1, 0); // edit
		Intent edit = next(a, StockAddressEditActivity_.class);
		assertEquals("李四", ((UserAddress) edit.getSerializableExtra("address")).full_name);
		StockAddressEditActivity_ e2 = Robolectric.buildActivity(StockAddressEditActivity_.class, edit).setup().get();
		((EditText) e2.findViewById(R.id.phoneInput)).setText("13900000000");
		e2.findViewById(R.id.submitButton).performClick();
		waitFor("updated", () -> "13900000000".equals(addresses().get(1).getString("phone")));
		// The list reloads after the edit, and item(lv, 1) skips the headers when reading the row.
		waitFor("list reloaded", () -> rows(lv) == 2 && "13900000000".equals(((UserAddress) item(lv, 1)).phone));

		lv.performMenuItemClick(1, 1); // delete
		// Delete asks for confirmation before the backend is called.
		clickInDialog("确 定");
		waitFor("deleted", () -> rows(lv) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, addresses().size());
	}

	/** What the area screen answers for 浙江省 杭州市 西湖区. */
	private static AreaModel.CustomAreaEditModel area() {
		AreaModel.CustomAreaEditModel m = new AreaModel.CustomAreaEditModel();
		m.p_id = "330000"; m.p_name = "浙江省"; m.c_id = "330100"; m.c_name = "杭州市";
		m.r_id = "330106"; m.r_name = "西湖区";
		return m;
	}

	@Test
	public void aStockAddressFromTheMapIsCheckedSavedAndReturnsToTheStockTab() {
		logIn();
		StockAddressActivity_ a = list(2);
		// The map locator opens the editor with an address already filled in from the location.
		a.findViewById(R.id.btnMapLocator).performClick();
		Intent i = next(a, StockAddressEditActivity_.class);
		assertEquals("文三路", ((UserAddress) i.getSerializableExtra("address")).detail);
		StockAddressEditActivity_ e = Robolectric.buildActivity(StockAddressEditActivity_.class, i).setup().get();
		e.findViewById(R.id.submitButton).performClick();
		// Submitting the map address fails first on the missing consignee name; once name and
		// phone are filled in, it fails on the missing area, so the checks run in that order.
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
		((EditText) e.findViewById(R.id.fullNameInput)).setText("王五");
		((EditText) e.findViewById(R.id.phoneInput)).setText("13700137000");
		e.findViewById(R.id.submitButton).performClick(); // names only
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		QGEvent.post(2, area());
		e.findViewById(R.id.submitButton).performClick();
		// A type-2 save returns to main on tab 1, the stock tab, and closes the editor.
		assertEquals(1, next(e, SysMainActivity_.class).getIntExtra("whichTab", 0));
		assertTrue(e.isFinishing());
		// The stored latitude comes from the map location and is compared within 0.0001.
		assertEquals(39.915, addresses().get(1).getDoubleValue("lat"), 0.0001);
	}
}
