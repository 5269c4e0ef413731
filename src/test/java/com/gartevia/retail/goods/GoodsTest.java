package com.gartevia.retail.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.goods.GoodsAddActivity_;
import com.gartevia.retail.activity.goods.GoodsCaptureActivity_;
import com.gartevia.retail.activity.goods.GoodsDetailActivity_;
import com.gartevia.retail.activity.goods.GoodsListActivity_;
import com.gartevia.retail.activity.goods.GoodsManageActivity_;
import com.gartevia.retail.entity.model.GoodModel;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse.CodeProductBean;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;
import com.gartevia.retail.views.wheel.widget.WheelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;

/**
 * The goods screens against the stand-in backend. Seed goods (stubs/backend/GoodsRoutes): on the
 * shelf 5001 可口可乐330ml (6920000000011, 饮料, 瓶) and 5002 乐事薯片70g (零食, 袋); off it 5003
 * 洗洁精500g. Catalogue barcodes: 6921168509256 农夫山泉550ml, 6930000000019 红烧牛肉面.
 */
public class GoodsTest extends BackendTestBase {

	// ---- helpers

	private static Account shop() {
		return BackendServer.state().byUid(Seeds.UID);
	}

	private static JSONObject stored(String name) {
		synchronized (BackendServer.state()) {
			for (JSONObject g : shop().goods) {
				if (g.getString("name").equals(name)) {
					return (JSONObject) g.clone();
				}
			}
		}
		return null;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<String> names(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter ad = list.getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			if (ad.getItem(i) instanceof GoodModel.Goods) {
				out.add(((GoodModel.Goods) ad.getItem(i)).name);
			}
		}
		return out;
	}

	/** Clicks this button of the dialog shown last. */
	private static void confirm(String button) {
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
	}

	private static void scanned(Activity a, String code) {
		Intent scan = started(a);
		assertEquals(GoodsCaptureActivity_.class.getName(), scan.getComponent().getClassName());
		shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
	}

	/** Picks item (0 album, 1 camera) of the photo chooser, stands in for it and the cropper. */
	private static void photo(Activity a, int item) throws Exception {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Intent pick = started(a);
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Uri shot = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (shot != null) {
			Files.copy(photo.toPath(), new File(shot.getPath()).toPath());
		}
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shot != null ? null : new Intent().setData(Uri.fromFile(photo)));
		Intent crop = started(a);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(photo.toPath(), new File(out.getPath()).toPath());
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
	}

	private static GoodsListActivity_ openList(boolean onShelf, int rows) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity_.class);
		i.putExtra("isShangjiaType", onShelf);
		GoodsListActivity_ a = Robolectric.buildActivity(GoodsListActivity_.class, i).setup().get();
		ListView list = (ListView) a.findViewById(R.id.list);
		waitFor(rows + " rows", () -> names(list).size() == rows);
		return a;
	}

	// ---- 1. overview

	@Test
	public void overviewCountsOpensListsAndTurnsAScanIntoTheAddScreen() {
		logIn();
		GoodsManageActivity_ a = Robolectric.buildActivity(GoodsManageActivity_.class).setup().get();
		waitFor("counts", () -> a.findViewById(R.id.qg_shangjianum).getVisibility() == View.VISIBLE);
		assertEquals("2", text(a, R.id.qg_shangjianum));
		assertEquals("1", text(a, R.id.qg_xiajianum));

		a.findViewById(R.id.qg_down_shop).performClick();
		Intent i = started(a);
		assertEquals(GoodsListActivity_.class.getName(), i.getComponent().getClassName());
		assertFalse(i.getBooleanExtra("isShangjiaType", true));
		a.findViewById(R.id.btn_add_shopping).performClick();
		assertEquals(GoodsAddActivity_.class.getName(), started(a).getComponent().getClassName());

		a.findViewById(R.id.qg_btn_scan).performClick();
		scanned(a, "6921168509256");
		CodeProductBean p = (CodeProductBean) started(a).getSerializableExtra("mCodeProductBean");
		assertEquals("农夫山泉550ml", p.name);
		assertEquals("11", p.fenlei_id);
		assertEquals("已找到商品信息", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.qg_btn_scan).performClick();
		scanned(a, "1234567890128");
		assertEquals("1234567890128", started(a).getStringExtra("mS_code"));
		assertEquals("未找到该条码的商品信息", ShadowToast.getTextOfLatestToast());
	}

	// ---- 2. list

	@Test
	public void listPagesSearchesAndFiltersByCategory() {
		logIn();
		synchronized (BackendServer.state()) {
			for (int n = 0; n < 22; n++) {
				shop().goods.add(JSON.parseObject("{id:'" + (6000 + n) + "',name:'饼干" + n + "',bar_code:'',price:1.00,"
						+ "picture:'',body:'',goods_categories:{tid:'12',name:'零食'},danwei:{tid:'3',name:'盒'},"
						+ "shifouyouhuo:'0',shangjia:'0'}"));
			}
		}
		GoodsListActivity_ a = openList(true, 20);
		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals("本类商品共 24项", text(a, R.id.qg_top_typenum));
		a.onGetMore();
		waitFor("page 2", () -> names(list).size() == 24);
		assertTrue(names(list).contains("可口可乐330ml"));

		View sort = a.findViewById(R.id.qg_top_search_sort);
		sort.performClick(); // price rising
		assertFalse(sort.isEnabled());
		waitFor("sorted", sort::isEnabled);
		sort.performClick(); // price falling
		waitFor("sorted down", () -> names(list).size() == 20 && "乐事薯片70g".equals(names(list).get(0)));

		((EditText) a.findViewById(R.id.qg_top_search_et)).setText("薯片");
		a.findViewById(R.id.qg_top_search).performClick();
		waitFor("search", () -> names(list).size() == 1);
		assertEquals("乐事薯片70g", names(list).get(0));

		((EditText) a.findViewById(R.id.qg_top_search_et)).setText("");
		a.findViewById(R.id.qg_top_title).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.view_wheel_region_city)).setCurrentItem(1); // 食品饮料
		((WheelView) d.findViewById(R.id.view_wheel_region_district)).setCurrentItem(0); // 饮料
		confirm("确 定");
		waitFor("category", () -> names(list).size() == 1 && names(list).contains("可口可乐330ml"));
		assertEquals("饮料", text(a, R.id.qg_top_typename));

		int row = 0;
		while (!(list.getAdapter().getItem(row) instanceof GoodModel.Goods)) {
			row++; // past the pull-refresh header
		}
		list.performItemClick(null, row, 0);
		Intent detail = started(a);
		assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("5001", ((GoodModel.Goods) detail.getSerializableExtra("mGood")).id);
	}

	@Test
	public void listSelectsAllToUnshelveMovesAndSwipeDeletes() {
		logIn();
		GoodsListActivity_ a = openList(true, 2);
		assertFalse(a.findViewById(R.id.qg_bottombar_btn_shelf).isEnabled());
		a.findViewById(R.id.qg_bottombar).performClick(); // select all
		assertTrue(a.findViewById(R.id.qg_bottombar_btn_shelf).isEnabled());
		a.findViewById(R.id.qg_bottombar_btn_shelf).performClick();
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要将所选商品下架吗？"));
		confirm("确 定");
		waitToast("下架成功");
		ListView list = (ListView) a.findViewById(R.id.list);
		waitFor("emptied", () -> names(list).isEmpty() && a.findViewById(R.id.qg_top_typenum) != null
				&& "本类商品共 0项".equals(text(a, R.id.qg_top_typenum)));
		assertEquals("1", stored("可口可乐330ml").getString("shangjia"));

		GoodsListActivity_ off = openList(false, 3);
		ListView offList = (ListView) off.findViewById(R.id.list);
		off.findViewById(R.id.qg_bottombar).performClick();
		off.findViewById(R.id.qg_bottombar_btn_move).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.view_wheel_region_city)).setCurrentItem(2); // 生鲜果蔬
		((WheelView) d.findViewById(R.id.view_wheel_region_district)).setCurrentItem(0); // 水果
		confirm("确 定");
		waitToast("移动成功");
		assertEquals("31", stored("乐事薯片70g").getJSONObject("goods_categories").getString("tid"));
		waitFor("reloaded", () -> names(offList).size() == 3);

		int row = names(offList).indexOf("洗洁精500g");
		((SwipeMenuListView) offList).performMenuItemClick(row, 1);
		waitToast("删除成功");
		assertNull(stored("洗洁精500g"));
		waitFor("two left", () -> names(offList).size() == 2);
	}

	@Test
	public void anExpiredLoginIsRefusedOnTheOverviewAndTheList() {
		logIn();
		UserResponse.UserMoudel user = UserResponse.UserMoudel.getUser();
		user.auto_token = "expired";
		UserResponse.UserMoudel.setUserMoudel(user);
		GoodsManageActivity_ m = Robolectric.buildActivity(GoodsManageActivity_.class).setup().get();
		waitToast("登录已失效，请重新登录");
		assertEquals(View.GONE, m.findViewById(R.id.qg_shangjianum).getVisibility());

		ShadowToast.reset();
		GoodsListActivity_ a = openList(true, 0);
		waitToast("登录已失效，请重新登录");
		waitFor("empty count", () -> "本类商品共 0项".equals(text(a, R.id.qg_top_typenum)));
		assertFalse(a.findViewById(R.id.qg_bottombar_btn_del).isEnabled());
	}

	// ---- 3. add

	@Test
	public void addFillsFromAScanTakesAPictureAndSubmits() throws Exception {
		logIn();
		GoodsAddActivity_ a = Robolectric.buildActivity(GoodsAddActivity_.class).setup().get();
		waitFor("types", () -> RetailInfoTypeUnitResponse.getGoodsTypeList() != null);
		a.findViewById(R.id.goods_bar_code).performClick();
		scanned(a, "6930000000019");
		waitFor("filled", () -> "红烧牛肉面".equals(text(a, R.id.goods_name_input)));
		assertEquals("食品饮料 / 零食", text(a, R.id.category_text));
		assertEquals("袋", text(a, R.id.unit_text));
		((EditText) a.findViewById(R.id.goods_price_input)).setText("."); // a lone point is no price yet
		((EditText) a.findViewById(R.id.goods_price_input)).setText("5.00");
		((EditText) a.findViewById(R.id.goods_description_input)).setText("五连包");
		assertTrue(((ToggleButton) a.findViewById(R.id.promotion_toggle)).isChecked()); // promotionOff starts true

		a.findViewById(R.id.goods_picture).performClick();
		photo(a, 0); // 相册

		shadowOf(a).clickMenuItem(R.id.action_submit);
		waitToast("添加成功");
		waitFor("closed", a::isFinishing);
		JSONObject g = stored("红烧牛肉面");
		assertEquals("6930000000019", g.getString("bar_code"));
		assertEquals("5.00", g.getBigDecimal("price").setScale(2).toPlainString());
		assertEquals("12", g.getJSONObject("goods_categories").getString("tid"));
		assertEquals("五连包", g.getString("body"));
		assertEquals("0", g.getString("shangjia"));
		assertEquals("0", g.getString("shifouyouhuo")); // shown checked on the detail screen too
		assertTrue(g.getString("picture").contains("/files/"));
		assertNotPlainHttp("/merchant/goods/add");
	}

	@Test
	public void addChecksEachFieldAndShowsTheBackendsRefusal() {
		logIn();
		GoodsAddActivity_ a = Robolectric.buildActivity(GoodsAddActivity_.class).setup().get();
		waitFor("types", () -> RetailInfoTypeUnitResponse.getGoodsTypeList() != null);
		shadowOf(a).clickMenuItem(R.id.action_submit);
		assertEquals("请扫描或输入商品条码", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.bar_code_text).performClick();
		scanned(a, "1234567890128");
		waitToast("未找到该条码的商品信息");
		shadowOf(a).clickMenuItem(R.id.action_submit);
		assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.goods_name_input)).setText("新商品");
		shadowOf(a).clickMenuItem(R.id.action_submit);
		assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.category).performClick();
		confirm("确 定"); // 食品饮料 / 饮料
		assertEquals("食品饮料 / 饮料", text(a, R.id.category_text));
		shadowOf(a).clickMenuItem(R.id.action_submit);
		assertEquals("请选择商品单位", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.goods_price).performClick();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "箱").performClick();
		confirm("确 定");
		assertEquals("箱", text(a, R.id.unit_text));

		// the seed shop already sells this barcode: the backend refuses with status 0
		a.findViewById(R.id.bar_code_text).performClick();
		scanned(a, "6920000000011");
		waitFor("filled", () -> "可口可乐330ml".equals(text(a, R.id.goods_name_input)));
		shadowOf(a).clickMenuItem(R.id.action_submit);
		waitToast("该条码的商品已存在");
		assertFalse(a.isFinishing());
	}

	@Test
	public void aScannedCategoryMissingFromTheListLeavesTheTypeToPick() {
		logIn();
		CodeProductBean p = JSON.parseObject("{barcode:'6930000000026',name:'新面',fenlei_id:'99',price:3.00,danwei_id:'4',imgurl:''}",
				CodeProductBean.class);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsAddActivity_.class).putExtra("mCodeProductBean", p);
		GoodsAddActivity_ a = Robolectric.buildActivity(GoodsAddActivity_.class, i).setup().get();
		waitFor("unit", () -> !text(a, R.id.unit_text).isEmpty());
		assertEquals("袋", text(a, R.id.unit_text));
		assertEquals("", text(a, R.id.category_text));
		a.findViewById(R.id.category).performClick();
		confirm("确 定");
		assertEquals("食品饮料 / 饮料", text(a, R.id.category_text));
	}

	// ---- 4. detail

	@Test
	public void detailShowsEditsSavesRescansAndDeletes() throws Exception {
		logIn();
		GoodModel.Goods goods = JSON.parseObject(stored("可口可乐330ml").toJSONString(), GoodModel.Goods.class);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity_.class).putExtra("mGood", goods);
		GoodsDetailActivity_ a = Robolectric.buildActivity(GoodsDetailActivity_.class, i).setup().get();
		waitFor("types", () -> !text(a, R.id.tv_type_content).isEmpty());
		assertEquals("食品饮料 / 饮料", text(a, R.id.tv_type_content));
		assertEquals("瓶", text(a, R.id.tv_danwei_content));
		assertEquals("可口可乐330ml", text(a, R.id.edit_name_content));

		((EditText) a.findViewById(R.id.edit_name_content)).setText("可口可乐500ml");
		((EditText) a.findViewById(R.id.edit_price_content)).setText(".");
		((EditText) a.findViewById(R.id.edit_price_content)).setText("3.50");
		a.findViewById(R.id.img_camera).performClick();
		photo(a, 1); // 拍照
		a.findViewById(R.id.btn_save).performClick();
		waitToast("修改成功");
		JSONObject g = stored("可口可乐500ml");
		assertTrue(g.getString("picture").contains("/files/"));
		assertEquals("3.50", g.getBigDecimal("price").setScale(2).toPlainString());
		assertEquals("5001", g.getString("id"));

		GoodsDetailActivity_ b = Robolectric.buildActivity(GoodsDetailActivity_.class, i).setup().get();
		b.findViewById(R.id.btn_scan_code).performClick();
		scanned(b, "6921168509256");
		waitFor("rescanned", () -> "农夫山泉550ml".equals(text(b, R.id.edit_name_content)));
		assertEquals(2.0, Double.parseDouble(text(b, R.id.edit_price_content)), 0.001);

		shadowOf(b).clickMenuItem(R.id.action_delete);
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "果真要删除此商品?"));
		confirm("确 定");
		waitToast("删除成功");
		assertNull(stored("可口可乐500ml"));
		assertTrue(b.isFinishing());
		assertNotPlainHttp("/merchant/goods/update");
		assertNotPlainHttp("/merchant/goods/delete");
	}

	@Test
	public void detailOfACategoryMissingFromTheListShowsTheRestAndPicksAnew() {
		logIn();
		GoodModel.Goods goods = JSON.parseObject(stored("乐事薯片70g").toJSONString(), GoodModel.Goods.class);
		goods.goods_categories.tid = "99"; // in no loaded category
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity_.class).putExtra("mGood", goods);
		GoodsDetailActivity_ a = Robolectric.buildActivity(GoodsDetailActivity_.class, i).setup().get();
		waitFor("unit", () -> !text(a, R.id.tv_danwei_content).isEmpty());
		assertEquals("袋", text(a, R.id.tv_danwei_content));
		assertEquals("", text(a, R.id.tv_type_content));
		a.findViewById(R.id.rel_type).performClick();
		confirm("确 定");
		assertEquals("食品饮料 / 饮料", text(a, R.id.tv_type_content));
	}

	// ---- 5. capture

	@Test
	public void captureDecodesABarcodeTogglesTheTorchAndReturnsTheCode() throws Exception {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		GoodsCaptureActivity_ a = Robolectric.buildActivity(GoodsCaptureActivity_.class).setup().get();
		a.surfaceCreated(((SurfaceView) a.findViewById(R.id.preview_view)).getHolder());
		java.lang.reflect.Field torch = com.zxing.camera.CameraManager.class.getDeclaredField("torchOn");
		torch.setAccessible(true);
		a.findViewById(R.id.back_button).performClick();
		assertTrue(torch.getBoolean(null));
		a.findViewById(R.id.back_button).performClick();
		assertFalse(torch.getBoolean(null));

		BitMatrix m = new EAN13Writer().encode("6921168509256", BarcodeFormat.EAN_13, 380, 120);
		Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		assertTrue(a.getBaseCaptureActivityHandler().decode(b));
		waitFor("result", a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("6921168509256", shadowOf(a).getResultIntent().getStringExtra("result"));
	}
}
