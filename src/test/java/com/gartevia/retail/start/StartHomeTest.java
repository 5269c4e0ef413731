/*
 * Tests the home tab: its entry buttons, its eight menu tiles, the ad WebView with its jsObj
 * bridge, and the link handling of its WebViewClient. Each check clicks or calls something on
 * SysHomeActivity_, then reads the next started intent through StartMainTest.next with the
 * expected class. Web targets are compared on their url or title extras. Some cases go through the
 * main screen from StartMainTest.open, where home is hosted by a LocalActivityManager. The last
 * checks cut the network or feed an outside link and confirm that no activity starts.
 */
package com.gartevia.retail.start;

import static com.gartevia.retail.start.StartMainTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;

import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.HomeJsBridge;
import com.gartevia.retail.activity.SysHomeActivity_;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.goods.GoodsManageActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.pay.PayFaceActivity_;
import com.gartevia.retail.activity.pay.PayGoodsCaptureActivity_;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.entity.model.MenuModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Seeds;
import cn.jpush.android.api.JPushInterface;

/** The home tab (SysHomeActivity): its entries and menu tiles, the ad page, its JS bridge and web client. */
public class StartHomeTest extends BackendTestBase {

	/**
	 * Builds and fully sets up a standalone home activity, outside the main tab host.
	 */
	static SysHomeActivity_ home() {
		return Robolectric.buildActivity(SysHomeActivity_.class).setup().get();
	}

	/**
	 * Walks the view tree depth first, with each later non-null result replacing the earlier one.
	 * It returns the last Button in pre-order, or null if none exists.
	 */
	static View lastButton(View v) {
		View found = v instanceof Button ? v : null;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View b = lastButton(((ViewGroup) v).getChildAt(i));
				found = b != null ? b : found;
			}
		}
		return found;
	}

	@Test
	public void entriesOpenTheirScreens() {
		logIn();
		SysHomeActivity_ h = home();
		WebView ad = (WebView) h.findViewById(R.id.wv_ad);
		// The ad page URL carries the shop's uid, and a bridge object is registered under jsObj.
		assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith("https://report.shop.example/index.php/level4/showadnew?uid=" + Seeds.UID));
		assertNotNull(shadowOf(ad).getJavascriptInterface("jsObj"));

		h.findViewById(R.id.main_iv_joinus).performClick();
		assertTrue(next(h, SysWebViewActivity_.class).getStringExtra("url")
				.startsWith("http://www.shop.example/huodong/index.php/newindex/joinus?uid=" + Seeds.UID + "&time="));
		h.findViewById(R.id.scan_face_rl).performClick();
		next(h, PayFaceActivity_.class);
		h.findViewById(R.id.scan_product_rl).performClick();
		next(h, PayGoodsCaptureActivity_.class);

		h.findViewById(R.id.main_iv_sign).performClick();
		// The dialog's buttons are reached as siblings of the last Button in its window, so the
		// click does not depend on button ids.
		ViewGroup buttons = (ViewGroup) lastButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getParent();
		buttons.getChildAt(buttons.getChildCount() - 1).performClick(); // the positive button comes last
		Intent dial = shadowOf(h).getNextStartedActivity();
		// The positive button starts a dial intent whose data is tel: with no number after it.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:", dial.getDataString());

		// The sign-in badge shows when the shop has not signed in today; its URL is blank in the app.
		SysMainActivity_ main = StartMainTest.open(new Intent());
		// Home lives inside the main screen's LocalActivityManager, so its badge is reached
		// through the current activity.
		View badge = main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.tv_badge);
		waitFor("the sign-in badge", () -> badge.getVisibility() == View.VISIBLE);
		badge.performClick();
		// Clicking the badge ends in a toast starting with the network-failure text, and the badge
		// stays visible.
		waitFor("the sign-in reply", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
		assertEquals(View.VISIBLE, badge.getVisibility());

		// Without a network every entry only toasts.
		shadowOf((ConnectivityManager) h.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		h.findViewById(R.id.scan_face_rl).performClick();
		assertNull(shadowOf(h).getNextStartedActivity());
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tilesOpenTheirScreensAndPushMarksMessages() {
		logIn();
		SysHomeActivity_ h = (SysHomeActivity_) StartMainTest.tab(StartMainTest.open(new Intent()));
		GridView grid = (GridView) h.findViewById(R.id.gridView);
		// Waits until the grid has created all eight tile views before reading or clicking them.
		waitFor("the eight tiles", () -> grid.getChildCount() == 8);
		// Tile 2 is the messages tile. Its badgeView stays hidden until a notification with
		// is_talk 0 is pushed.
		View point = ((MenuModel) grid.getItemAtPosition(2)).badgeView;
		assertFalse(point.isShown());
		StartPushTest.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_talk\":0}");
		waitFor("the red point on the messages tile", point::isShown);

		// Expected target for each of the first seven tiles: the activity class and, for web
		// pages, the page name. null means no url extra is set.
		Object[][] tiles = { { OrderMainActivity_.class, null }, { SysWebViewActivity_.class, "show_c_rank" },
				{ MessageActivity_.class, null }, { GoodsManageActivity_.class, null }, { SysWebViewActivity_.class, "retail_task_list" },
				{ SysWebViewActivity_.class, "retail_orders_report_app" }, { SettingActivity_.class, null } };
		for (int i = 0; i < tiles.length; i++) {
			grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
			String url = next(h, (Class<?>) tiles[i][0]).getStringExtra("url");
			// Only the part before the first & is compared, so any parameters after uid, such as a
			// time value, are ignored.
			assertEquals(tiles[i][1] == null ? null : "http://report.shop.example/index.php/level4/" + tiles[i][1] + "?uid=" + Seeds.UID,
					url == null ? null : url.split("&")[0]);
		}
	}

	@Test
	public void adPageBridgeAndLinksRouteToScreens() {
		logIn();
		SysHomeActivity_ h = home();
		WebView ad = (WebView) h.findViewById(R.id.wv_ad);
		HomeJsBridge js = (HomeJsBridge) shadowOf(ad).getJavascriptInterface("jsObj");
		// Each route name passed to goApp with kind app maps to a screen. The third column is the
		// expected title extra, null where none is set.
		Object[][] routes = { { "ftf_pay", PayFaceActivity_.class, null }, { "scan_pay", PayGoodsCaptureActivity_.class, null },
				{ "order", OrderMainActivity_.class, null }, { "ranking", SysWebViewActivity_.class, "华山论剑" },
				{ "sales", SysWebViewActivity_.class, "促销中心" }, { "product", GoodsManageActivity_.class, null },
				{ "achievement", SysWebViewActivity_.class, "成就系统" }, { "finance", SysMainActivity_.class, null },
				{ "report", SysWebViewActivity_.class, "数据报表" }, { "retail", SettingActivity_.class, null },
				{ "home", SysMainActivity_.class, null }, { "chat", MessageActivity_.class, null } };
		for (Object[] r : routes) {
			js.goApp("app", (String) r[0], "");
			Intent i = next(h, (Class<?>) r[1]);
			assertEquals(r[0].toString(), r[2], i.getStringExtra("title"));
		}
		js.goApp("app", "finance", "");
		// The finance route opens the main screen with whichTab 2, and a main screen started with
		// that extra shows FinanceActivity_ as its current tab.
		assertEquals(2, next(h, SysMainActivity_.class).getIntExtra("whichTab", -1));
		assertTrue(Robolectric.buildActivity(SysMainActivity_.class, new Intent().putExtra("whichTab", 2)).setup().get()
				.getLocalActivityManager().getCurrentActivity() instanceof FinanceActivity_);
		// A link-kind call opens the web view on the given page with the uid appended.
		js.goApp("link", "http://report.shop.example/index.php/level4/page", "");
		assertTrue(next(h, SysWebViewActivity_.class).getStringExtra("url")
				.startsWith("http://report.shop.example/index.php/level4/page?uid=" + Seeds.UID));

		// Links on the ad page: retailhub pages open in the web view, others show the network page.
		assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "http://report.retailhub.example/index.php/level4/x"));
		assertTrue(next(h, SysWebViewActivity_.class).getStringExtra("url").startsWith("http://report.retailhub.example/index.php/level4/x?uid="));
		// An outside link starts nothing and instead adds one child to the empty container,
		// checked by counting children before and after.
		ViewGroup empty = (ViewGroup) h.findViewById(R.id.rl_emptyContainer);
		int before = empty.getChildCount();
		shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "http://www.other.example/");
		assertNull(shadowOf(h).getNextStartedActivity());
		assertEquals(before + 1, empty.getChildCount());
	}
}
