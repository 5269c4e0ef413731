/*
 * Holds a server reply with a list of coupons and the integer codes for coupon list states, plus a
 * client-side selection flag on each coupon.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockCouponListResponse extends BaseResponse {
	private static final long serialVersionUID = 4890586337139711790L;

	/**
	 * The list state codes are 1, 2, 3 and 5, and no constant uses 4.
	 */
	public static final int Status_List_Unuse = 1;
	
	public static final int Status_List_Used = 2;
	
	public static final int Status_List_LoseEfficacy = 3;
	
	public static final int Status_List_NotYet = 5;

	public static class Coupon implements Serializable {

		private static final long serialVersionUID = -505995496491316398L;

		public String type;
		public String title;
		public String note;
		public String tip;
		public Integer status;
		public String amount_limit;
		public Double amount;
		public Long created_time;
		public Long kaishi_time;
		public Long daoqi_time;
		public String retail_name;
		public String used_order_id;
		/**
		 * Defaults to 0 rather than null, so it reads 0 when the reply omits this field.
		 */
		public Long used_time = 0l;
		public String uid;
		public String from_id;
		public String from_event;
		public String code;
		/**
		 * Client-side selection mark with accessors, false for each new coupon until setSelected
		 * changes it.
		 */
		private boolean isSelected=false;
		public boolean isSelected() {
			return isSelected;
		}
		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
		
	}

	public String message;
	public String status;
	public List<Coupon> result;

}
