/*
 * Tests the settings tab and the shop-detail screens it leads to. Each test logs in and opens
 * SettingActivity_ through openSettings(), which clears the cached SettingRetailEditModel copy and
 * waits for the shop title from the backend, then drives one screen. Edits travel through that
 * shared static copy: a screen writes fields and sets hasChanged, and the settings tab saves them
 * when it resumes. Afterwards the test reads the account in BackendServer.state() while holding
 * its lock. Launches are checked through started(), and photo picks are simulated by writing PNG
 * bytes to the camera and crop output Uris before delivering their results.
 */
package com.gartevia.retail.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.setting.SettingGPSActivity_;
import com.gartevia.retail.activity.setting.SettingRetailDetailEditInfoActivity_;
import com.gartevia.retail.activity.setting.SettingRetailDetailEditMoblieActivity_;
import com.gartevia.retail.activity.setting.SettingRetailDetailMainActivity_;
import com.gartevia.retail.activity.setting.SettingSecurityActivity_;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.activity.sys.SysUpdatePaymentPwdActivity_;
import com.gartevia.retail.activity.sys.SysUpdatePwdActivity_;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;

/** Settings tab, shop details, phone, location and logout against the stand-in backend. */
public class SettingTest extends BackendTestBase {

	/**
	 * Looks up the logged-in shop's account in the backend state by the seeded UID. Callers that
	 * read or change it hold the state's lock.
	 */
	static Account shop() {
		return BackendServer.state().byUid(Seeds.UID);
	}

	/**
	 * Returns a TextView's current text as a String. A view of another type under that id throws
	 * ClassCastException.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the content text of the most recent dialog, read from its aldrTvContent view, so it
	 * only works for dialogs built with that view.
	 */
	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return ((TextView) d.findViewById(R.id.aldrTvContent)).getText().toString();
	}

	/** Opens the settings tab and waits for the shop profile. */
	static ActivityController<SettingActivity_> openSettings() {
		// Clearing the cached shop copy first makes the title wait below depend on a fresh load
		// rather than on data left by an earlier test.
		SettingRetailEditModel.clearSettingRetailInfo_TMP();
		// setup() carries the activity through create, start and resume, and the profile load
		// follows from that.
		ActivityController<SettingActivity_> c = Robolectric.buildActivity(SettingActivity_.class).setup();
		waitFor("shop profile", () -> "示例小店".equals(text(c.get(), R.id.titleText)));
		return c;
	}

	/**
	 * Writes the PNG bytes to the file path of an output Uri, so the activity finds image data
	 * where it told the camera or crop step to put it.
	 */
	static void writePng(Uri uri) throws IOException {
		try (FileOutputStream out = new FileOutputStream(new File(uri.getPath()))) {
			out.write(Base64.getDecoder().decode(
					"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
		}
	}

	@Test
	public void settingsTabShowsShopUploadsPhotoAndSavesEdits() throws IOException {
		logIn();
		ActivityController<SettingActivity_> c = openSettings();
		SettingActivity_ a = c.get();
		// The province and region fields show names, while the profile keeps the county as a code,
		// checked as 110105 after the save below.
		assertEquals("北京市", text(a, R.id.provinceText));
		assertEquals("朝阳区", text(a, R.id.regionText));
		assertEquals(View.VISIBLE, a.findViewById(R.id.deliveryIcon).getVisibility());

		// Tapping the shop image opens a chooser. Item 1 starts the camera and then a crop, each
		// output file is filled before RESULT_OK is delivered, and the upload ends with the
		// photo-updated toast.
		a.findViewById(R.id.shopImage).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		writePng((Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		writePng((Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
		waitToast("店铺照片已更新");
		String url;
		synchronized (BackendServer.state()) {
			url = shop().profile.getString("img_url");
		}
		// Checks that the profile's img_url was replaced by a stored file under /files/ other than
		// one whose name starts with 1.
		assertTrue(url.contains("/files/") && !url.contains("/files/1."));
		// The reload clears the stored copy when it starts and stores the reply when it lands.
		waitFor("reload", () -> {
			SettingRetailEditModel.SettingRetailInfo info = SettingRetailEditModel.getSettingRetailInfo_TMP();
			return info.retailDetail != null && url.equals(info.retailDetail.img_url);
		});

		// Edits the shared copy as a detail screen would: a new title, delivery turned off through
		// is_send 0, and hasChanged set so that the tab saves on its next resume.
		SettingRetailEditModel.SettingRetailInfo tmp = SettingRetailEditModel.getSettingRetailInfo_TMP();
		tmp.retailDetail.title = "新名字小店";
		tmp.retailDetail.is_send = 0;
		tmp.hasChanged = true;
		SettingRetailEditModel.setSettingRetailInfo_TMP(tmp);
		// Pausing and resuming the controller triggers the save. The wait ends when the tab shows
		// the new title, and the delivery icon is then GONE.
		c.pause().resume();
		waitFor("saved", () -> "新名字小店".equals(text(a, R.id.titleText)));
		assertEquals(View.GONE, a.findViewById(R.id.deliveryIcon).getVisibility());
		synchronized (BackendServer.state()) {
			assertEquals("新名字小店", shop().profile.getString("title"));
			assertEquals(0, shop().profile.getIntValue("is_send"));
			// The county code is unchanged by the save, and hasChanged is false again afterwards.
			assertEquals("110105", shop().profile.getJSONObject("address").getString("county"));
		}
		assertFalse(SettingRetailEditModel.getSettingRetailInfo_TMP().hasChanged);

		// Each row of the tab opens its own screen. started() returns the next intent started from
		// a.
		a.findViewById(R.id.securityLayout).performClick();
		assertEquals(SettingSecurityActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.retailDetailLayout).performClick();
		assertEquals(SettingRetailDetailMainActivity_.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void logoutClearsUserAndOpensLogin() {
		logIn();
		SettingActivity_ a = openSettings().get();
		a.findViewById(R.id.logout).performClick();
		// The confirm button is found by its shown label. Logout then starts login, finishes the
		// tab, and clears both the stored auth token and the cached shop detail.
		findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确 定").performClick();
		assertEquals(SysLoginActivity_.class.getName(), started(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertNull(UserResponse.UserMoudel.getUser().auto_token);
		assertNull(SettingRetailEditModel.getSettingRetailInfo_TMP().retailDetail);
	}

	@Test
	public void securityOpensPasswordScreens() {
		logIn();
		SettingSecurityActivity_ a = Robolectric.buildActivity(SettingSecurityActivity_.class).setup().get();
		// Each entry on the security screen starts its own password screen: one for the login
		// password, one for the payment password.
		a.findViewById(R.id.btn_pwd_update_entry).performClick();
		assertEquals(SysUpdatePwdActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.btn_pwd_payment_entry).performClick();
		assertEquals(SysUpdatePaymentPwdActivity_.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void shopDetailsShowFieldsAndOpenEditors() {
		logIn();
		openSettings();
		// openSettings() runs first to load the shop copy this screen displays. The idle wait lets
		// the screen bind before its shown texts are looked up.
		SettingRetailDetailMainActivity_ a = Robolectric.buildActivity(SettingRetailDetailMainActivity_.class).setup().get();
		idleFor(100);
		assertNotNull(findShown(a.getWindow().getDecorView(), "示例小店"));
		// The phone appears masked, with its middle digits replaced by asterisks.
		assertNotNull(findShown(a.getWindow().getDecorView(), "138****8000"));
		assertNotNull(findShown(a.getWindow().getDecorView(), "北京市 北京市 朝阳区"));
		assertNotNull(findShown(a.getWindow().getDecorView(), "已定位"));

		// The title and hours rows open the same text editor, told which field through the mKey
		// label and given the current value in mValue. The phone row opens its own editor with the
		// full number.
		a.findViewById(R.id.layout_retail_title).performClick();
		Intent edit = started(a);
		assertEquals(SettingRetailDetailEditInfoActivity_.class.getName(), edit.getComponent().getClassName());
		assertEquals("门店名称", edit.getStringExtra("mKey"));
		assertEquals("示例小店", edit.getStringExtra("mValue"));
		a.findViewById(R.id.layout_retail_phone).performClick();
		Intent phone = started(a);
		assertEquals(SettingRetailDetailEditMoblieActivity_.class.getName(), phone.getComponent().getClassName());
		assertEquals(Seeds.MOBILE, phone.getStringExtra("mValue"));
		a.findViewById(R.id.layout_location).performClick();
		assertEquals(SettingGPSActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.layout_retail_hours).performClick();
		Intent hours = started(a);
		assertEquals("营业时间", hours.getStringExtra("mKey"));
		assertEquals("08:00-22:00", hours.getStringExtra("mValue"));
	}

	@Test
	public void aProvinceMissingFromTheBundledAreasStillLetsEditsSave() {
		logIn();
		synchronized (BackendServer.state()) {
			// The province is set to a code that, as the test name says, is absent from the
			// bundled area list. The edit below must still reach the backend.
			shop().profile.getJSONObject("address").put("province", "990000");
		}
		ActivityController<SettingActivity_> c = openSettings();
		SettingRetailEditModel.SettingRetailInfo tmp = SettingRetailEditModel.getSettingRetailInfo_TMP();
		tmp.retailDetail.title = "新名字小店";
		tmp.hasChanged = true;
		SettingRetailEditModel.setSettingRetailInfo_TMP(tmp);
		c.pause().resume();
		waitFor("saved", () -> "新名字小店".equals(text(c.get(), R.id.titleText)));
		synchronized (BackendServer.state()) {
			assertEquals("新名字小店", shop().profile.getString("title"));
		}
	}

	@Test
	public void editTextFieldSavesIntoShopInfo() {
		logIn();
		openSettings();
		Intent in = new Intent().putExtra("mKey", "营业时间").putExtra("mValue", "08:00-22:00");
		SettingRetailDetailEditInfoActivity_ a = Robolectric.buildActivity(SettingRetailDetailEditInfoActivity_.class, in).setup().get();
		assertEquals("08:00-22:00", text(a, R.id.edit_editText));
		assertEquals(View.GONE, a.findViewById(R.id.lin_phone).getVisibility());
		// An empty value leaves the shared copy untouched: saving keeps hasChanged false.
		type(a, R.id.edit_editText, "");
		shadowOf(a).clickMenuItem(R.id.item_setting_save);
		assertFalse(SettingRetailEditModel.getSettingRetailInfo_TMP().hasChanged);

		// A fresh editor is built from the same intent. A non-empty value is stored into
		// retailDetail.hours, hasChanged is set and the editor finishes.
		a = Robolectric.buildActivity(SettingRetailDetailEditInfoActivity_.class, in).setup().get();
		type(a, R.id.edit_editText, "07:00-23:00");
		shadowOf(a).clickMenuItem(R.id.item_setting_save);
		assertTrue(a.isFinishing());
		SettingRetailEditModel.SettingRetailInfo tmp = SettingRetailEditModel.getSettingRetailInfo_TMP();
		assertTrue(tmp.hasChanged);
		assertEquals("07:00-23:00", tmp.retailDetail.hours);
	}

	@Test
	public void changeBoundPhoneWithOldAndNewCodes() {
		logIn();
		openSettings();
		SettingRetailDetailEditMoblieActivity_ a = Robolectric.buildActivity(SettingRetailDetailEditMoblieActivity_.class,
				new Intent().putExtra("mValue", Seeds.MOBILE)).setup().get();
		assertEquals("已验证手机：138****8000", text(a, R.id.tvVerifiedPhone));
		// Step one verifies the current phone. A code is sent, then a wrong code is tried and
		// rejected with the wrong-code toast.
		a.findViewById(R.id.btnSendCode).performClick();
		waitToast("验证码已发送，请注意查收短信");
		// Picks whichever of 000000 and 111111 differs from the code the backend issued, so this
		// entry is always wrong.
		type(a, R.id.etYzm, "000000".equals(BackendServer.lastCode(Seeds.MOBILE)) ? "111111" : "000000");
		a.findViewById(R.id.btnSave).performClick();
		waitToast("验证码错误");
		// The code from the backend's record passes. This reveals the new-phone field and shows
		// the verified dialog.
		type(a, R.id.etYzm, BackendServer.lastCode(Seeds.MOBILE));
		a.findViewById(R.id.btnSave).performClick();
		waitFor("verified", () -> a.findViewById(R.id.etPhone).getVisibility() == View.VISIBLE);
		assertEquals("手机号码验证成功！", dialogText());

		// Step two: saving with no new phone typed sets the 11-digit error on the phone field.
		a.findViewById(R.id.btnSave).performClick();
		assertEquals("请输入11位手机号", String.valueOf(((EditText) a.findViewById(R.id.etPhone)).getError()));
		type(a, R.id.etPhone, "13900139000");
		a.findViewById(R.id.btnSendCode).performClick();
		// Polls the backend until it has recorded a code for the new number.
		waitFor("code to new phone", () -> BackendServer.lastCode("13900139000") != null);
		type(a, R.id.etYzm, BackendServer.lastCode("13900139000"));
		a.findViewById(R.id.btnSave).performClick();
		// Binding updates the cached shop copy, the account's mobile and the profile's mobile to
		// the new number.
		waitFor("bound", () -> "13900139000".equals(SettingRetailEditModel.getSettingRetailInfo_TMP().retailDetail.mobile));
		assertEquals("手机号码绑定成功！", dialogText());
		synchronized (BackendServer.state()) {
			assertEquals("13900139000", shop().mobile);
			assertEquals("13900139000", shop().profile.getString("mobile"));
		}
	}

	@Test
	public void shopLocationLocatesAndSaves() {
		logIn();
		openSettings();
		SettingGPSActivity_ a = Robolectric.buildActivity(SettingGPSActivity_.class).setup().get();
		idleFor(100);
		// The locate button fills in a position, and the GPS menu item saves it. The profile's
		// baidugeo then holds lat and lon as strings, and the cached copy holds the same lat.
		a.findViewById(R.id.img_my_locate).performClick();
		idleFor(100);
		shadowOf(a).clickMenuItem(R.id.item_setting_gps);
		waitToast("店铺坐标已保存");
		synchronized (BackendServer.state()) {
			assertEquals("30.2741", shop().profile.getJSONObject("baidugeo").getString("lat"));
			assertEquals("120.1551", shop().profile.getJSONObject("baidugeo").getString("lon"));
		}
		assertEquals("30.2741", SettingRetailEditModel.getSettingRetailInfo_TMP().retailDetail.baidugeo.lat);
	}
}
