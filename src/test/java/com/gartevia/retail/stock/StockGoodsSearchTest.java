/*
 * Tests the goods search screen, which is opened with dealer ids in mSid and a flag choosing text
 * or voice input. For text, typing flips the button from "取消" to "搜索", and pressing it starts the
 * goods screen with a quoted title and finishes the search screen. The results screen is then
 * built from that intent and must show the single match. For voice, the recognizer dialog returns
 * preset spoken text, which must end up in the input field.
 */
package com.gartevia.retail.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.activity.stock.StockGoodsSearchActivity_;
import com.gartevia.retail.entity.response.StockResponse.StockGood;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Goods search by text and by voice, and its results. */
public class StockGoodsSearchTest extends Stock1TestSupport {

	/**
	 * The preset spoken text is static, so it is cleared after each test to keep it out of later
	 * ones.
	 */
	@After
	public void silence() {
		RecognizerDialog.setSpokenText(null);
	}

	private static StockGoodsSearchActivity_ open(String sid, boolean text) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), StockGoodsSearchActivity_.class)
				.putExtra("mSid", sid).putExtra("isTextSearch", text);
		return Robolectric.buildActivity(StockGoodsSearchActivity_.class, i).setup().get();
	}

	@Test
	public void textSearchShowsTheMatchingGoods() {
		logIn();
		loadCategories();
		// Two dealer ids, comma-separated, widen the search to both dealers.
		StockGoodsSearchActivity_ a = open("2001,2002", true);
		assertEquals("取消", text(a, R.id.action_button));
		((EditText) a.findViewById(R.id.search_input)).setText("饼干");
		assertEquals("搜索", text(a, R.id.action_button));
		a.findViewById(R.id.action_button).performClick();
		Intent i = next(a, StockGoodsActivity_.class);
		assertEquals("“饼干”搜索结果", i.getStringExtra("mTitle"));
		assertTrue(a.isFinishing());

		StockGoodsActivity_ results = Robolectric.buildActivity(StockGoodsActivity_.class, i).setup().get();
		ListView list = (ListView) results.findViewById(R.id.list_merchant_prod);
		waitFor("results", () -> rows(list) == 1);
		assertEquals("苏打饼干", ((StockGood) item(list, 0)).name);
	}

	@Test
	public void voiceSearchFillsTheField() {
		logIn();
		RecognizerDialog.setSpokenText("巧克力");
		StockGoodsSearchActivity_ a = open("2002", false);
		// 600 ms leaves 100 ms beyond the delay before the dialog opens.
		idleFor(600); // the dialog opens 500 ms after the screen
		waitFor("spoken text", () -> "巧克力".equals(text(a, R.id.search_input)));
		assertEquals("搜索", text(a, R.id.action_button));
	}
}
