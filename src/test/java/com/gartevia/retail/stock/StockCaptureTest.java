/*
 * Checks scan purchase: a bar code, either decoded from a generated image or typed into the manual
 * popup, opens StockGoodsActivity_ for that code. barcode() renders an EAN-13 code with zxing into
 * a bitmap. open() silences the ringer and starts the capture activity with its surface reported
 * as created. The first test then lists the goods found for the code across three dealers.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockCaptureActivity;
import com.gartevia.retail.activity.stock.StockCaptureActivity_;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.entity.response.StockResponse.StockGood;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Scan purchase: a decoded or a typed bar code opens the goods carrying it. */
public class StockCaptureTest extends Stock1TestSupport {

	/**
	 * Each matrix module becomes an opaque black or white ARGB pixel, stored row-major: the pixel
	 * at (x, y) goes to index y*width + x.
	 */
	private static Bitmap barcode(String code) throws Exception {
		BitMatrix m = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 380, 120);
		int[] px = new int[m.getWidth() * m.getHeight()];
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
		b.setPixels(px, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
		return b;
	}

	private static StockCaptureActivity_ open() {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		StockCaptureActivity_ a = Robolectric.buildActivity(StockCaptureActivity_.class).setup().get();
		// surfaceCreated is invoked directly with the view's holder before any decode is tried.
		a.surfaceCreated(((SurfaceView) a.findViewById(R.id.surfaceView)).getHolder());
		return a;
	}

	@Test
	public void aScannedCodeOpensItsGoods() throws Exception {
		logIn();
		// Categories are fetched first, as main does at start.
		loadCategories();
		StockCaptureActivity_ a = open();
		// decode returns true when the bitmap yields a code; the code is then sent to the goods
		// screen as mSUK, with the title built around it.
		assertTrue(a.getBaseCaptureActivityHandler().decode(barcode("6901234500028")));
		Intent i = next(a, StockGoodsActivity_.class);
		assertEquals("6901234500028", i.getStringExtra("mSUK"));
		assertEquals("条形码“6901234500028”", i.getStringExtra("mTitle"));

		// mSids is added by hand to name the dealers to search; the goods screen must then find
		// exactly one match.
		i.putExtra("mSids", "2001,2002,2003");
		StockGoodsActivity_ goods = Robolectric.buildActivity(StockGoodsActivity_.class, i).setup().get();
		ListView list = (ListView) goods.findViewById(R.id.list_merchant_prod);
		waitFor("found", () -> rows(list) == 1);
		assertEquals("苏打饼干", ((StockGood) item(list, 0)).name);
	}

	@Test
	public void aTypedCodeOpensItsGoodsAndAnEmptyOneClosesThePopup() throws Exception {
		logIn();
		StockCaptureActivity_ a = open();
		shadowOf(a).clickMenuItem(R.id.manual_operation);
		// popupWindow is private in StockCaptureActivity, so it is read by reflection.
		java.lang.reflect.Field f = StockCaptureActivity.class.getDeclaredField("popupWindow");
		f.setAccessible(true);
		PopupWindow popup = (PopupWindow) f.get(a);
		assertTrue(popup.isShowing());
		EditText input = (EditText) popup.getContentView().findViewById(R.id.edittext_input);
		input.setText("6901234500080");
		// With text entered, the OK button reads 确定.
		assertEquals("确定", ((android.widget.TextView) popup.getContentView().findViewById(R.id.btn_ok)).getText().toString());
		popup.getContentView().findViewById(R.id.btn_ok).performClick();
		assertEquals("6901234500080", next(a, StockGoodsActivity_.class).getStringExtra("mSUK"));
		// Clearing the input turns the button into 取消, so the next click closes the popup instead
		// of searching.
		popup.getContentView().findViewById(R.id.btn_clear).performClick();
		popup.getContentView().findViewById(R.id.btn_ok).performClick(); // now 取消: closes
		assertFalse(popup.isShowing());
	}
}
