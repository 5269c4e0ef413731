/*
 * Holds a server reply with the details of one stock order. It carries buyer and shop contact
 * fields, money amounts as Double, integer status and pay codes, and the list of ordered products.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockOrderDetailResponse extends BaseResponse {

	private static final long serialVersionUID = -8475410524852048905L;

	public StockOrder result;
	
	/**
	 * One ordered line, with its cost and quantity num kept apart, two picture fields, and a
	 * goods_box_amt count.
	 */
	public static class StockProducts implements Serializable {
		
		private static final long serialVersionUID = 3599429893126826319L;
		
		public Double cost;
		public String relation_id;
		public String relation_type;
		public String description;
		public String title;
		public Integer num;
		public String picture;
		public String picture_big;
		public Integer goods_box_amt;
	}
	
	/**
	 * order_status, pay_type and transfer_status are integer codes. StockOrderListResponse has
	 * label converters for fields of the same names.
	 */
	public static class StockOrder implements Serializable {
		
		private static final long serialVersionUID = -1963560851591858864L;

		public String address;
		public Double amount;
		public Double goods_cost;
		public String id;
		public String mobile;
		public Integer order_status;
		public String order_time;
		public Integer pay_type;
		public String phone;
		public List<StockProducts> products;
		public String retail_mobile;
		public String shop_name;
		public Double shopping_fee;
		public String sid;
		public Double total_cost;
		public Integer transfer_status;
		public String uid;
		
		public String user_name;
		
	}

	
}
