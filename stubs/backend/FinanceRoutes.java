/*
 * Stand-in for the shop backend's finance endpoints: the shop's balance and bound bank card,
 * binding and deleting the card (with a code texted to the shop's mobile), automatic withdrawal,
 * withdrawal requests checked against the payment password, and the balance entries and
 * withdrawal records. All of them reply status 1 on success.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class FinanceRoutes implements BackendServer.Area {

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/get_bank_info_new", 1, c -> c.reply("", bankInfo(c.account())));
		web.route("{token}/save_bank_info", 1, this::saveCard);
		web.route("{token}/del_bank_info", 1, this::deleteCard);
		web.route("{token}/auto_withdraw", 1, this::autoWithdraw);
		web.route("autowithdraw/withdrawapply", 1, this::withdraw);
		web.route("{token}/search_amount_detail", 1, c -> records(c, c.account().balanceEntries));
		web.route("{token}/search_amount_apply", 1, c -> records(c, c.account().withdrawals));
	}

	/** result.bank_info: the card's fields (blank when none is bound), balance and withdraw type. */
	private static JSONObject bankInfo(Account a) {
		JSONObject b = new JSONObject(true);
		b.put("id", a.uid);
		b.put("nid", a.uid);
		b.put("mobile", a.mobile);
		b.put("owner", a.profile.getString("owner_name"));
		for (String k : new String[] { "finance_bank", "finance_bank_code", "finance_bank_name", "finance_bank_account",
				"finance_bank_open", "logo" }) {
			b.put(k, a.bankCard == null ? "" : a.bankCard.getString(k));
		}
		b.put("balance", a.balance);
		b.put("withdraw_type", a.withdrawType);
		JSONObject r = new JSONObject(true);
		r.put("bank_info", b);
		return r;
	}

	/** finance_bank, finance_bank_name, finance_bank_account, finance_bank_open [, finance_bank_code], yzm. */
	private Object saveCard(Call c) {
		Account a = c.account();
		String bank = c.need("finance_bank", "请选择开户银行");
		String holder = c.need("finance_bank_name", "请填写持卡人姓名");
		String number = c.need("finance_bank_account", "请输入银行卡号").replace(" ", "");
		String open = c.need("finance_bank_open", "请选择开户城市");
		if (!number.matches("\\d{12,19}")) {
			throw c.fail("请输入正确的银行卡号");
		}
		checkCode(c, a);
		JSONObject card = new JSONObject(true);
		card.put("finance_bank", bank);
		card.put("finance_bank_code", c.p("finance_bank_code", a.bankCard == null ? "" : a.bankCard.getString("finance_bank_code")));
		card.put("finance_bank_name", holder);
		card.put("finance_bank_account", number);
		card.put("finance_bank_open", open);
		card.put("logo", logoOf(c.state, bank));
		a.bankCard = card;
		return c.reply("银行卡保存成功", null);
	}

	/** del=1, yzm: removes the card; withdrawal goes back to manual. */
	private Object deleteCard(Call c) {
		Account a = c.account();
		if (a.bankCard == null) {
			throw c.fail("请先绑定银行卡！");
		}
		checkCode(c, a);
		a.bankCard = null;
		a.withdrawType = 1;
		return c.reply("银行卡已解除绑定", null);
	}

	/** type=2 with yzm turns automatic withdrawal on; type=1 turns it off. */
	private Object autoWithdraw(Call c) {
		Account a = c.account();
		String type = c.need("type", "参数错误");
		if ("2".equals(type)) {
			if (a.bankCard == null) {
				throw c.fail("请先绑定银行卡！");
			}
			checkCode(c, a);
			a.withdrawType = 2;
			return c.reply("已开启自动提现", null);
		}
		if ("1".equals(type)) {
			a.withdrawType = 1;
			return c.reply("已关闭自动提现", null);
		}
		throw c.fail("参数错误");
	}

	/** token, amount, pwd (md5 of the payment password), finance_bank_account: books a withdrawal. */
	private Object withdraw(Call c) {
		Account a = c.state.byToken(c.p("token", ""));
		if (a == null) {
			throw c.fail("登录已失效，请重新登录");
		}
		if (a.bankCard == null) {
			throw c.fail("请先绑定银行卡！");
		}
		if (a.withdrawPwd == null) {
			throw c.fail("请先设置支付密码");
		}
		if (!md5(a.withdrawPwd).equals(c.p("pwd"))) {
			throw c.fail("支付密码错误");
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(c.need("amount", "请输入提现金额")).setScale(2, java.math.RoundingMode.DOWN);
		} catch (NumberFormatException e) {
			throw c.fail("请输入正确的提现金额");
		}
		if (amount.signum() <= 0) {
			throw c.fail("请输入正确的提现金额");
		}
		if (amount.compareTo(BigDecimal.valueOf(a.balance)) > 0) {
			throw c.fail("提现金额不能大于账户余额");
		}
		a.balance = BigDecimal.valueOf(a.balance).subtract(amount).doubleValue();
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String account = a.bankCard.getString("finance_bank_account");
		JSONObject w = new JSONObject(true);
		w.put("id", String.valueOf(a.withdrawals.size() + 1));
		w.put("uid", a.uid);
		w.put("retail_nid", a.uid);
		w.put("amount", amount);
		w.put("status", "0");
		w.put("created_time", now);
		w.put("note", a.bankCard.getString("finance_bank") + " 尾号" + account.substring(Math.max(0, account.length() - 4)));
		w.put("code", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (a.withdrawals.size() + 1));
		a.withdrawals.add(0, w);
		JSONObject e = new JSONObject(true);
		e.put("radid", String.valueOf(a.balanceEntries.size() + 1));
		e.put("retail_nid", a.uid);
		e.put("uid", a.uid);
		e.put("type", "出账");
		e.put("amount", amount);
		e.put("amount_type", "2");
		e.put("amount_name", "提现");
		e.put("status", "1");
		e.put("note", w.getString("code"));
		e.put("created_time", now);
		a.balanceEntries.add(0, e);
		return c.reply("提现申请已提交", null);
	}

	private static Object records(Call c, List<JSONObject> list) {
		JSONObject r = new JSONObject(true);
		r.put("total", list.size());
		r.put("record_arr", list);
		return c.reply("", r);
	}

	/** The code last texted to the shop's mobile (mobile_uid_valicode_for_retail), used up here. */
	private static void checkCode(Call c, Account a) {
		if (!c.state.codeMatches(a.mobile, c.p("yzm"))) {
			throw c.fail("验证码错误");
		}
		c.state.useCode(a.mobile);
	}

	private static String logoOf(State s, String bankName) {
		for (Object o : s.banks) {
			JSONObject b = (JSONObject) o;
			if (bankName.equals(b.getString("name"))) {
				return b.getString("logo");
			}
		}
		return "";
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
