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
				+ "address:{province:'北京市',city:'北京市',county:'朝阳区',detail:'示例路1号'},"
				+ "baidugeo:{lon:'116.404',lat:'39.915',geo_type:'baidu'}}");
		a.addresses.add(JSON.parseObject("{address_id:'1',full_name:'张三',phone:'" + MOBILE + "',detail:'示例路1号',"
				+ "postcode:'100020',is_default:'1',province_id:'110000',province_name:'北京市',city_id:'110100',"
				+ "city_name:'北京市',county_id:'110105',county_name:'朝阳区',lat:39.915,lng:116.404}"));

		s.banks.addAll(JSON.parseArray("[{code:'ICBC',hot:1,initial:'G',logo:'',name:'中国工商银行'},"
				+ "{code:'ABC',hot:1,initial:'N',logo:'',name:'中国农业银行'},{code:'BOC',hot:1,initial:'Z',logo:'',name:'中国银行'},"
				+ "{code:'CCB',hot:1,initial:'J',logo:'',name:'中国建设银行'},{code:'COMM',hot:0,initial:'J',logo:'',name:'交通银行'},"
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
				+ "address:{province:'北京市',city:'北京市',county:'朝阳区',detail:'仓储路8号'}},"
				+ "{retail_nid:'2002',retail_name:'示例批发二号仓',img_url:'',rating:4,service_rank:4,quality_rank:5,"
				+ "shipping_rank:4,shipping_fee:8.0,order_free_shipping:150.0,if_control_stock:'1',"
				+ "address:{province:'北京市',city:'北京市',county:'丰台区',detail:'物流园3号'}}]"));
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
