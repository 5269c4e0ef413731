/*
 * Stand-in for the shop backend's stock-purchase endpoints (activity/stock, buying side): the
 * suppliers near a location with their recommended goods, the goods list of suppliers with its
 * filters, a goods item by id or bar code, the shop's favourite suppliers, the shop's delivery
 * addresses (edit, delete; the list itself is DataRoutes' user/addresses) and the price check of
 * a cart before the order screen. Data: State.suppliers, State.stockGoods, State.categories,
 * Account.favorites and Account.addresses. The area names of an address come from the app's own
 * area table (src/main/assets/provience_city_country), which is what SysAreaActivity shows.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class StockRoutes implements BackendServer.Area {

	/** Suppliers farther than this from the given location are not "nearby". */
	static final double NEARBY_KM = 50;
	/** Rows per page of the goods list (LoadStateDispatcher takes fewer than 20 as the last page). */
	static final int PAGE_SIZE = 20;
	/** Goods shown under a supplier's brand on the stock tab. */
	static final int BRAND_GOODS = 6;

	/** Per-reset counters of this area. */
	static final class Data {
		int nextFavorite = 301, nextAddress = 101;
	}

	private static Map<String, String> areaNames;

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/get_retail_nid_list", 1, this::nearby);
		web.route("{token}/get_goods_list_query_for_bussiness", 1, this::goodsList);
		web.route("get_goods_info", 0, this::goodsInfo);
		web.route("{token}/user/favorites/index", 0, this::favorites);
		web.route("{token}/user/favorite/{id}/add", 0, this::addFavorite);
		web.route("{token}/user/favorite/{id}/delete", 0, this::deleteFavorite);
		web.route("{token}/user/address/edit", 0, this::editAddress);
		web.route("{token}/user/address/{id}/delete", 0, this::deleteAddress);
		web.route("order_check_price_for_b2b", 0, this::checkPrices);
	}

	private static Data data(Call c) {
		return c.state.area("stock", Data::new);
	}

	// ---- suppliers

	/** lon, lat: the suppliers within NEARBY_KM, nearest first, with their brand goods (StockResponse). */
	private Object nearby(Call c) {
		Account a = c.account();
		double lon, lat;
		try {
			lon = Double.parseDouble(c.need("lon", "无法确定你的位置"));
			lat = Double.parseDouble(c.need("lat", "无法确定你的位置"));
		} catch (NumberFormatException e) {
			throw c.fail("无法确定你的位置");
		}
		List<JSONObject> near = new ArrayList<JSONObject>();
		final Map<JSONObject, Double> dist = new HashMap<JSONObject, Double>();
		for (Object o : c.state.suppliers) {
			JSONObject s = (JSONObject) o;
			if (s.get("lat") == null || s.get("lng") == null) {
				continue;
			}
			double d = km(lat, lon, s.getDoubleValue("lat"), s.getDoubleValue("lng"));
			if (d <= NEARBY_KM) {
				JSONObject r = supplier(c.state, a, s);
				JSONObject brand = new JSONObject(true);
				brand.put("brand_id", s.getString("retail_nid"));
				brand.put("brand_img", s.getString("brand_img"));
				brand.put("brand_order", String.valueOf(near.size() + 1));
				List<JSONObject> goods = goodsOf(c.state, Collections.singletonList(s.getString("retail_nid")));
				brand.put("goods_list", goods.subList(0, Math.min(BRAND_GOODS, goods.size())));
				r.put("brand_retail", brand);
				r.put("distance", String.valueOf(Math.round(d * 1000)));
				dist.put(r, d);
				near.add(r);
			}
		}
		Collections.sort(near, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				return Double.compare(dist.get(x), dist.get(y));
			}
		});
		StringBuilder sids = new StringBuilder();
		for (JSONObject r : near) {
			sids.append(sids.length() == 0 ? "" : ",").append(r.getString("retail_nid"));
		}
		JSONObject result = new JSONObject(true);
		result.put("sid", sids.length() == 0 ? "-1" : sids.toString());
		result.put("b2b_retails", near);
		return c.reply("", result);
	}

	/** A supplier as the shop sees it: store_id is its favourite id, "0" when not a favourite. */
	static JSONObject supplier(State state, Account a, JSONObject s) {
		JSONObject r = (JSONObject) s.clone();
		String fav = a.favorites.get(s.getString("retail_nid"));
		r.put("store_id", fav == null ? "0" : fav);
		return r;
	}

	static JSONObject supplierByNid(State state, String nid) {
		for (Object o : state.suppliers) {
			if (((JSONObject) o).getString("retail_nid").equals(nid)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static double km(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	// ---- goods

	private static List<JSONObject> goodsOf(State state, List<String> nids) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : state.stockGoods) {
			JSONObject g = (JSONObject) o;
			if (nids.contains(g.getString("retail_nid"))) {
				out.add((JSONObject) g.clone());
			}
		}
		return out;
	}

	/** The suppliers' goods item with this id, or null. */
	static JSONObject goodsById(State state, String id) {
		for (Object o : state.stockGoods) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/**
	 * sid (comma list of suppliers), tid (child category, 0 = all), pname (name contains), pcode
	 * (bar code), low / hig (sale price range; 0 = open end), p_order (1 dearest first, 2 cheapest
	 * first), page: {totalnum, contents} (StockGoodListResponse).
	 */
	private Object goodsList(Call c) {
		c.account();
		List<String> nids = Arrays.asList(c.p("sid", "").split(","));
		int tid = integer(c.p("tid"), 0), page = Math.max(1, integer(c.p("page"), 1));
		String name = c.p("pname", ""), code = c.p("pcode", "").trim();
		BigDecimal low = decimal(c.p("low")), hig = decimal(c.p("hig"));
		List<JSONObject> hits = new ArrayList<JSONObject>();
		for (JSONObject g : goodsOf(c.state, nids)) {
			BigDecimal price = g.getBigDecimal("sale_price");
			JSONObject cat = g.getJSONObject("goods_categories");
			if ((tid == 0 || (cat != null && cat.getIntValue("tid") == tid))
					&& (name.isEmpty() || g.getString("name").contains(name))
					&& (code.isEmpty() || code.equals(g.getString("bar_code")))
					&& price.compareTo(low) >= 0 && (hig.signum() == 0 || price.compareTo(hig) <= 0)) {
				hits.add(g);
			}
		}
		final boolean cheapFirst = integer(c.p("p_order"), 1) == 2;
		Collections.sort(hits, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				int d = x.getBigDecimal("sale_price").compareTo(y.getBigDecimal("sale_price"));
				return cheapFirst ? d : -d;
			}
		});
		int from = Math.min((page - 1) * PAGE_SIZE, hits.size());
		JSONObject result = new JSONObject(true);
		result.put("totalnum", hits.size());
		result.put("contents", hits.subList(from, Math.min(from + PAGE_SIZE, hits.size())));
		return c.reply("", result);
	}

	/** The goods item whose id or bar code is given (StockActivity sends it under a blank key). */
	private Object goodsInfo(Call c) {
		String key = c.p("", c.p("id", c.p("bar_code", ""))).trim();
		for (Object o : c.state.stockGoods) {
			JSONObject g = (JSONObject) o;
			if (!key.isEmpty() && (key.equals(g.getString("id")) || key.equals(g.getString("bar_code")))) {
				return c.reply("", g);
			}
		}
		throw c.fail("没有找到该商品");
	}

	/**
	 * listOrders = "goods id|cost|relation type," per cart line: each line's goods with its current
	 * price (StockOrderCheckResponse); fails when a goods item is gone or its price changed.
	 */
	private Object checkPrices(Call c) {
		String list = c.need("listOrders", "购物车是空的");
		JSONArray out = new JSONArray();
		for (String line : list.split(",")) {
			if (line.trim().isEmpty()) {
				continue;
			}
			String[] f = line.split("\\|");
			JSONObject g = goodsById(c.state, f[0]);
			if (g == null) {
				throw c.fail("有商品已下架，请重新选择");
			}
			BigDecimal price = g.getBigDecimal("sale_price");
			if (f.length < 2 || decimal(f[1]).compareTo(price) != 0) {
				throw c.fail("“" + g.getString("name") + "”的价格已变为" + price.toPlainString() + "元，请重新加入");
			}
			JSONObject p = new JSONObject(true);
			p.put("goodsId", f[0]);
			p.put("price", price);
			p.put("gstatus", 1);
			out.add(p);
		}
		if (out.isEmpty()) {
			throw c.fail("购物车是空的");
		}
		return c.reply("", out);
	}

	// ---- favourites

	/** page, limit: the favourite suppliers, newest first ({stores_list: RetailModel, total}). */
	private Object favorites(Call c) {
		Account a = c.account();
		int page = Math.max(1, integer(c.p("page"), 1)), limit = Math.max(1, integer(c.p("limit"), 20));
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (Map.Entry<String, String> f : a.favorites.entrySet()) {
			JSONObject s = supplierByNid(c.state, f.getKey());
			if (s == null) {
				continue;
			}
			JSONObject m = new JSONObject(true);
			m.put("id", f.getValue());
			m.put("sid", f.getKey());
			m.put("name", s.getString("retail_name"));
			m.put("rating", s.getInteger("rating"));
			m.put("img_url", s.getString("img_url"));
			m.put("address", s.getJSONObject("address"));
			all.add(0, m);
		}
		int from = Math.min((page - 1) * limit, all.size());
		JSONObject result = new JSONObject(true);
		result.put("stores_list", all.subList(from, Math.min(from + limit, all.size())));
		result.put("total", all.size());
		return c.reply("", result);
	}

	/** {id}: the supplier's retail_nid; result.id the favourite id (CollectRetailResponse). */
	private Object addFavorite(Call c) {
		Account a = c.account();
		String nid = c.var("id");
		if (supplierByNid(c.state, nid) == null) {
			throw c.fail("经销商不存在");
		}
		String id = a.favorites.get(nid);
		if (id == null) {
			id = String.valueOf(data(c).nextFavorite++);
			a.favorites.put(nid, id);
		}
		JSONObject r = new JSONObject();
		r.put("id", id);
		return c.reply("收藏成功", r);
	}

	/** {id}: the favourite id (StockRetail.store_id / RetailModel.id). */
	private Object deleteFavorite(Call c) {
		Account a = c.account();
		for (Iterator<Map.Entry<String, String>> it = a.favorites.entrySet().iterator(); it.hasNext();) {
			if (it.next().getValue().equals(c.var("id"))) {
				it.remove();
				return c.reply("已取消收藏", null);
			}
		}
		throw c.fail("该经销商不在收藏中");
	}

	// ---- addresses

	/**
	 * address_id (absent: a new address), province, city, county (area ids), full_name, phone,
	 * detail, is_default "1"/"0". The result (LogisticsAddressResponse) gives the area ids, the
	 * coordinates and the postcode the backend found for the address.
	 */
	private Object editAddress(Call c) {
		Account a = c.account();
		String name = c.need("full_name", "请输入收货人姓名");
		String phone = c.need("phone", "请输入联系电话");
		String province = c.need("province", "请选择所在地区"), city = c.need("city", "请选择所在地区"),
				county = c.need("county", "请选择所在地区");
		String detail = c.need("detail", "请输入详细地址");
		String id = c.p("address_id", "");
		JSONObject addr = null;
		if (!id.isEmpty()) {
			addr = addressById(a, id);
			if (addr == null) {
				throw c.fail("地址不存在");
			}
		}
		Map<String, String> names = areaNames();
		if (names.get(province) == null || names.get(city) == null || names.get(county) == null) {
			throw c.fail("所在地区有误，请重新选择");
		}
		if (addr == null) {
			addr = new JSONObject(true);
			addr.put("address_id", String.valueOf(data(c).nextAddress++));
			a.addresses.add(addr);
		}
		// Coordinates: another address of the shop in the same county, else the shop's own position.
		Double lat = null, lng = null;
		String postcode = addr.getString("postcode");
		for (JSONObject o : a.addresses) {
			if (o != addr && county.equals(o.getString("county_id")) && o.get("lat") != null) {
				lat = o.getDouble("lat");
				lng = o.getDouble("lng");
				postcode = postcode == null || postcode.isEmpty() ? o.getString("postcode") : postcode;
			}
		}
		JSONObject geo = a.profile.getJSONObject("baidugeo");
		if (lat == null && geo != null && !geo.getString("lat").isEmpty()) {
			lat = Double.valueOf(geo.getString("lat"));
			lng = Double.valueOf(geo.getString("lon"));
		}
		boolean isDefault = "1".equals(c.p("is_default"));
		if (isDefault) {
			for (JSONObject o : a.addresses) {
				o.put("is_default", "0");
			}
		}
		addr.put("full_name", name);
		addr.put("phone", phone);
		addr.put("detail", detail);
		addr.put("postcode", postcode == null ? "" : postcode);
		addr.put("is_default", isDefault ? "1" : "0");
		addr.put("province_id", province);
		addr.put("province_name", names.get(province));
		addr.put("city_id", city);
		addr.put("city_name", names.get(city));
		addr.put("county_id", county);
		addr.put("county_name", names.get(county));
		addr.put("lat", lat);
		addr.put("lng", lng);
		JSONObject r = new JSONObject(true);
		r.put("detail", detail);
		r.put("province", province);
		r.put("city", city);
		r.put("county", county);
		r.put("full_name", name);
		r.put("phone", phone);
		r.put("postcode", addr.getString("postcode"));
		r.put("lat", lat);
		r.put("lng", lng);
		r.put("is_default", isDefault ? 1 : 0);
		return c.reply("保存成功", r);
	}

	private Object deleteAddress(Call c) {
		Account a = c.account();
		JSONObject addr = addressById(a, c.var("id"));
		if (addr == null) {
			throw c.fail("地址不存在");
		}
		a.addresses.remove(addr);
		return c.reply("删除成功", null);
	}

	private static JSONObject addressById(Account a, String id) {
		for (JSONObject o : a.addresses) {
			if (id.equals(o.getString("address_id"))) {
				return o;
			}
		}
		return null;
	}

	/** Area id to name, from the app's area table. */
	static synchronized Map<String, String> areaNames() {
		if (areaNames == null) {
			Map<String, String> m = new HashMap<String, String>();
			Path p = Paths.get(System.getProperty("backend.areas", "src/main/assets/provience_city_country"));
			try {
				JSONObject root = JSON.parseObject(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
				for (Object po : root.getJSONObject("result").getJSONArray("province_array")) {
					JSONObject pr = (JSONObject) po;
					m.put(pr.getString("province_id"), pr.getString("province_name"));
					for (Object co : pr.getJSONArray("city_array")) {
						JSONObject ci = (JSONObject) co;
						m.put(ci.getString("city_id"), ci.getString("city_name"));
						for (Object ro : ci.getJSONArray("region")) {
							JSONObject re = (JSONObject) ro;
							m.put(re.getString("region_id"), re.getString("region_name"));
						}
					}
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("stub backend: no area table at " + p + ": " + e);
			}
			areaNames = m;
		}
		return areaNames;
	}

	// ---- parsing

	private static int integer(String s, int def) {
		try {
			return s == null || s.trim().isEmpty() ? def : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static BigDecimal decimal(String s) {
		try {
			return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}
}
