/*
 * Stand-in for the shop backend's shared-data endpoints that QGData (app/data, missing) loads at
 * start: bank list, stock categories, goods units and types, stock supplier info, the shop's
 * delivery addresses, and the install (GDT) report. QGData's URLs are not in the code; these are
 * the ones this stand-in serves (any host, any prefix):
 *   .../sys_bank_query, .../sys_categories_query, .../get_goods_type_danwei,
 *   .../{token}/get_retail_nid_info?nid=a,b, .../{token}/user/addresses, .../send_gdt
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

final class DataRoutes implements BackendServer.Area {

	@Override
	public void register(Router web, Router chat) {
		// BankResponse: result = the bank array as JSON text
		web.route("sys_bank_query", 0, c -> c.reply("", c.state.banks.toJSONString()));
		// CategoryResponse: result = JSON text {"categories":[groups]} (StockCategoryActivity.showCategories)
		web.route("sys_categories_query", 0, c -> {
			JSONObject r = new JSONObject();
			r.put("categories", c.state.categories);
			return c.reply("", r.toJSONString());
		});
		web.route("get_goods_type_danwei", 0, c -> c.reply("", c.state.unitTypes));
		web.route("{token}/get_retail_nid_info", 1, this::suppliers);
		web.route("{token}/user/addresses", 0, c -> {
			JSONObject r = new JSONObject();
			r.put("contents", c.account().addresses);
			return c.reply("", r);
		});
		web.route("send_gdt", 0, c -> {
			JSONObject r = new JSONObject(true);
			r.put("atype", c.p("atype"));
			r.put("app_type", c.p("app_type"));
			r.put("imei", c.need("imei", "缺少设备号"));
			c.state.gdtReports.add(r);
			return c.reply("", null);
		});
	}

	/**
	 * nid (or the empty key StockActivity sends) = comma-separated retail_nids: those suppliers
	 * (StockNidGetRetailResponse), store_id = the shop's favourite id for each, or "0".
	 */
	private Object suppliers(Call c) {
		Account a = c.account();
		List<String> nids = Arrays.asList(c.p("nid", c.p("", "")).split(","));
		JSONArray out = new JSONArray();
		for (Object o : c.state.suppliers) {
			JSONObject s = (JSONObject) ((JSONObject) o).clone();
			if (nids.contains(s.getString("retail_nid"))) {
				String fav = a.favorites.get(s.getString("retail_nid"));
				s.put("store_id", fav == null ? "0" : fav);
				out.add(s);
			}
		}
		return c.reply("", out);
	}
}
