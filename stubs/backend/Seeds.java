/*
 * Stand-in for the shop backend's database contents at start: one shop account that can log in
 * out of the box, its profile and delivery address, and the reference tables (banks, stock
 * categories, goods units and types, stock suppliers).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

public final class Seeds {

	/** The seeded shop's login. */
	public static final String USERNAME = "shop001", PASSWORD = "123456", MOBILE = "13800138000";
	public static final String UID = "10001", TOKEN = "seedtoken10001";

	/** A 1x1 PNG, the seeded shop's picture. */
	private static final byte[] LOGO = Base64.getDecoder()
			.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	private Seeds() {
	}

	static void fill(State s) {
		String logo = "http://app.retail.example/files/" + s.putBlob(new Call.Upload("picture", "logo.png", "image/png", LOGO));

		Account a = s.newAccount(USERNAME, PASSWORD, MOBILE);
		a.auto_token = TOKEN;
		a.name = "示例小店";
		a.picture = logo;
		a.profile = JSON.parseObject("{tid:'1',title:'示例小店',real_title:'示例小店',owner_name:'张三',"
				+ "telephone:'010-12345678',mobile:'" + MOBILE + "',business_area:'60',business_age:'3',"
				+ "speach:'欢迎光临',detail:'日用百货、饮料零食',zip_code:'100020',hours:'08:00-22:00',"
				+ "delivery_instruction:'3公里内送货上门',delivery_limit:3.0,can_use_quan:1,is_send:1,night_delivery:0,"
				+ "flagship:0,status:1,img_url:'" + logo + "',events:[],"
				+ "address:{province:'110000',city:'110100',county:'110105',detail:'示例路1号'},"
				+ "baidugeo:{lon:'116.404',lat:'39.915',geo_type:'baidu'}}");
		ChatRoutes.seed(a);
		GoodsRoutes.seed(a);
		a.balance = 1280.5;
		a.bankCard = JSON.parseObject("{finance_bank:'中国工商银行',finance_bank_code:'ICBC',finance_bank_name:'张三',"
				+ "finance_bank_account:'6222021234567890',finance_bank_open:'北京市',logo:''}");
		a.balanceEntries.add(JSON.parseObject("{radid:'1',type:'进账',amount:1280.5,amount_type:'1',amount_name:'订单收入',"
				+ "status:'1',note:'',created_time:'2026-12-01 10:00:00'}"));
		a.addresses.add(JSON.parseObject("{address_id:'1',full_name:'张三',phone:'" + MOBILE + "',detail:'示例路1号',"
				+ "postcode:'100020',is_default:'1',province_id:'110000',province_name:'北京市',city_id:'110100',"
				+ "city_name:'北京市',county_id:'110105',county_name:'朝阳区',lat:39.915,lng:116.404}"));

		// Ordered by initial, as the bank list's side bar takes it
		s.banks.addAll(JSON.parseArray("[{code:'ICBC',hot:1,initial:'G',logo:'',name:'中国工商银行'},"
				+ "{code:'CCB',hot:1,initial:'J',logo:'',name:'中国建设银行'},{code:'COMM',hot:0,initial:'J',logo:'',name:'交通银行'},"
				+ "{code:'ABC',hot:1,initial:'N',logo:'',name:'中国农业银行'},{code:'BOC',hot:1,initial:'Z',logo:'',name:'中国银行'},"
				+ "{code:'CMB',hot:0,initial:'Z',logo:'',name:'招商银行'}]"));

		String prices = "price_array:[{low:0,hig:0},{low:0,hig:50},{low:50,hig:100},{low:100,hig:0}]";
		s.categories.addAll(JSON.parseArray("[{categories_tid:1,categories_name:'酒水饮料',icon:'',goods_type_tids:["
				+ "{tid:101,name:'饮料'," + prices + "},{tid:102,name:'酒类'," + prices + "}]},"
				+ "{categories_tid:2,categories_name:'休闲食品',icon:'',goods_type_tids:["
				+ "{tid:201,name:'饼干糕点'," + prices + "},{tid:202,name:'糖果巧克力'," + prices + "}]},"
				+ "{categories_tid:3,categories_name:'日用百货',icon:'',goods_type_tids:["
				+ "{tid:301,name:'清洁用品'," + prices + "},{tid:302,name:'个人护理'," + prices + "}]}]"));

		s.unitTypes = JSON.parseObject("{goods_danwei:[{tid:'1',name:'个'},{tid:'2',name:'瓶'},{tid:'3',name:'盒'},"
				+ "{tid:'4',name:'袋'},{tid:'5',name:'箱'},{tid:'6',name:'斤'}],"
				+ "goods_multi_type:[{tid:'1',name:'食品饮料',list:[{tid:'11',name:'饮料'},{tid:'12',name:'零食'}]},"
				+ "{tid:'2',name:'日用百货',list:[{tid:'21',name:'清洁用品'},{tid:'22',name:'个人护理'}]},"
				+ "{tid:'3',name:'生鲜果蔬',list:[{tid:'31',name:'水果'},{tid:'32',name:'蔬菜'}]}],"
				+ "retail_type:[{tid:'1',name:'便利店'},{tid:'2',name:'超市'},{tid:'3',name:'水果店'}],report:''}");

		s.suppliers.addAll(JSON.parseArray("[{retail_nid:'2001',retail_name:'示例批发一号仓',img_url:'',rating:5,"
				+ "service_rank:5,quality_rank:5,shipping_rank:5,shipping_fee:10.0,order_free_shipping:200.0,if_control_stock:'0',"
				+ "lat:39.93,lng:116.45,brand_img:'',"
				+ "address:{province:'北京市',city:'北京市',county:'朝阳区',detail:'仓储路8号'}},"
				+ "{retail_nid:'2002',retail_name:'示例批发二号仓',img_url:'',rating:4,service_rank:4,quality_rank:5,"
				+ "shipping_rank:4,shipping_fee:8.0,order_free_shipping:150.0,if_control_stock:'1',lat:39.86,lng:116.29,brand_img:'',"
				+ "address:{province:'北京市',city:'北京市',county:'丰台区',detail:'物流园3号'}},"
				+ "{retail_nid:'2003',retail_name:'示例批发杭州仓',img_url:'',rating:4,service_rank:4,quality_rank:4,"
				+ "shipping_rank:5,shipping_fee:6.0,order_free_shipping:100.0,if_control_stock:'0',lat:30.28,lng:120.16,brand_img:'',"
				+ "address:{province:'浙江省',city:'杭州市',county:'西湖区',detail:'文三路99号'}}]"));

		// Goods of the stock suppliers (tid: the child categories above; bar_code EAN-13)
		String[][] goods = { { "5001", "2001", "矿泉水550ml", "101", "饮料", "1.5", "1.2", "瓶", "6901234500011" },
				{ "5002", "2001", "苏打饼干", "201", "饼干糕点", "7.5", "6.0", "袋", "6901234500028" },
				{ "5003", "2001", "红星二锅头500ml", "102", "酒类", "25.0", "19.8", "瓶", "6901234500035" },
				{ "5004", "2001", "洗衣液2kg", "301", "清洁用品", "72.0", "59.0", "瓶", "6901234500042" },
				{ "5005", "2002", "橙汁1L", "101", "饮料", "12.0", "9.5", "瓶", "6901234500059" },
				{ "5006", "2002", "牛奶巧克力", "202", "糖果巧克力", "15.0", "11.0", "盒", "6901234500066" },
				{ "5007", "2002", "洗发水750ml", "302", "个人护理", "128.0", "108.0", "瓶", "6901234500073" },
				{ "5008", "2003", "龙井茶饮料", "101", "饮料", "5.0", "3.8", "瓶", "6901234500080" },
				{ "5009", "2003", "桃酥", "201", "饼干糕点", "18.0", "14.5", "盒", "6901234500097" },
				{ "5010", "2003", "黄酒500ml", "102", "酒类", "68.0", "56.0", "瓶", "6901234500103" } };
		for (String[] g : goods) {
			JSONObject o = new JSONObject(true);
			o.put("id", g[0]);
			o.put("retail_nid", g[1]);
			for (Object r : s.suppliers) {
				if (g[1].equals(((JSONObject) r).getString("retail_nid"))) {
					o.put("retail_title", ((JSONObject) r).getString("retail_name"));
				}
			}
			o.put("name", g[2]);
			o.put("picture", "");
			o.put("picture_big", "");
			o.put("goods_categories", JSON.parseObject("{tid:" + g[3] + ",name:'" + g[4] + "'}"));
			o.put("price", new java.math.BigDecimal(g[5]));
			o.put("sale_price", new java.math.BigDecimal(g[6]));
			o.put("danwei", JSON.parseObject("{name:'" + g[7] + "'}"));
			o.put("relation_type", 2);
			o.put("body", g[2] + "，整箱批发，次日送达");
			o.put("bar_code", g[8]);
			s.stockGoods.add(o);
		}
	}

	/** A new shop's profile: offline, nothing filled in but the mobile. */
	static JSONObject emptyProfile(String mobile) {
		JSONObject p = JSON.parseObject("{tid:'',title:'',real_title:'',owner_name:'',telephone:'',business_area:'',"
				+ "business_age:'',speach:'',detail:'',zip_code:'',hours:'',delivery_instruction:'',can_use_quan:0,"
				+ "is_send:0,night_delivery:0,flagship:0,status:0,img_url:'',events:[],"
				+ "address:{province:'',city:'',county:'',detail:''},baidugeo:{lon:'',lat:''}}");
		p.put("mobile", mobile);
		return p;
	}
}
