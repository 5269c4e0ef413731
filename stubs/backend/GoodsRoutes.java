/*
 * Stand-in for the shop backend's goods endpoints (goods area): counts, the paged list, bulk
 * operations, add / update / delete and the barcode lookup. The shop's goods live in
 * Account.goods (GoodModel.Goods fields plus shangjia: "0" on the shelf, "1" off it); categories
 * and units are the goods_multi_type second-level and goods_danwei entries of State.unitTypes.
 * Statuses as the callers check them: 1 for the shop's goods calls, 0 for san_config_query.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class GoodsRoutes implements BackendServer.Area {

	/** Rows per listall page (LoadStateDispatcher takes fewer than 20 as the last page). */
	static final int PAGE_SIZE = 20;

	/** The barcode catalogue san_config_query answers from, and the next goods id. */
	static final class Data {
		final List<JSONObject> products = new ArrayList<JSONObject>();
		int nextId = 5101;
	}

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/merchant/goods/totalnum", 1, this::count);
		web.route("{token}/merchant/goods/listall", 1, this::list);
		web.route("{token}/merchant/goods/operations", 1, this::operate);
		web.route("{token}/merchant/goods/add", 1, c -> save(c, null));
		web.route("{token}/merchant/goods/update", 1, c -> save(c, own(c, c.p("goods_nid"))));
		web.route("{token}/merchant/goods/delete", 1, this::delete);
		web.route("san_config_query", 0, this::lookup);
	}

	/** The seeded shop's goods: two on the shelf, one off it. */
	static void seed(Account a) {
		a.goods.add(goods("5001", "可口可乐330ml", "6920000000011", "3.00", "11", "饮料", "2", "瓶", "0", "0"));
		a.goods.add(goods("5002", "乐事薯片70g", "6920000000028", "7.50", "12", "零食", "4", "袋", "0", "0"));
		a.goods.add(goods("5003", "洗洁精500g", "6920000000035", "9.90", "21", "清洁用品", "2", "瓶", "1", "1"));
	}

	private static JSONObject goods(String id, String name, String code, String price, String typeTid, String typeName,
			String unitTid, String unitName, String shangjia, String youhuo) {
		JSONObject g = new JSONObject(true);
		g.put("id", id);
		g.put("name", name);
		g.put("bar_code", code);
		g.put("price", new BigDecimal(price));
		g.put("picture", "");
		g.put("picture_big", "");
		g.put("body", "");
		g.put("goods_categories", named(typeTid, typeName));
		g.put("danwei", named(unitTid, unitName));
		g.put("shifouyouhuo", youhuo);
		g.put("shangjia", shangjia);
		return g;
	}

	private static Data data(State s) {
		return s.area("goods", () -> {
			Data d = new Data();
			d.products.add(JSON.parseObject("{barcode:'6921168509256',name:'农夫山泉550ml',fenlei_id:'11',price:2.00,"
					+ "danwei_id:'2',imgurl:''}"));
			d.products.add(JSON.parseObject("{barcode:'6930000000019',name:'红烧牛肉面',fenlei_id:'12',price:4.50,"
					+ "danwei_id:'4',imgurl:''}"));
			return d;
		});
	}

	/** result_number_shangjia / _xiajia: the on- and off-shelf counts, as text. */
	private Object count(Call c) {
		int on = 0, off = 0;
		for (JSONObject g : c.account().goods) {
			if ("0".equals(g.getString("shangjia"))) {
				on++;
			} else {
				off++;
			}
		}
		JSONObject r = new JSONObject(true);
		r.put("result_number_shangjia", number(on));
		r.put("result_number_xiajia", number(off));
		return c.reply("", r);
	}

	private static JSONObject number(int n) {
		JSONObject o = new JSONObject();
		o.put("totalNUmber", String.valueOf(n));
		return o;
	}

	/**
	 * shangjia (0 on / 1 off the shelf), type_id (second-level tid; "" or "0" = all), goods_name
	 * (part of the name), ordeby (1 price rising, -1 falling; else newest first), page (from 1).
	 */
	private Object list(Call c) {
		String shelf = c.p("shangjia", "0"), type = c.p("type_id", "0"), name = c.p("goods_name", "");
		List<JSONObject> hits = new ArrayList<JSONObject>();
		for (JSONObject g : c.account().goods) {
			if (shelf.equals(g.getString("shangjia")) && g.getString("name").contains(name)
					&& ("0".equals(type) || type.equals(g.getJSONObject("goods_categories").getString("tid")))) {
				hits.add(g);
			}
		}
		String order = c.p("ordeby", "");
		if ("1".equals(order) || "-1".equals(order)) {
			final int sign = Integer.parseInt(order);
			hits.sort(new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return sign * a.getBigDecimal("price").compareTo(b.getBigDecimal("price"));
				}
			});
		} else {
			hits.sort(new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return Integer.compare(b.getIntValue("id"), a.getIntValue("id"));
				}
			});
		}
		int page = Math.max(1, Integer.parseInt(c.p("page", "1")));
		int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
		JSONObject r = new JSONObject(true);
		r.put("totalnumber", hits.size());
		r.put("goods", new JSONArray(new ArrayList<Object>(hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE)))));
		return c.reply("", r);
	}

	/**
	 * goods_nids (comma-separated), op: goods_edits (data 1 = take off the shelf, 0 = put on it),
	 * goods_edittypes (data = second-level category tid) or goods_deletes.
	 */
	private Object operate(Call c) {
		Account a = c.account();
		List<String> ids = Arrays.asList(c.need("goods_nids", "请选择商品").split(","));
		List<JSONObject> picked = new ArrayList<JSONObject>();
		for (JSONObject g : a.goods) {
			if (ids.contains(g.getString("id"))) {
				picked.add(g);
			}
		}
		if (picked.size() != ids.size()) {
			throw c.fail("商品不存在");
		}
		String op = c.p("op", ""), d = c.p("data", "");
		if ("goods_edits".equals(op) && ("0".equals(d) || "1".equals(d))) {
			for (JSONObject g : picked) {
				g.put("shangjia", d);
			}
			return c.reply("1".equals(d) ? "下架成功" : "上架成功", null);
		}
		if ("goods_edittypes".equals(op)) {
			JSONObject type = category(c.state, d);
			if (type == null) {
				throw c.fail("请选择商品分类");
			}
			for (JSONObject g : picked) {
				g.put("goods_categories", type.clone());
			}
			return c.reply("移动成功", null);
		}
		if ("goods_deletes".equals(op)) {
			a.goods.removeAll(picked);
			return c.reply("删除成功", null);
		}
		throw c.fail("不支持的操作");
	}

	/**
	 * Add (g null) or update g: goods_name, goods_price, goods_type (second-level tid),
	 * goods_danwei, shifouyouhuo_value, field_bar_code, goods_detail, and the "pictures" upload.
	 */
	private Object save(Call c, JSONObject g) {
		Account a = c.account();
		String name = c.need("goods_name", "请输入商品名称");
		BigDecimal price;
		try {
			price = new BigDecimal(c.need("goods_price", "请输入商品价格"));
		} catch (NumberFormatException e) {
			throw c.fail("商品价格不正确");
		}
		if (price.signum() < 0) {
			throw c.fail("商品价格不正确");
		}
		JSONObject type = category(c.state, c.p("goods_type", ""));
		if (type == null) {
			throw c.fail("请选择商品分类");
		}
		JSONObject unit = unit(c.state, c.p("goods_danwei", ""));
		if (unit == null) {
			throw c.fail("请选择商品单位");
		}
		String code = c.p("field_bar_code", g == null ? "" : g.getString("bar_code"));
		for (JSONObject other : a.goods) {
			if (other != g && !code.isEmpty() && code.equals(other.getString("bar_code"))) {
				throw c.fail("该条码的商品已存在");
			}
		}
		boolean added = g == null;
		if (added) {
			g = goods(String.valueOf(data(c.state).nextId++), name, code, "0", "", "", "", "", "0", "1");
		}
		g.put("name", name);
		g.put("bar_code", code);
		g.put("price", price);
		g.put("goods_categories", type.clone());
		g.put("danwei", unit.clone());
		g.put("shifouyouhuo", "0".equals(c.p("shifouyouhuo_value")) ? "0" : "1");
		g.put("body", c.p("goods_detail", added ? "" : g.getString("body")));
		Call.Upload picture = c.upload("pictures");
		if (picture != null && picture.bytes.length > 0) {
			String url = c.store(picture);
			g.put("picture", url);
			g.put("picture_big", url);
		}
		if (added) {
			a.goods.add(g);
			return c.reply("添加成功", null);
		}
		return c.reply("修改成功", null);
	}

	/** nid: the goods to delete. */
	private Object delete(Call c) {
		JSONObject g = own(c, c.p("nid"));
		c.account().goods.remove(g);
		return c.reply("删除成功", null);
	}

	/** s_code: the catalogue product, else a goods item any shop keeps under that barcode. */
	private Object lookup(Call c) {
		String code = c.need("s_code", "请扫描商品条码");
		JSONObject product = null;
		for (JSONObject p : data(c.state).products) {
			if (code.equals(p.getString("barcode"))) {
				product = p;
			}
		}
		for (Iterator<Account> it = c.state.accounts.iterator(); product == null && it.hasNext();) {
			for (JSONObject g : it.next().goods) {
				if (code.equals(g.getString("bar_code"))) {
					product = new JSONObject(true);
					product.put("barcode", code);
					product.put("name", g.getString("name"));
					product.put("fenlei_id", g.getJSONObject("goods_categories").getString("tid"));
					product.put("price", g.getBigDecimal("price"));
					product.put("danwei_id", g.getJSONObject("danwei").getString("tid"));
					product.put("imgurl", g.getString("picture"));
					break;
				}
			}
		}
		if (product == null) {
			throw c.fail("未找到该条码的商品信息");
		}
		JSONObject r = new JSONObject();
		r.put("product", product);
		return c.reply("已找到商品信息", r);
	}

	private static JSONObject own(Call c, String id) {
		for (JSONObject g : c.account().goods) {
			if (g.getString("id").equals(id)) {
				return g;
			}
		}
		throw c.fail("商品不存在");
	}

	/** The second-level goods type with this tid as {tid, name}, or null. */
	private static JSONObject category(State s, String tid) {
		for (Object t : s.unitTypes.getJSONArray("goods_multi_type")) {
			for (Object sub : ((JSONObject) t).getJSONArray("list")) {
				if (((JSONObject) sub).getString("tid").equals(tid)) {
					return named(tid, ((JSONObject) sub).getString("name"));
				}
			}
		}
		return null;
	}

	private static JSONObject unit(State s, String tid) {
		for (Object u : s.unitTypes.getJSONArray("goods_danwei")) {
			if (((JSONObject) u).getString("tid").equals(tid)) {
				return named(tid, ((JSONObject) u).getString("name"));
			}
		}
		return null;
	}

	private static JSONObject named(String tid, String name) {
		JSONObject o = new JSONObject(true);
		o.put("tid", tid);
		o.put("name", name);
		return o;
	}
}
