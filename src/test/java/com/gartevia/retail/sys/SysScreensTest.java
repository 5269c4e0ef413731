/*
 * Robolectric tests that drive the about, area picker, qualification and web view screens and
 * check what they show, start, post through QGEvent or write into the backend state reached
 * through BackendServer.state(). Small helpers search view trees and the latest dialog for text,
 * click area rows by name, find qualification tabs by title and answer camera and cropper requests
 * by writing their output file. Reads and writes of the backend state are made while holding the
 * state object's monitor. The about test sets a system property only inside a try block and clears
 * it in finally.
 */
package com.gartevia.retail.sys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevia.layout.IdRes;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysAboutActivity_;
import com.gartevia.retail.activity.sys.SysAreaActivity_;
import com.gartevia.retail.activity.sys.SysQualificationMainActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.UserResponse;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Account;
import backend.BackendServer;
import backend.Call;
import backend.Seeds;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** About, area picker, qualification and web view screens. */
public class SysScreensTest extends BackendTestBase {

	/**
	 * Depth-first search of the subtree for a TextView whose text equals the given string exactly;
	 * nested groups are searched recursively and an empty group yields false.
	 */
	private static boolean hasText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Looks only at the most recent dialog, so it is false when no dialog exists or that dialog
	 * has been dismissed; suited to polling with waitFor.
	 */
	private static boolean dialogShows(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), text);
	}

	private static Account seedAccount() {
		// Locks the state object while looking up the seeded account, as the other state accesses
		// in these tests do.
		synchronized (BackendServer.state()) {
			return BackendServer.state().byUid(Seeds.UID);
		}
	}

	@Test
	public void aboutShowsVersionChecksUpdateAndOpensTerms() {
		SysAboutActivity_ a = Robolectric.buildActivity(SysAboutActivity_.class).setup().get();
		assertEquals("v1.0_120101", ((TextView) a.findViewById(R.id.versionText)).getText().toString());

		a.findViewById(R.id.updateButton).performClick();
		// The first click must end in the no-new-version dialog; waitFor polls until it is
		// showing.
		waitFor("update answer", () -> dialogShows("暂无新版本！"));
		System.setProperty(UmengUpdateAgent.LATEST_VERSION, "v2"); // a check that fails
		try {
			a.findViewById(R.id.updateButton).performClick();
			waitFor("failed check", () -> dialogShows("获取版本信息失败，请稍后再试！"));
		} finally {
			// Cleared in finally so a failed assertion cannot leave later tests with a failing
			// update check.
			System.clearProperty(UmengUpdateAgent.LATEST_VERSION);
		}

		a.findViewById(R.id.serviceButton).performClick();
		// The terms button must start the web view with both the url and title extras.
		Intent web = started(a);
		assertEquals(SysWebViewActivity_.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.shop.example/apps/reg.html", web.getStringExtra("url"));
		assertEquals("示例商户服务协议", web.getStringExtra("title"));
	}

	/**
	 * Scans the adapter rows for the first whose area_name matches and clicks it, passing the
	 * position as both position and id; a missing name throws an AssertionError naming it instead
	 * of clicking nothing.
	 */
	private static void pick(SysAreaActivity_ a, String name) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((AreaModel.CustomAreaListModel) list.getAdapter().getItem(i)).area_name)) {
				list.performItemClick(list, i, i);
				idleFor(10);
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	private static int rows(Activity a) {
		return ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount();
	}

	/**
	 * The isShowR extra decides whether a region level follows the city level.
	 */
	private static SysAreaActivity_ openArea(boolean showRegion) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SysAreaActivity_.class).putExtra("isShowR", showRegion);
		return Robolectric.buildActivity(SysAreaActivity_.class, i).setup().get();
	}

	@Test
	public void areaPicksProvinceCityRegionWithBackStep() {
		SysAreaActivity_ a = openArea(true);
		// Traced here: 4 provinces at the top, 3 cities under 广东省, then 3 regions under 广州市.
		assertEquals(4, rows(a));
		pick(a, "广东省");
		assertEquals("广东省", a.mToolBar.getTitle().toString());
		assertEquals(3, rows(a));
		pick(a, "广州市");
		assertEquals(3, rows(a));

		// Back from the region list must return to 广东省's 3 cities with the toolbar title restored.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(10);
		assertEquals(3, rows(a));
		assertEquals("广东省", a.mToolBar.getTitle().toString());
		pick(a, "深圳市");
		pick(a, "南山区");

		// After choosing 南山区 the first captured event must hold province, city and region ids and
		// names, and the picker must be finishing.
		assertTrue(QGEvent.match(2));
		AreaModel.CustomAreaEditModel sel = (AreaModel.CustomAreaEditModel) QGEvent.get(0);
		assertEquals("440000", sel.p_id);
		assertEquals("深圳市", sel.c_name);
		assertEquals("440305", sel.r_id);
		assertEquals("南山区", sel.r_name);
		assertTrue(a.isFinishing());
	}

	@Test
	public void areaEndsAtCityWithoutRegionsAndBackCloses() {
		// With regions turned off, picking a city finishes the picker and leaves r_id empty.
		SysAreaActivity_ a = openArea(false);
		pick(a, "浙江省");
		pick(a, "杭州市");
		AreaModel.CustomAreaEditModel sel = (AreaModel.CustomAreaEditModel) QGEvent.get(0);
		assertEquals("330100", sel.c_id);
		assertEquals("", sel.r_id);
		assertTrue(a.isFinishing());

		// Even with regions on, picking 东莞市 posts the city as the selection and finishes the
		// picker.
		SysAreaActivity_ b = openArea(true);
		pick(b, "广东省");
		pick(b, "东莞市");
		assertEquals("东莞市", ((AreaModel.CustomAreaEditModel) QGEvent.get(0)).c_name);
		assertTrue(b.isFinishing());

		SysAreaActivity_ c = openArea(true);
		pick(c, "北京市");
		// The first back goes from 北京市's list to the 4 provinces; a second back at the top level
		// closes the screen.
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(10);
		assertEquals(4, rows(c));
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(10);
		assertTrue(c.isFinishing());
	}

	/**
	 * Picks the fragment whose R.id.name text equals the title; fragments with no view yet are
	 * skipped.
	 */
	private static Fragment tab(SysQualificationMainActivity_ a, String title) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getView() != null && title.equals(((TextView) f.getView().findViewById(R.id.name)).getText().toString())) {
				return f;
			}
		}
		throw new AssertionError("no tab " + title);
	}

	/** Answers the latest activity started for a result (camera, cropper) after writing its output file. */
	private static void answer(SysQualificationMainActivity_ a, byte[] picture) throws Exception {
		ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
		Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The output file is written before the result is delivered, since the request's
		// EXTRA_OUTPUT path is where the picture bytes are placed.
		Files.write(new File(out.getPath()).toPath(), picture);
		shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, null);
		idleFor(10);
	}

	@Test
	public void qualificationShowsBothTabsAndUploadsLicence() throws Exception {
		logIn();
		Account acc = seedAccount();
		// The id card is stored before the screen opens, so the id card tab must show it once
		// loaded.
		synchronized (BackendServer.state()) {
			acc.idcard = "110101199001011234";
			acc.idcard_url = acc.picture;
		}
		SysQualificationMainActivity_ a = Robolectric.buildActivity(SysQualificationMainActivity_.class).setup().get();
		// Waits until both tab fragments are attached before looking them up by title.
		waitFor("tabs", () -> a.getSupportFragmentManager().getFragments().size() == 2);
		Fragment idcard = tab(a, "身份证号");
		EditText idNumber = (EditText) idcard.getView().findViewById(R.id.name_content);
		waitFor("stored id card", () -> "110101199001011234".equals(idNumber.getText().toString()));

		Fragment licence = tab(a, "营业执照号");
		View save = licence.getView().findViewById(R.id.save);
		save.performClick();
		// Saving with an empty licence number must only show the prompt toast.
		waitToast("请输入营业执照号");

		licence.getView().findViewById(R.id.camera).performClick();
		ShadowAlertDialog.getLatestAlertDialog();
		// Clicks the second item of the picker dialog; the two calls to answer below then serve
		// the camera request and the cropper request with the same bytes.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		byte[] picture = "licence-photo".getBytes("UTF-8");
		answer(a, picture);
		answer(a, picture);

		((EditText) licence.getView().findViewById(R.id.name_content)).setText("91440300MA5F000000");
		save.performClick();
		waitToast("上传成功");
		Call.Upload stored;
		synchronized (BackendServer.state()) {
			assertEquals("91440300MA5F000000", acc.licence);
			// The blob key is the last path segment of licence_url; the stored bytes must equal
			// the picture written for the camera and cropper.
			stored = BackendServer.state().blob(acc.licence_url.substring(acc.licence_url.lastIndexOf('/') + 1));
		}
		assertArrayEquals(picture, stored.bytes);
	}

	@Test
	public void webViewLoadsUrlTakesPageTitleAndShares() throws Exception {
		logIn();
		UserResponse.UserMoudel user = UserResponse.UserMoudel.getUser();
		// Copies the seeded account's name into the logged-in user model.
		user.name = seedAccount().name;
		UserResponse.UserMoudel.setUserMoudel(user);
		String url = "http://www.shop.example/apps/reg.html";
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SysWebViewActivity_.class).putExtra("url", url).putExtra("title", "拉帮结派");
		SysWebViewActivity_ a = Robolectric.buildActivity(SysWebViewActivity_.class, i).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webView);
		// Polls until the WebView shadow records the intent's url as loaded.
		waitFor("page load", () -> url.equals(shadowOf(web).getLastLoadedUrl()));

		// Feeds a page title through the chrome client; the toolbar must take it over.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "服务协议");
		assertEquals("服务协议", a.mToolBar.getTitle().toString());

		// Reads the private shareResponse field by reflection and waits until it is set before
		// using the share menu item.
		Field reply = SysWebViewActivity.class.getDeclaredField("shareResponse");
		reply.setAccessible(true);
		waitFor("share content", () -> {
			try {
				return reply.get(a) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		File picture = new File(com.mob.tools.utils.R.getCachePath(a, null) + "share_img.jpg");
		// A stale file at the share picture path must be replaced by the share, checked by the
		// bytes no longer matching.
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 }); // an earlier share's picture
		shadowOf(a).clickMenuItem(R.id.action_weixin);
		waitFor("share", () -> OnekeyShare.getLastShared() != null);
		assertFalse(Arrays.equals(new byte[] { 1, 2, 3 }, Files.readAllBytes(picture.toPath())));
		// The shared title must be the intent's title rather than the page title, and the url must
		// carry recode set to the seeded UID.
		assertEquals("拉帮结派", OnekeyShare.getLastShared().get("title"));
		assertEquals("http://www.shop.example/apps/reg.html?recode=" + Seeds.UID, OnekeyShare.getLastShared().get("url"));
	}

	@Test
	public void webViewOpensApkLinksAndShowsErrorPage() throws Exception {
		String apk;
		synchronized (BackendServer.state()) {
			// Stores a blob and builds a files/ url to it, which the backend's files/{file} route
			// serves.
			apk = "http://app.retail.example/files/"
					+ BackendServer.state().putBlob(new Call.Upload("f", "retail.apk", "application/vnd.android.package-archive", new byte[] { 1, 2 }));
		}
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SysWebViewActivity_.class).putExtra("url", "http://www.shop.example/apps/reg.html");
		SysWebViewActivity_ a = Robolectric.buildActivity(SysWebViewActivity_.class, i).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webView);

		// An apk link must be handled by the client, returning true and starting an ACTION_VIEW
		// intent for that url.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk));
		Intent view = started(a);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(apk, view.getDataString());

		// A page with no route must lead to the network error image being shown.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.shop.example/apps/none.html");
		waitFor("error page", () -> {
			View net = a.findViewById(IdRes.imageViewNetWork);
			return net != null && net.isShown();
		});
		assertNotNull(a.findViewById(IdRes.imageViewNetWork));
	}
}
