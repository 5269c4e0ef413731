/*
 * Stand-in for the shop backend's sales-order and cashier endpoints: the shop's order lists,
 * search, detail and status changes (confirm shipment, close, refund), the cashier's barcode
 * lookup (san_buy), coupon lookup by code, order creation from a cart or a typed amount
 * (shoppingcart/verify) and payment preparation (wftPay: a payment token for the pay plugin,
 * which itself answers unpaid). Statuses as the callers check them: 0, but get_quan_bycode 1.
 *
 * Order life (order_status): 1 待支付 -> paid 4 待发货 -> confirmed for shipment 5 待收货 -> 6 已完成;
 * closed or refunded: 0. ordermaker 1 = made at the shop's till, 0 = placed by a customer.
 * List filters (status): 11 all, 1 pending (1, 4, 5), 0 handled (6, 0), 12 -> 1, 4, 5, 6, 10 -> 0.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class OrderPayRoutes implements BackendServer.Area {

	static final int CLOSED = 0, WAIT_PAY = 1, WAIT_DELIVERY = 4, WAIT_RECEIVE = 5, DONE = 6;
	static final int PAGE_SIZE = 20;
	/** The key the detail screen encrypts the order id with for retail_refund. */
	static final String REFUND_KEY = "CHANGEME";

	/** Every shop's orders (each with its shop's uid as sid), goods by barcode, coupons and payment tokens. */
	static final class Data {
		final List<JSONObject> orders = new ArrayList<JSONObject>();
		final List<JSONObject> goods = new ArrayList<JSONObject>();
		final List<JSONObject> coupons = new ArrayList<JSONObject>();
		final List<JSONObject> payments = new ArrayList<JSONObject>();
		int nextOrder = 500001, nextToken = 1;
	}

	static Data data(State s) {
		return s.area("orderpay", () -> seed(s));
	}

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/merchant/order/new/list", 0, this::list);
		web.route("{token}/merchant/order/detail", 0, c -> c.reply("", own(c, c.need("id", "缺少订单号"))));
		web.route("{token}/merchant/order/edit/new", 0, this::edit);
		web.route("{token}/retail_refund", 0, this::refund);
		web.route("{token}/user/shoppingcart/verify", 0, this::verify);
		web.route("{token}/get_quan_bycode", 1, this::coupon);
		web.route("san_buy", 0, this::scan);
		web.route("wxPay/wftPay", 0, this::prepay);
	}

	// ---- orders

	/** ordermaker + status (a tab's filter), or orderid (an order number or phone, "" = all); page from 1. */
	private Object list(Call c) {
		Account a = c.account();
		Data d = data(c.state);
		String search = c.p("orderid");
		int maker = Integer.parseInt(c.p("ordermaker", "-1"));
		int status = Integer.parseInt(c.p("status", "11"));
		int page = Math.max(1, Integer.parseInt(c.p("page", "1")));
		List<JSONObject> hits = new ArrayList<JSONObject>();
		int waitPay = 0, waitDelivery = 0, waitReceive = 0;
		for (int i = d.orders.size() - 1; i >= 0; i--) {
			JSONObject o = d.orders.get(i);
			if (!a.uid.equals(o.getString("sid"))) {
				continue;
			}
			if (search != null) {
				String q = search.trim();
				if (q.isEmpty() || o.getString("id").contains(q) || q.equals(o.getString("phone"))) {
					hits.add(o);
				}
				continue;
			}
			if (maker >= 0 && o.getIntValue("ordermaker") != maker) {
				continue;
			}
			int st = o.getIntValue("order_status");
			waitPay += st == WAIT_PAY ? 1 : 0;
			waitDelivery += st == WAIT_DELIVERY ? 1 : 0;
			waitReceive += st == WAIT_RECEIVE ? 1 : 0;
			if (matches(status, st)) {
				hits.add(o);
			}
		}
		JSONArray contents = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < hits.size() && i < page * PAGE_SIZE; i++) {
			contents.add(hits.get(i));
		}
		JSONObject r = new JSONObject(true);
		r.put("contents", contents);
		r.put("daifukuan_num", waitPay);
		r.put("daifahuo_num", waitDelivery);
		r.put("daishouhuo_num", waitReceive);
		return c.reply("", r);
	}

	private static boolean matches(int filter, int st) {
		switch (filter) {
		case 11:
			return true;
		case 1:
			return st == WAIT_PAY || st == WAIT_DELIVERY || st == WAIT_RECEIVE;
		case 0:
			return st == DONE || st == CLOSED;
		case 12:
			return st == WAIT_PAY;
		case 10:
			return st == CLOSED;
		default:
			return st == filter;
		}
	}

	/** id, order_status 5 (shipped: from 4) or 0 (closed: an unpaid order) [, close_reason]. */
	private Object edit(Call c) {
		JSONObject o = own(c, c.need("id", "缺少订单号"));
		int to = Integer.parseInt(c.need("order_status", "缺少订单状态"));
		int st = o.getIntValue("order_status");
		if (to == WAIT_RECEIVE) {
			if (st != WAIT_DELIVERY) {
				throw c.fail("订单当前状态不能发货");
			}
			o.put("delivery_time", String.valueOf(now()));
		} else if (to == CLOSED) {
			if (st != WAIT_PAY) {
				throw c.fail("订单当前状态不能关闭");
			}
			o.put("close_reason", Integer.valueOf(c.p("close_reason", "4")));
		} else {
			throw c.fail("不支持的订单操作");
		}
		o.put("order_status", to);
		return c.reply(to == CLOSED ? "订单已关闭" : "已确认发货", null);
	}

	/** parm: the order id, DES-encrypted (Base64): a paid order is refunded and closed. */
	private Object refund(Call c) {
		String id;
		try {
			id = decrypt(c.need("parm", "缺少订单号"));
		} catch (Exception e) {
			throw c.fail("参数错误");
		}
		JSONObject o = own(c, id);
		int st = o.getIntValue("order_status");
		if (st != WAIT_DELIVERY && st != WAIT_RECEIVE) {
			throw c.fail("订单当前状态不能退款");
		}
		o.put("order_status", CLOSED);
		o.put("pay_status", 2);
		o.put("close_reason", 1);
		return c.reply("退款成功", null);
	}

	// ---- cashier

	/** uid, s_code: the shop's goods with this barcode. */
	private Object scan(Call c) {
		Account a = c.state.byUid(c.need("uid", "请先登录"));
		String code = c.need("s_code", "扫描无数据");
		if (a == null) {
			throw c.fail("请先登录");
		}
		JSONObject g = goodsByCode(c.state, a, code);
		if (g == null) {
			throw c.fail("未找到该商品");
		}
		JSONObject r = new JSONObject(true);
		r.put("goods", g);
		return c.reply("", r);
	}

	/** code: one of the shop's coupons that is still unused. */
	private Object coupon(Call c) {
		Account a = c.account();
		JSONObject q = couponByCode(data(c.state), a, c.need("code", "扫描无数据"));
		if (q == null) {
			throw c.fail("优惠券不存在");
		}
		if (!"1".equals(q.getString("status"))) {
			throw c.fail("优惠券已使用");
		}
		return c.reply("", q);
	}

	/**
	 * A new unpaid order made at the till: products (cart JSON, may be "") priced from the cart,
	 * or total_cost / amount as typed; choujiang_code (a coupon) is used up and taken off.
	 */
	private Object verify(Call c) {
		Account a = c.account();
		Data d = data(c.state);
		JSONArray items = JSON.parseArray(c.p("products", "[]"));
		JSONArray products = new JSONArray();
		BigDecimal goodsCost = BigDecimal.ZERO;
		for (int i = 0; items != null && i < items.size(); i++) {
			JSONObject it = items.getJSONObject(i);
			int num = it.getIntValue("num");
			BigDecimal cost = StockRoutes.decimal(it.getString("cost"));
			if (num <= 0) {
				continue;
			}
			goodsCost = goodsCost.add(cost.multiply(BigDecimal.valueOf(num)));
			JSONObject g = goodsById(d, a, it.getString("relation_id"));
			products.add(product(it.getString("relation_id"), g == null ? "商品" + it.getString("relation_id") : g.getString("name"),
					cost.doubleValue(), num, it.getString("img"), it.getString("unit")));
		}
		boolean cart = !products.isEmpty();
		if (!cart) {
			goodsCost = StockRoutes.decimal(c.need("total_cost", "请输入总金额"));
		}
		BigDecimal discount = BigDecimal.ZERO;
		String code = c.p("choujiang_code", "");
		JSONObject q = null;
		if (!code.isEmpty()) {
			q = couponByCode(d, a, code);
			if (q == null || !"1".equals(q.getString("status"))) {
				throw c.fail("优惠券无效或已使用");
			}
			discount = StockRoutes.decimal(q.getString("amount"));
		}
		BigDecimal amount = cart ? goodsCost.subtract(discount).max(BigDecimal.ZERO)
				: StockRoutes.decimal(c.need("amount", "请输入总金额"));
		if (amount.signum() <= 0) {
			throw c.fail("支付金额必须大于0");
		}
		JSONObject o = order(d, a.uid, Integer.parseInt(c.p("ordermaker", "1")), WAIT_PAY, c.p("user_name", ""),
				c.p("phone", ""), c.p("address", ""), products, goodsCost.doubleValue(), discount.doubleValue(),
				amount.doubleValue());
		o.put("choujiang_code", code);
		if (q != null) {
			q.put("status", "2");
			q.put("used_order_id", o.getString("id"));
			q.put("used_time", String.valueOf(now()));
		}
		JSONObject r = new JSONObject(true);
		r.put("order_id", o.getString("id"));
		r.put("amount", String.format("%.2f", amount));
		return c.reply("订单已生成", r);
	}

	/**
	 * p_id, p_money: a payment token for an unpaid order of this stand-in (code_status 0); an order
	 * that cannot be paid gets code_status 1 and why. Other ids are purchase orders (stock area).
	 */
	private Object prepay(Call c) {
		Data d = data(c.state);
		String id = c.need("p_id", "缺少订单号");
		JSONObject o = byId(d, id);
		if (o == null) {
			return new StockOrderRoutes().prepay(c);
		}
		double money = number(c.need("p_money", "缺少支付金额"));
		JSONObject r = new JSONObject(true);
		r.put("order_id", id);
		r.put("p_type", c.p("p_type", "wftpay"));
		r.put("amount", BigDecimal.valueOf(money));
		if (o.getIntValue("order_status") != WAIT_PAY) {
			r.put("code_status", 1);
			r.put("code_message", "订单当前状态不能支付");
		} else if (Math.abs(o.getDoubleValue("amount") - money) > 0.005) {
			r.put("code_status", 1);
			r.put("code_message", "支付金额不符");
		} else {
			JSONObject p = new JSONObject(true);
			p.put("token_id", String.format("wfto%08d", d.nextToken++));
			p.put("order_id", id);
			p.put("amount", money);
			p.put("paid", false);
			d.payments.add(p);
			r.put("token_id", p.getString("token_id"));
			r.put("services", "pay.weixin.app");
			r.put("code_status", 0);
			r.put("code_message", "");
		}
		return c.reply("", r);
	}

	// ---- helpers

	private static JSONObject own(Call c, String id) {
		Account a = c.account();
		JSONObject o = byId(data(c.state), id);
		if (o == null || !a.uid.equals(o.getString("sid"))) {
			throw c.fail("订单不存在");
		}
		return o;
	}

	static JSONObject byId(Data d, String id) {
		for (JSONObject o : d.orders) {
			if (o.getString("id").equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** The account's own goods (goods area) with this bar_code, else the till's catalogue. */
	private static JSONObject goodsByCode(State s, Account a, String code) {
		for (JSONObject g : a.goods) {
			if (code.equals(g.getString("bar_code"))) {
				return g;
			}
		}
		for (JSONObject g : data(s).goods) {
			if (a.uid.equals(g.getString("sid")) && code.equals(g.getString("bar_code"))) {
				return g;
			}
		}
		return null;
	}

	private static JSONObject goodsById(Data d, Account a, String id) {
		for (JSONObject g : a.goods) {
			if (String.valueOf(g.get("id")).equals(id)) {
				return g;
			}
		}
		for (JSONObject g : d.goods) {
			if (String.valueOf(g.get("id")).equals(id)) {
				return g;
			}
		}
		return null;
	}

	private static JSONObject couponByCode(Data d, Account a, String code) {
		for (JSONObject q : d.coupons) {
			if (a.uid.equals(q.getString("retail_uid")) && code.equals(q.getString("code"))) {
				return q;
			}
		}
		return null;
	}

	/** An order line under both the list's and the detail's field names. */
	private static JSONObject product(String id, String title, double cost, int num, String img, String unit) {
		JSONObject p = new JSONObject(true);
		p.put("id", id);
		p.put("relation_id", id);
		p.put("title", title);
		p.put("description", "");
		p.put("cost", cost);
		p.put("num", num);
		p.put("picture_big", img == null ? "" : img);
		p.put("relation_type", 2);
		p.put("unit", unit == null ? "" : unit);
		return p;
	}

	private static JSONObject order(Data d, String sid, int maker, int status, String userName, String phone,
			String address, JSONArray products, double goodsCost, double discount, double amount) {
		JSONObject o = new JSONObject(true);
		o.put("id", String.valueOf(d.nextOrder++));
		o.put("sid", sid);
		o.put("uid", maker == 1 ? sid : "");
		o.put("ordermaker", maker);
		o.put("order_status", status);
		o.put("pay_status", status == WAIT_PAY || status == CLOSED ? 0 : 1);
		o.put("transfer_status", 0);
		o.put("user_name", userName);
		o.put("phone", phone);
		o.put("address", address);
		o.put("shop_name", "");
		o.put("order_time", String.valueOf(now()));
		o.put("delivery_time", "");
		o.put("delivery", maker == 1 ? 3 : 1);
		o.put("trade_type", "");
		o.put("pay_type", "wftpay");
		o.put("dnight", 0);
		o.put("pdis", 0);
		o.put("goods_cost", goodsCost);
		o.put("total_cost", goodsCost);
		o.put("shopping_fee", 0.0);
		o.put("freight", 0.0);
		o.put("payfee", 0.0);
		o.put("choujiang_amount", discount);
		o.put("choujiang_code", "");
		o.put("amount", amount);
		o.put("products", products);
		d.orders.add(o);
		return o;
	}

	static String decrypt(String b64) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(REFUND_KEY.getBytes(StandardCharsets.UTF_8))));
		return new String(cipher.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
	}

	private static double number(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** The seeded shop's orders (both makers, each status), two goods with barcodes and two coupons. */
	private static Data seed(State s) {
		Data d = new Data();
		d.goods.add(JSON.parseObject("{sid:'" + Seeds.UID + "',id:801,name:'矿泉水550ml',bar_code:'6901234567892',picture:'',"
				+ "body:'',price:2.00,danwei:{tid:2,name:'瓶'},goods_categories:{tid:101,name:'饮料'}}"));
		d.goods.add(JSON.parseObject("{sid:'" + Seeds.UID + "',id:802,name:'原味薯片',bar_code:'6909876543217',picture:'',"
				+ "body:'',price:6.50,danwei:{tid:4,name:'袋'},goods_categories:{tid:201,name:'饼干糕点'}}"));
		d.coupons.add(JSON.parseObject("{uid:'',retail_uid:'" + Seeds.UID + "',code:'Q10000001',amount:'5.00',amount_limit:'0',"
				+ "title:'店铺优惠券',from_event:'',type:'1',note:'立减5元',status:'1',created_time:'',kaishi_time:'',daoqi_time:''}"));
		d.coupons.add(JSON.parseObject("{uid:'',retail_uid:'" + Seeds.UID + "',code:'Q10000002',amount:'3.00',amount_limit:'0',"
				+ "title:'店铺优惠券',from_event:'',type:'1',note:'立减3元',status:'2',created_time:'',kaishi_time:'',daoqi_time:''}"));
		Object[][] rows = {
				{ 1, WAIT_PAY, "", "", 2 }, { 1, DONE, "", "", 1 },
				{ 0, WAIT_PAY, "李四", "13900000001", 1 }, { 0, WAIT_DELIVERY, "王五", "13900000002", 3 },
				{ 0, WAIT_RECEIVE, "赵六", "13900000003", 2 }, { 0, DONE, "钱七", "13900000004", 1 },
				{ 0, CLOSED, "孙八", "13900000005", 1 } };
		long t = now();
		for (Object[] r : rows) {
			int n = (Integer) r[4];
			JSONArray products = new JSONArray();
			products.add(product("801", "矿泉水550ml", 2.00, n, "", "瓶"));
			products.add(product("802", "原味薯片", 6.50, 1, "", "袋"));
			double cost = 2.00 * n + 6.50;
			JSONObject o = order(d, Seeds.UID, (Integer) r[0], (Integer) r[1], (String) r[2], (String) r[3],
					((Integer) r[0]) == 0 ? "示例路" + d.nextOrder + "号" : "", products, cost, 0, cost);
			o.put("order_time", String.valueOf(t - 3600L * (rows.length - d.orders.size() + 1)));
			if ((Integer) r[1] == CLOSED) {
				o.put("close_reason", 0);
			}
		}
		return d;
	}
}
