/*
 * Stand-in for the shop backend's purchase-order (B2B) endpoints: submitting a stock order, the
 * order list and detail, settling online (wftPay: prepares a payment token; the payment itself is
 * the pay plugin's, which answers unpaid) or offline, cancelling, and the shop's purchase coupons.
 * Statuses as the callers check them: all 0.
 *
 * Order life (transfer_status): 7 待发货 (submitted; may be cancelled) -> 5 待收货 (shipped by the
 * supplier) -> settled offline: 1 待确认收款 -> 6 已完成; cancelled: 0 已关闭.
 * Coupon status as listed: 1 usable, 5 not started yet, 2 used, 3 expired; get_b_coupon's
 * show_status 1 lists 1 and 5, 2 lists 2, 3 lists 3.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class StockOrderRoutes implements BackendServer.Area {

	static final int CLOSED = 0, WAIT_PAY = 1, WAIT_RECEIVE = 5, DONE = 6, WAIT_DELIVERY = 7, ALL = 11;
	static final int PAGE_SIZE = 20;

	/** Purchase orders (every account's, each with its uid) and coupons, made on first use after a reset. */
	public static final class Data {
		public final List<JSONObject> orders = new ArrayList<JSONObject>();
		public final List<JSONObject> coupons = new ArrayList<JSONObject>();
		int nextOrder = 300001, nextToken = 1;
	}

	public static Data data(State s) {
		return s.area("stockorders", () -> seed(s));
	}

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/get_b_coupon", 0, this::coupons);
		web.route("{token}/user/shoppingcart/b2b", 0, this::submit);
		web.route("{token}/user/order/b2blist", 0, this::list);
		web.route("{token}/b2b/order/detail", 0, this::detail);
		web.route("{token}/b_order_close", 0, this::close);
		web.route("b2b_change_orderstatus_for_b", 0, this::payOffline);
		// Only the last segment: OrderPayRoutes' longer wxPay/wftPay route wins and hands the ids it
		// does not know to prepay below.
		web.route("wftPay", 0, this::prepay);
	}

	/** show_status: the account's coupons in that list. */
	private Object coupons(Call c) {
		Account a = c.account();
		int show = Integer.parseInt(c.p("show_status", "1"));
		JSONArray out = new JSONArray();
		for (JSONObject q : data(c.state).coupons) {
			if (!a.uid.equals(q.getString("uid"))) {
				continue;
			}
			int st = couponStatus(q);
			if (st == show || (show == 1 && st == 5)) {
				JSONObject o = (JSONObject) q.clone();
				o.put("status", st);
				out.add(o);
			}
		}
		return c.reply("", out);
	}

	/**
	 * total_cost, user_name, phone, address, amount, products (JSON array of cart lines), sid,
	 * shopping_fee [, choujiang_code: a usable coupon, then marked used]: a new order, 待发货.
	 */
	private Object submit(Call c) {
		Account a = c.account();
		Data d = data(c.state);
		JSONArray lines = JSON.parseArray(c.p("products", "[]"));
		if (lines == null || lines.isEmpty()) {
			throw c.fail("购物车是空的");
		}
		String sid = c.need("sid", "缺少供应商");
		String name = c.need("user_name", "请填写收货人"), phone = c.need("phone", "请填写联系电话");
		String address = c.need("address", "请填写收货地址");
		double total = number(c.need("total_cost", "缺少订单金额"));
		double fee = number(c.p("shopping_fee", "0"));
		double amount = number(c.need("amount", "缺少订单金额"));
		JSONObject coupon = null;
		String code = c.p("choujiang_code", "");
		if (!code.isEmpty()) {
			coupon = coupon(d, a, code);
			if (coupon == null || couponStatus(coupon) != 1) {
				throw c.fail("优惠券不可用");
			}
			if (total < number(coupon.getString("amount_limit"))) {
				throw c.fail("未达到优惠券使用条件");
			}
		}
		JSONArray products = new JSONArray();
		for (Object o : lines) {
			JSONObject l = (JSONObject) o;
			JSONObject g = StockRoutes.goodsById(c.state, l.getString("relation_id"));
			if (g == null) {
				throw c.fail("有商品已下架，请重新选择");
			}
			JSONObject p = new JSONObject(true);
			p.put("relation_id", l.getString("relation_id"));
			p.put("relation_type", l.getString("relation_type"));
			p.put("title", g.getString("name"));
			p.put("cost", g.getBigDecimal("sale_price"));
			p.put("num", l.getInteger("num"));
			p.put("picture", g.getString("picture"));
			p.put("picture_big", g.getString("picture_big"));
			products.add(p);
		}
		JSONObject order = order(d, a.uid, sid, supplierName(c.state, sid, lines), WAIT_DELIVERY, total, fee, amount, products);
		order.put("user_name", name);
		order.put("phone", phone);
		order.put("address", address);
		if (coupon != null) {
			coupon.put("used_order_id", order.getString("id"));
			coupon.put("used_time", now());
			order.put("coupon_code", code);
		}
		return c.reply("下单成功", order.getString("id"));
	}

	/** order_status (11 = all), page (20 a page, newest first); the counts of 待发货/待确认收款/待收货. */
	private Object list(Call c) {
		Account a = c.account();
		int status = Integer.parseInt(c.p("order_status", "11"));
		int page = Math.max(1, Integer.parseInt(c.p("page", "1")));
		List<JSONObject> mine = new ArrayList<JSONObject>();
		int delivery = 0, pay = 0, receive = 0;
		for (JSONObject o : data(c.state).orders) {
			if (!a.uid.equals(o.getString("uid"))) {
				continue;
			}
			int st = o.getIntValue("transfer_status");
			delivery += st == WAIT_DELIVERY ? 1 : 0;
			pay += st == WAIT_PAY ? 1 : 0;
			receive += st == WAIT_RECEIVE ? 1 : 0;
			if (status == ALL || st == status) {
				mine.add(0, o);
			}
		}
		JSONArray contents = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
			JSONObject o = mine.get(i);
			JSONObject row = new JSONObject(true);
			for (String k : new String[] { "id", "title", "order_time", "transfer_status", "order_status", "pay_type", "amount", "user_name" }) {
				row.put(k, o.get(k));
			}
			JSONArray images = new JSONArray();
			for (Object p : o.getJSONArray("products")) {
				images.add(((JSONObject) p).getString("picture_big"));
			}
			row.put("products_images", images);
			contents.add(row);
		}
		JSONObject r = new JSONObject(true);
		r.put("contents", contents);
		r.put("daifahuo_num", delivery);
		r.put("daifukuan_num", pay);
		r.put("daishouhuo_num", receive);
		return c.reply("", r);
	}

	/** id: one of the account's orders with its products. */
	private Object detail(Call c) {
		JSONObject o = own(c, c.need("id", "缺少订单号"));
		return c.reply("", o);
	}

	/** id, reason (a cancel reason code): a 待发货 order is closed and its coupon freed. */
	private Object close(Call c) {
		JSONObject o = own(c, c.need("id", "缺少订单号"));
		if (o.getIntValue("transfer_status") != WAIT_DELIVERY) {
			throw c.fail("订单当前状态不能取消");
		}
		o.put("transfer_status", CLOSED);
		o.put("close_reason", c.need("reason", "请选择取消原因"));
		for (JSONObject q : data(c.state).coupons) {
			if (o.getString("id").equals(q.getString("used_order_id"))) {
				q.put("used_order_id", null);
				q.put("used_time", 0);
			}
		}
		return c.reply("订单已取消", null);
	}

	/** orderid, paytype: a 待收货 order is settled offline and waits for the supplier to confirm the money. */
	private Object payOffline(Call c) {
		JSONObject o = byId(data(c.state), c.need("orderid", "缺少订单号"));
		if (o == null) {
			throw c.fail("订单不存在");
		}
		if (o.getIntValue("transfer_status") != WAIT_RECEIVE) {
			throw c.fail("订单当前状态不能结算");
		}
		o.put("transfer_status", WAIT_PAY);
		o.put("pay_type", Integer.parseInt(c.p("paytype", "1")));
		return c.reply("已提交线下结算，等待供应商确认收款", null);
	}

	/**
	 * p_id, p_money: a payment token for that amount (result PaySubmitOrderWFTResponse.result). A
	 * purchase order must wait for settlement (待收货) and the money must be its amount; any
	 * other order id gets a token for the money given.
	 */
	Object prepay(Call c) {
		Data d = data(c.state);
		String id = c.need("p_id", "缺少订单号");
		double money = number(c.need("p_money", "缺少支付金额"));
		JSONObject o = byId(d, id);
		if (o != null) {
			if (o.getIntValue("transfer_status") != WAIT_RECEIVE) {
				throw c.fail("订单当前状态不能支付");
			}
			if (Math.abs(o.getDoubleValue("amount") - money) > 0.005) {
				throw c.fail("支付金额不符");
			}
		}
		JSONObject r = new JSONObject(true);
		r.put("order_id", id);
		r.put("token_id", String.format("wft%08d", d.nextToken++));
		r.put("services", "pay.weixin.app");
		r.put("p_type", "1");
		r.put("amount", BigDecimal.valueOf(money));
		r.put("code_status", 0);
		r.put("code_message", "");
		if (o != null) {
			o.put("pay_token", r.getString("token_id"));
		}
		return c.reply("", r);
	}

	// ---- helpers

	private static JSONObject own(Call c, String id) {
		Account a = c.account();
		JSONObject o = byId(data(c.state), id);
		if (o == null || !a.uid.equals(o.getString("uid"))) {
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

	private static JSONObject coupon(Data d, Account a, String code) {
		for (JSONObject q : d.coupons) {
			if (q.getString("code").equals(code) && a.uid.equals(q.getString("uid"))) {
				return q;
			}
		}
		return null;
	}

	static int couponStatus(JSONObject q) {
		long t = now();
		if (q.getString("used_order_id") != null) {
			return 2;
		}
		if (q.getLongValue("daoqi_time") < t) {
			return 3;
		}
		return q.getLongValue("kaishi_time") > t ? 5 : 1;
	}

	private static String supplierName(State s, String sid, JSONArray lines) {
		for (Object o : s.suppliers) {
			if (sid.equals(((JSONObject) o).getString("retail_nid"))) {
				return ((JSONObject) o).getString("retail_name");
			}
		}
		String sname = ((JSONObject) lines.get(0)).getString("sname");
		return sname == null ? sid : sname;
	}

	private static JSONObject order(Data d, String uid, String sid, String shop, int status, double total, double fee,
			double amount, JSONArray products) {
		JSONObject o = new JSONObject(true);
		o.put("id", String.valueOf(d.nextOrder++));
		o.put("uid", uid);
		o.put("sid", sid);
		o.put("title", shop);
		o.put("shop_name", shop);
		o.put("order_time", String.valueOf(now()));
		o.put("transfer_status", status);
		o.put("order_status", status == WAIT_PAY || status == DONE ? 4 : 1);
		o.put("pay_type", null);
		o.put("goods_cost", total);
		o.put("total_cost", total);
		o.put("shopping_fee", fee);
		o.put("amount", amount);
		o.put("products", products);
		d.orders.add(o);
		return o;
	}

	private static double number(String s) {
		try {
			return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** The seed shop's purchase orders (one in each status) and coupons (one in each list). */
	private static Data seed(State s) {
		Data d = new Data();
		Account a = s.byUid(Seeds.UID);
		if (a == null) {
			return d;
		}
		String goods = "[{relation_id:'5001',relation_type:'2',title:'矿泉水550ml',cost:1.2,num:100,picture:'',picture_big:''},"
				+ "{relation_id:'5002',relation_type:'2',title:'苏打饼干',cost:6.0,num:20,picture:'',picture_big:''}]";
		int[] statuses = { DONE, CLOSED, WAIT_PAY, WAIT_RECEIVE, WAIT_DELIVERY };
		for (int st : statuses) {
			JSONObject o = order(d, a.uid, "2001", "示例批发一号仓", st, 240.0, 0.0, 240.0, JSON.parseArray(goods));
			o.put("order_time", String.valueOf(now() - 3600L * (statuses.length - d.orders.size() + 1)));
			o.put("user_name", "张三");
			o.put("phone", Seeds.MOBILE);
			o.put("address", "北京市北京市朝阳区示例路1号");
			if (st == WAIT_PAY || st == DONE) {
				o.put("pay_type", 1);
			}
		}
		long t = now(), day = 86400L;
		String[][] q = { { "B2BQ0001", "满100减10", "10", "100", "-1", "30", null },
				{ "B2BQ0002", "满300减30", "30", "300", "-1", "30", null },
				{ "B2BQ0003", "新店礼券", "15", "0", "7", "37", null },
				{ "B2BQ0004", "满200减20", "20", "200", "-20", "10", "300001" },
				{ "B2BQ0005", "满50减5", "5", "50", "-40", "-10", null } };
		for (String[] r : q) {
			JSONObject c = new JSONObject(true);
			c.put("uid", a.uid);
			c.put("code", r[0]);
			c.put("title", r[1]);
			c.put("amount", Double.valueOf(r[2]));
			c.put("amount_limit", r[3]);
			c.put("tip", "0".equals(r[3]) ? "无门槛" : "满" + r[3] + "元可用");
			c.put("note", "采购订单可用");
			c.put("retail_name", "全部供应商");
			c.put("kaishi_time", t + Long.parseLong(r[4]) * day);
			c.put("daoqi_time", t + Long.parseLong(r[5]) * day);
			c.put("created_time", t - 50 * day);
			c.put("used_order_id", r[6]);
			c.put("used_time", r[6] == null ? 0 : t - 15 * day);
			d.coupons.add(c);
		}
		return d;
	}
}
