/*
 * Caches the warehouse list as a JSON string under the key "stock_list_cache" in the app's AxCache
 * and answers per-retailer questions from it. Each read parses the cached string with fastjson
 * into a new StockResponse, so changes persist only after setStockResponse or setStockRetail
 * writes them back. Lookups by retail_nid search the cached b2b_retails list first and then the
 * list held by StockNidGetRetailResponse. setStockRetail and clearStockResponse update that second
 * store as well.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.CategoryModel;
import com.gartevia.retail.entity.model.GoodModel;
import com.gartevia.retail.entity.model.RetailModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 带货仓列表返回对象
 */
public class StockResponse extends BaseResponse {

	private static final long serialVersionUID = 8383359170861636088L;
	
	public StockResult result;
	
	/**
	 * 获取带货仓返回对象
	 */
	public static StockResponse getStockResponse() {
		// With nothing cached, a response holding an empty StockResult is returned rather than
		// null, so callers can read result directly; its b2b_retails is still null.
		String str = GarteViaApp.getInstance().getAxCache().getAsString("stock_list_cache");
		StockResponse response =  null;
		if(str != null){
			response = JSON.parseObject(str, StockResponse.class);
		}else{
			response = new StockResponse();
			response.result = new StockResult();
		}
		return response;
	}
	
	/**
	 * 设置带货仓返回对象
	 */
	public static void setStockResponse(StockResponse response) {
		String str = JSON.toJSON(response).toString();
		GarteViaApp.getInstance().getAxCache().put("stock_list_cache",str);
	}
	/**
	 * 根据id获取参考仓
	 */
	public static StockRetail getStockRetailBySid(String retailNid) {
		// Entries are matched with retail_nid.equals, so every entry in either list needs a
		// non-null retail_nid.
		List<StockRetail> temp = getStockResponse().result.b2b_retails;
		StockRetail global = null;
		if (temp != null) {
			for (StockRetail retail : temp) {
				if (retail.retail_nid.equals(retailNid)) {
					global = retail;
					break;
				}
			}
		}
		// The second list is used only when the first has no match; otherwise the next loop
		// rescans the first list and lands on the same entry. With no match in either list, null
		// is returned.
		if (global == null) {
			temp = StockNidGetRetailResponse.getStockNidGetRetailResponse().result;
		}		
		StockRetail retail = global;
		if (temp != null) {
			for (StockRetail r : temp) {
				if (r.retail_nid.equals(retailNid)) {
					retail = r;
					break;
				}
			}
		}
		
		return retail;
	}
	
	/**
	 * 当前店铺中是否达到包邮金额
	 */
	public static boolean isAgreeOrderFreeShipping(String retailNid, Double amount){
		// True once amount reaches the retailer's order_free_shipping; e.g. 100.0 against 99.0
		// gives 1.0 >= 0, true, while 98.0 gives -1.0, false. Entries without a threshold never
		// qualify, and amount must be non-null because it is unboxed.
		boolean value = false;
		List<StockRetail> temp = null;
		StockResponse response = StockResponse.getStockResponse();
		if(response != null){
			StockResult result = response.result;
			if(result != null){
				temp = result.b2b_retails;
			}
		}
		if (temp != null) {
			for (StockRetail retail : temp) {
				if (retail.retail_nid.equals(retailNid)) {//根据商铺ID查询
					if (retail.order_free_shipping != null) {
						if (amount - retail.order_free_shipping >= 0) {
							value = true;
							break;
						}
					}
				}
			}
		}
		// If the first list gave no true, the StockNidGetRetailResponse list is checked the same
		// way.
		if(!value){
			StockNidGetRetailResponse response2 = StockNidGetRetailResponse.getStockNidGetRetailResponse();
			if(response2 != null){
				temp = response2.result;
			}
		}
		if (temp != null) {
			for (StockRetail retail : temp) {
				if (retail.retail_nid.equals(retailNid)) {//根据商铺ID查询
					if (retail.order_free_shipping != null) {
						if (amount - retail.order_free_shipping >= 0) {
							value = true;
							break;
						}
					}
				}
			}
		}
		return value;
	}
	
	/**
	 * 当前商店距包邮金额的差额，未找到时返回-1
	 */
	public static Double notAgreeOrderFreeShipping(String retailNid, Double amount) {
		// -1.0 means "not found"; otherwise the result is threshold minus amount, e.g. 99.0 - 80.0
		// = 19.0, and a negative value means the threshold is already passed.
		Double value = -1.0;
		List<StockRetail> temp = null;
		StockResponse response = StockResponse.getStockResponse();
		StockResult result = response.result;
		if(result != null){
			temp = result.b2b_retails;
		}
		if (temp != null) {
			for (StockRetail retail : temp) {
				if (retail.retail_nid.equals(retailNid)) {
					if (retail.order_free_shipping != null) {
						value = retail.order_free_shipping - amount;
						break;
					}
				}
			}
		}
		// The second list is searched only while value is still -1.0; after a first-list match the
		// next loop recomputes the same value.
		if (value == -1.0) {
			temp = StockNidGetRetailResponse.getStockNidGetRetailResponse().result;
		}
		if (temp != null) {
			for (StockRetail retail : temp) {
				if (retail.retail_nid.equals(retailNid)) {
					if (retail.order_free_shipping != null) {
						value = retail.order_free_shipping - amount;
						break;
					}
				}
			}
		}
		
		return value;
	}
	
	/**
	 * 设置带货仓N记入缓存
	 */
	public static void setStockRetail(StockRetail stockRetail) {
		// Only store_id is copied onto the first cached entry with the same retail_nid. The list
		// is written back before the second store is updated.
		StockResponse sResponse = getStockResponse();
		if (sResponse.result.b2b_retails != null) {
			for (int i=0; i<sResponse.result.b2b_retails.size(); i++) {
				if (stockRetail.retail_nid.equals(sResponse.result.b2b_retails.get(i).retail_nid)) {
					sResponse.result.b2b_retails.get(i).store_id = stockRetail.store_id;
					break;
				}
			}
		}
		
		String str = JSON.toJSON(sResponse).toString();
		GarteViaApp.getInstance().getAxCache().put("stock_list_cache",str);
		StockNidGetRetailResponse.setStockRetail(stockRetail);
	}
	
	/**
	 * 清除带货仓缓存返回对象
	 */
	public static void clearStockResponse() {
		GarteViaApp.getInstance().getAxCache().remove("stock_list_cache");
		StockNidGetRetailResponse.clearStockNidGetRetail();
	}

	public static class BrandRetail implements Serializable{
		
		private static final long serialVersionUID = 7499975520462781782L;
		/**
		 * 品牌Id
		 */
		public String brand_id;
		/**
		 * 品牌图片
		 */
		public String brand_img;
		/**
		 * 品牌展示顺序
		 */
		public String brand_order;
		/**
		 * 商品列表
		 */
		public List<StockGood> goods_list;

	}

	public static class StockGood implements Serializable{

		private static final long serialVersionUID = 7499975520462781782L;
		/**
		 * 商品ID
		 */
		public String id;
		/**
		 * 商品名
		 */
		public String name;
		/**
		 * 商品图片
		 */
		public String picture;
		/**
		 * 商品大图
		 */
		public String picture_big;
		/**
		 * 商品价格
		 */
		public BigDecimal price;
		/**
		 * 优惠价
		 */
		public BigDecimal sale_price;
		/**
		 * 所属类别
		 */
		public CategoryModel goods_categories;
		
		public GoodModel.Danwei danwei;
		/**
		 * 关系类型
		 */
		public Integer relation_type;
		/**
		 * 商品描述
		 */
		public String body;
		/**
		 * 条形码
		 */
		public String bar_code;
		/**
		 * 商品所属零售商ID号
		 */
		public String retail_nid;
		
		public String retail_title;
	}

	/**
	 * b2b_retails is the first list that the lookups above search.
	 */
	public static class StockResult implements Serializable{

		private static final long serialVersionUID = 3775447319710293456L;
		/**
		 * 零售商列表
		 */
		public List<StockRetail> b2b_retails;
		
		public String sid;
	}

	/**
	 * One retailer, keyed by retail_nid; order_free_shipping feeds the free-shipping checks and
	 * store_id is what setStockRetail updates.
	 */
	public static class StockRetail implements Serializable{

		private static final long serialVersionUID = 7499975520462781782L;
		/**
		 * 品牌信息
		 */
		public BrandRetail brand_retail;
		/**
		 * 图片地址
		 */
		public String img_url;
		/**
		 * 零售商id
		 */
		public String retail_nid;
		/**
		 * 零售商名称
		 */
		public String retail_name;
		/**
		 * 评分
		 */
		public Integer rating;
		/**
		 * 服务等级
		 */
		public Integer service_rank;
		/**
		 * 质量等级
		 */
		public Integer quality_rank;
		/**
		 * 配送等级
		 */
		public Integer shipping_rank;
		/**
		 * 店铺id
		 */
		public String store_id;
		/**
		 * 配送费
		 **/
		public Double shipping_fee;
		/**
		 * 包邮价
		 */
		public Double order_free_shipping;
		/**
		 * 仓信息
		 */
		public RetailModel.RetailAddress address;
		/**
		 * 是否启用控库存
		 */
		public String if_control_stock;

	}

}
