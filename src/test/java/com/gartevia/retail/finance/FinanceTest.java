/*
 * Drives the finance screens through Robolectric against the in-process backend with the seed shop
 * logged in, then checks both what each screen shows and what that shop's Account in BackendServer
 * holds afterwards. Replies reach the app on the main looper, so tests wait with waitFor and
 * waitToast instead of asserting at once. Tests change the Account directly only inside a block
 * synchronized on BackendServer.state(), and read it back under the same lock. Screens hand data
 * on through intent extras such as mBankInfo, mBlance and taskCode, or through QGEvent posts, and
 * tests supply these themselves to open a screen in the middle of a flow.
 */
package com.gartevia.retail.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.finance.FinanceAccountActivity_;
import com.gartevia.retail.activity.finance.FinanceAccountDetailActivity_;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.finance.FinanceBalanceApplysActivity_;
import com.gartevia.retail.activity.finance.FinanceBalanceDetailsActivity_;
import com.gartevia.retail.activity.finance.FinanceBankListActivity_;
import com.gartevia.retail.activity.finance.FinanceMobileActivity_;
import com.gartevia.retail.activity.finance.FinanceWithdrawActivity_;
import com.gartevia.retail.activity.finance.FinanceWithdrawSuccessActivity_;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.BankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;

/** Finance tab, bank card, withdrawals and records against the stand-in backend. */
public class FinanceTest extends BackendTestBase {

	/**
	 * Looks up the seed shop's Account by its uid; callers that read or change its fields wrap the
	 * call in a block synchronized on BackendServer.state().
	 */
	static Account shop() {
		return BackendServer.state().byUid(Seeds.UID);
	}

	static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	/**
	 * Reads a text view from the dialog shown last, so the right dialog must already be showing
	 * when this is called.
	 */
	static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Clears the cached bank info first, so the wait can only succeed on a fresh reply: it waits
	 * until bank info is cached again and the balance text has left its "--.--" placeholder.
	 */
	static FinanceActivity_ openTab() {
		RetailBankResponse.clearBankInfo();
		FinanceActivity_ a = Robolectric.buildActivity(FinanceActivity_.class).setup().get();
		waitFor("balance", () -> RetailBankResponse.getBankInfo() != null && !"--.--".equals(text(a, R.id.balanceText).getText().toString()));
		return a;
	}

	/**
	 * The seed balance is 1280.50; one click on the eye masks it as eight stars and a second click
	 * brings the number back.
	 */
	@Test
	public void financeTabShowsBalanceTogglesEyeAndOpensEntries() {
		logIn();
		FinanceActivity_ a = openTab();
		assertEquals("1280.50", text(a, R.id.balanceText).getText().toString());

		a.findViewById(R.id.eyeIcon).performClick();
		assertEquals("********", text(a, R.id.balanceText).getText().toString());
		a.findViewById(R.id.eyeIcon).performClick();
		assertEquals("1280.50", text(a, R.id.balanceText).getText().toString());

		// Each started() call takes the next started intent, so every click must be followed by
		// its own check before the next click. The withdraw entry passes the balance as the double
		// 1280.5 and mAutoWithdraw as 1.
		a.findViewById(R.id.line_withdraw).performClick();
		Intent i = started(a);
		assertEquals(FinanceWithdrawActivity_.class.getName(), i.getComponent().getClassName());
		assertEquals(1280.5, i.getExtras().getDouble("mBlance"), 0.001);
		assertEquals(1, i.getExtras().getInt("mAutoWithdraw"));
		a.findViewById(R.id.line_bank_card).performClick();
		assertEquals(FinanceAccountActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.line_balance_details).performClick();
		assertEquals(FinanceBalanceDetailsActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.line_balance_applys).performClick();
		assertEquals(FinanceBalanceApplysActivity_.class.getName(), started(a).getComponent().getClassName());
	}

	/**
	 * With the token set to "expired" the balance request is refused, no bank info is cached, and
	 * withdraw then reports a data error instead of opening; logIn() restores the valid token for
	 * the rest of the test.
	 */
	@Test
	public void financeTabRulesWithoutCardOrData() {
		logIn();
		UserResponse.UserMoudel.getUser().auto_token = "expired";
		RetailBankResponse.clearBankInfo();
		FinanceActivity_ a = Robolectric.buildActivity(FinanceActivity_.class).setup().get();
		waitToast("登录已失效，请重新登录");
		a.findViewById(R.id.line_withdraw).performClick();
		waitToast("获取数据有误，请重试！");
		logIn();

		// Dropping the card under the state lock makes the next reply carry no card, so withdraw
		// asks for a card to be bound first and the card entry opens the edit screen instead of
		// the card screen.
		synchronized (BackendServer.state()) {
			shop().bankCard = null;
		}
		a = openTab();
		a.findViewById(R.id.line_withdraw).performClick();
		waitToast("请先绑定银行卡！");
		a.findViewById(R.id.line_bank_card).performClick();
		assertEquals(FinanceAccountDetailActivity_.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void bindCardWithPhoneCode() {
		logIn();
		synchronized (BackendServer.state()) {
			shop().bankCard = null;
		}
		// The edit screen needs an mBankInfo extra; a fresh BankInfo with only a zero balance
		// stands for a shop that has no card yet.
		RetailBankResponse$BankInfo info = new RetailBankResponse$BankInfo();
		info.balance = 0d;
		Intent in = new Intent().putExtra("mBankInfo", info);
		FinanceAccountDetailActivity_ a = Robolectric.buildActivity(FinanceAccountDetailActivity_.class, in).setup().get();
		((EditText) a.findViewById(R.id.holderNameEdit)).setText("李四");
		((EditText) a.findViewById(R.id.cardNumberEdit)).setText("6217000010001234567");
		// The send-code button stays disabled while the bank and the area are still unchosen, even
		// with name and number filled in.
		assertTrue(!a.findViewById(R.id.sendCodeButton).isEnabled());
		BankResponse.BankModel bank = new BankResponse.BankModel();
		bank.name = "中国建设银行";
		bank.code = "CCB";
		// Delivers the bank under event code 51, as the bank list screen does on a pick, and the
		// area under event code 2; only after both does the send-code button become enabled.
		QGEvent.post(51, bank);
		AreaModel.CustomAreaEditModel area = new AreaModel.CustomAreaEditModel();
		area.c_name = "上海市";
		QGEvent.post(2, area);
		assertEquals("中国建设银行", text(a, R.id.bankNameText).getText().toString());
		assertTrue(a.findViewById(R.id.sendCodeButton).isEnabled());

		a.findViewById(R.id.sendCodeButton).performClick();
		waitToast("验证码已发送，请注意查收短信");
		((EditText) a.findViewById(R.id.verifyCodeEdit)).setText(BackendServer.lastCode(Seeds.MOBILE));
		assertTrue(a.findViewById(R.id.submitButton).isEnabled());
		a.findViewById(R.id.submitButton).performClick();
		waitToast("银行卡保存成功");
		synchronized (BackendServer.state()) {
			// The backend stores the card number, the bank's code (CCB rather than its name) and
			// the area name as the opening place.
			assertEquals("6217000010001234567", shop().bankCard.getString("finance_bank_account"));
			assertEquals("CCB", shop().bankCard.getString("finance_bank_code"));
			assertEquals("上海市", shop().bankCard.getString("finance_bank_open"));
		}
		// The holder name comes back through the refreshed cached bank info, and the screen closes
		// after saving.
		assertEquals("李四", RetailBankResponse.getBankInfo().finance_bank_name);
		assertTrue(a.isFinishing());
		assertNotPlainHttp("/save_bank_info");
	}

	@Test
	public void bindCardRules() {
		logIn();
		FinanceAccountDetailActivity_ a = Robolectric.buildActivity(FinanceAccountDetailActivity_.class,
				new Intent().putExtra("mBankInfo", new RetailBankResponse$BankInfo())).setup().get();
		a.findViewById(R.id.submitButton).performClick();
		// Checks run in order: an empty holder name is shown as an error on its field, not as a
		// toast, and stops the submit there.
		assertEquals("请填写持卡人姓名", String.valueOf(((EditText) a.findViewById(R.id.holderNameEdit)).getError()));
		((EditText) a.findViewById(R.id.holderNameEdit)).setText("李四");
		((EditText) a.findViewById(R.id.cardNumberEdit)).setText("6217000010001234567");
		((EditText) a.findViewById(R.id.verifyCodeEdit)).setText("000000");
		a.findViewById(R.id.submitButton).performClick();
		waitToast("请选择开户银行");

		BankResponse.BankModel bank = new BankResponse.BankModel();
		bank.name = "中国建设银行";
		QGEvent.post(51, bank);
		AreaModel.CustomAreaEditModel area = new AreaModel.CustomAreaEditModel();
		area.c_name = "上海市";
		QGEvent.post(2, area);
		a.findViewById(R.id.submitButton).performClick();
		// With bank and area chosen, the made-up code "000000" is refused, and the seed card
		// number 6222021234567890 stays stored.
		waitToast("验证码错误");
		synchronized (BackendServer.state()) {
			assertEquals("6222021234567890", shop().bankCard.getString("finance_bank_account"));
		}
	}

	@Test
	public void bankListSearchAndPick() {
		logIn();
		// The bank list is fetched and cached before the screen is built; the seed data gives ten
		// banks.
		QGData.doGetBankListTask();
		waitFor("bank list", () -> BankResponse.BankModel.getBankModels() != null);
		FinanceBankListActivity_ a = Robolectric.buildActivity(FinanceBankListActivity_.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.bankListView);
		assertEquals(10, list.getAdapter().getCount());
		// Runs the main looper's delayed tasks before the toolbar's search view is looked up.
		idleFor(100);
		SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.mToolBar)).getMenu().findItem(R.id.id_bank_search).getActionView();
		search.setQuery("建设", false);
		// The query narrows the ten banks to two matches; a query with no match shows the
		// empty-data hint instead of rows.
		assertEquals(2, list.getAdapter().getCount());
		search.setQuery("不存在", false);
		assertNotNull(findShown(a.getWindow().getDecorView(), "暂无数据"));
		search.setQuery("建设", false);

		// Row 0 of the filtered list is the first match; the click closes the screen and posts
		// that bank under event code 51, which QGEvent.get(0) reads back.
		list.performItemClick(null, 0, 0);
		assertTrue(a.isFinishing());
		assertTrue(QGEvent.match(51));
		assertEquals("中国建设银行", ((BankResponse.BankModel) QGEvent.get(0)).name);
	}

	@Test
	public void bankCardScreenShowsCardAndOpensChangeAndDelete() {
		logIn();
		openTab();
		// Reuses the bank info that openTab cached; the screen shows the bank name and a form of
		// the number holding the seed card's last four digits, 7890.
		Intent in = new Intent().putExtra("mBankInfo", RetailBankResponse.getBankInfo());
		FinanceAccountActivity_ a = Robolectric.buildActivity(FinanceAccountActivity_.class, in).setup().get();
		assertEquals("中国工商银行", text(a, R.id.tv_bank_name).getText().toString());
		assertTrue(text(a, R.id.tv_account).getText().toString().contains("7890"));
		a.findViewById(R.id.bank_details_button).performClick();
		Intent change = started(a);
		assertEquals(FinanceAccountDetailActivity_.class.getName(), change.getComponent().getClassName());
		assertNotNull(change.getExtras().getSerializable("mBankInfo"));
		// The delete button opens the phone-code screen with taskCode 4, the task that
		// phoneCodeSwitchesAutoWithdrawAndDeletesCard uses to remove the card.
		a.findViewById(R.id.money_back_button).performClick();
		Intent del = started(a);
		assertEquals(FinanceMobileActivity_.class.getName(), del.getComponent().getClassName());
		assertEquals(4, del.getExtras().getInt("taskCode"));
	}

	@Test
	public void balanceDetailsAndWithdrawRecordsListAndEmpty() {
		logIn();
		FinanceBalanceDetailsActivity_ d = Robolectric.buildActivity(FinanceBalanceDetailsActivity_.class).setup().get();
		// The seed income entry shows as "+ 1280.50"; the withdrawal records screen starts with
		// none, so it shows the empty-data hint.
		waitFor("details", () -> findShown(d.getWindow().getDecorView(), "+ 1280.50") != null);
		assertNotNull(findShown(d.getWindow().getDecorView(), "订单收入"));

		FinanceBalanceApplysActivity_ e = Robolectric.buildActivity(FinanceBalanceApplysActivity_.class).setup().get();
		waitFor("empty records", () -> findShown(e.getWindow().getDecorView(), "暂无数据") != null);

		// A withdrawal added straight to the Account appears on a newly built records screen, with
		// status "2" shown as 成功.
		synchronized (BackendServer.state()) {
			JSONObject w = new JSONObject();
			w.put("code", "TX1");
			w.put("amount", 50);
			w.put("status", "2");
			w.put("created_time", "2026-12-02 09:00:00");
			shop().withdrawals.add(w);
		}
		FinanceBalanceApplysActivity_ r = Robolectric.buildActivity(FinanceBalanceApplysActivity_.class).setup().get();
		waitFor("records", () -> findShown(r.getWindow().getDecorView(), "TX1") != null);
		assertNotNull(findShown(r.getWindow().getDecorView(), "成功"));
	}

	/**
	 * Builds the withdraw screen with the same extras the finance tab sends (balance 1280.5,
	 * mAutoWithdraw 1) without going through the tab.
	 */
	static FinanceWithdrawActivity_ openWithdraw() {
		Bundle b = new Bundle();
		b.putDouble("mBlance", 1280.5);
		b.putInt("mAutoWithdraw", 1);
		return Robolectric.buildActivity(FinanceWithdrawActivity_.class, new Intent().putExtras(b)).setup().get();
	}

	/**
	 * Types the password on the keypad of the dialog shown last, clicking for each digit the shown
	 * view whose text is that digit, then the confirm key; findShown skips hidden views with the
	 * same label.
	 */
	static void payWith(String pwd) {
		View keyboard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		for (char ch : pwd.toCharArray()) {
			findShown(keyboard, String.valueOf(ch)).performClick();
		}
		findShown(keyboard, "确认").performClick();
	}

	@Test
	public void withdrawWithPaymentPasswordThenSuccessScreen() {
		logIn();
		openTab();
		synchronized (BackendServer.state()) {
			// Sets the payment password on the Account directly, so the test controls which
			// password is accepted.
			shop().withdrawPwd = "246810";
		}
		FinanceWithdrawActivity_ a = openWithdraw();
		assertEquals("1280.5元", text(a, R.id.tv_manual_tixian_blance).getText().toString());
		((EditText) a.findViewById(R.id.edit_blance)).setText("100");
		a.findViewById(R.id.btn_submit).performClick();
		payWith("246810");
		Intent i = started(a);
		assertEquals(FinanceWithdrawSuccessActivity_.class.getName(), i.getComponent().getClassName());
		assertEquals(100.0, i.getExtras().getDouble("mBlance"), 0.001);
		// 1280.5 − 100 = 1180.5, both in the cached bank info and on the backend, which also
		// records one withdrawal and puts an outgoing entry first in the balance list.
		assertEquals(1180.5, RetailBankResponse.getBankInfo().balance, 0.001);
		synchronized (BackendServer.state()) {
			assertEquals(1180.5, shop().balance, 0.001);
			assertEquals(1, shop().withdrawals.size());
			assertEquals("出账", shop().balanceEntries.get(0).getString("type"));
		}

		FinanceWithdrawSuccessActivity_ s = Robolectric.buildActivity(FinanceWithdrawSuccessActivity_.class, i).setup().get();
		// The success screen formats the amount from the double extra, so 100 reads as "100.0".
		assertEquals("成功提交提现金额100.0元。", text(s, R.id.tv_blance).getText().toString());
		assertTrue(text(s, R.id.tv_bank).getText().toString().contains("7890"));
		shadowOf(s).clickMenuItem(R.id.finish_goods);
		assertEquals(SysMainActivity_.class.getName(), started(s).getComponent().getClassName());
	}

	@Test
	public void withdrawRules() {
		logIn();
		openTab();
		synchronized (BackendServer.state()) {
			shop().withdrawPwd = "246810";
		}
		FinanceWithdrawActivity_ a = openWithdraw();
		a.findViewById(R.id.btn_submit).performClick();
		// An empty amount is refused as an error on the amount field; the withdraw-all link then
		// fills in the whole balance, 1280.5.
		assertEquals("请输入提现金额", String.valueOf(((EditText) a.findViewById(R.id.edit_blance)).getError()));
		a.findViewById(R.id.tv_tixian_all).performClick();
		assertEquals("1280.5", ((EditText) a.findViewById(R.id.edit_blance)).getText().toString());

		a.findViewById(R.id.btn_submit).performClick();
		// A wrong password is refused first; then 5000, more than the 1280.5 balance, is refused
		// even with the right password, and the backend balance and withdrawals stay unchanged.
		payWith("111111");
		waitToast("支付密码错误");
		((EditText) a.findViewById(R.id.edit_blance)).setText("5000");
		a.findViewById(R.id.btn_submit).performClick();
		payWith("246810");
		waitToast("提现金额不能大于账户余额");
		synchronized (BackendServer.state()) {
			assertEquals(1280.5, shop().balance, 0.001);
			assertTrue(shop().withdrawals.isEmpty());
		}
	}

	@Test
	public void phoneCodeSwitchesAutoWithdrawAndDeletesCard() {
		logIn();
		openTab();
		// taskCode 3 switches on automatic withdrawal: after the code is verified the cached
		// withdraw_type and the Account's withdrawType both become 2.
		FinanceMobileActivity_ a = Robolectric.buildActivity(FinanceMobileActivity_.class,
				new Intent().putExtra("taskCode", 3)).setup().get();
		a.findViewById(R.id.submitButton).performClick();
		// Submitting before any code is typed shows the six-digit error on the code field.
		assertEquals("请输入6位有效验证码", String.valueOf(((EditText) a.findViewById(R.id.codeInput)).getError()));
		a.findViewById(R.id.sendCodeButton).performClick();
		waitToast("验证码已发送，请注意查收短信");
		((EditText) a.findViewById(R.id.codeInput)).setText(BackendServer.lastCode(Seeds.MOBILE));
		a.findViewById(R.id.submitButton).performClick();
		waitFor("auto withdraw", () -> RetailBankResponse.getBankInfo().withdraw_type == 2);
		assertEquals("验证通过，成功设置自动提现！", dialogText(R.id.tv_dialog_content));
		synchronized (BackendServer.state()) {
			assertEquals(2, shop().withdrawType);
		}

		FinanceMobileActivity_ d = Robolectric.buildActivity(FinanceMobileActivity_.class,
				new Intent().putExtra("taskCode", 4)).setup().get();
		((EditText) d.findViewById(R.id.codeInput)).setText("123456");
		d.findViewById(R.id.submitButton).performClick();
		waitToast("验证码错误");
		d.findViewById(R.id.voiceButton).performClick();
		waitToast("语音验证码已发送，请注意接听来电");
		((EditText) d.findViewById(R.id.codeInput)).setText(BackendServer.lastCode(Seeds.MOBILE));
		d.findViewById(R.id.submitButton).performClick();
		// After deletion the cached card number becomes an empty string, not null, while the
		// Account drops its card and withdrawType returns to 1.
		waitFor("card deleted", () -> "".equals(RetailBankResponse.getBankInfo().finance_bank_account));
		assertEquals("验证通过，成功解除绑定！", dialogText(R.id.tv_dialog_content));
		synchronized (BackendServer.state()) {
			assertNull(shop().bankCard);
			assertEquals(1, shop().withdrawType);
		}
	}
}
