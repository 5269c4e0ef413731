/*
 * Holds the user's delivery addresses and caches them as JSON under the key "address_list" in the
 * app's AxCache. getUserAddressListResult parses the cached string into a new object on each call.
 * setUserAddressListResult overwrites that string, and clearUserAddressListResult removes it.
 * Changes to a returned object are kept only after it is passed back to the setter.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 用户收货地址返回对象
 */
public class UserAddressListResponse extends BaseResponse{

	private static final long serialVersionUID = -99601583892157610L;
	/** 结果列表 */
	public UserAddressListResult result;
	
	public static UserAddressListResult getUserAddressListResult() {
		UserAddressListResult result = null;
		// With no cached string, an empty result is returned instead of null; its contents list is
		// still null.
		String str = GarteViaApp.getInstance().getAxCache().getAsString("address_list");
		if(str != null){
			result = JSON.parseObject(str, UserAddressListResult.class);
		}else{
			result = new UserAddressListResult();
		}
		return result;
	}
	
	public static void setUserAddressListResult(UserAddressListResult result) {
		// Serializes the whole result, replacing any earlier cached list.
		String str = JSON.toJSON(result).toString();
		GarteViaApp.getInstance().getAxCache().put("address_list",str);
	}
	
	public static void clearUserAddressListResult() {
		GarteViaApp.getInstance().getAxCache().remove("address_list");
	}

	/**
	 * 收货地址
	 */
	public static class UserAddress implements Serializable {

		private static final long serialVersionUID = 1134996884438693195L;
		/**
		 * 收货地址ID
		 */
		public String address_id;
		/**
		 * 收货人全名
		 */
		public String full_name;
		/**
		 * 收货地址详细地址
		 */
		public String detail;
		/**
		 * 收货手机
		 */
		public String phone;
		/**
		 * 邮编
		 */
		public String postcode;
		/**
		 * 是否默认收货地址
		 */
		public String is_default;
		/**
		 * 省份Id
		 */
		public String province_id;
		/**
		 * 省份名
		 */
		public String province_name;
		/**
		 * 城市id
		 */
		public String city_id;
		/**
		 * 城市名
		 */
		public String city_name;
		/**
		 * 地域id
		 */
		public String county_id;
		/**
		 * 地域名
		 */
		public String county_name;
		/**
		 * 收货地址纬度
		 */
		public Double lat;
		/**
		 * 收货地址经度
		 */
		public Double lng;
		/**
		 * 当前收货地址是否被选中
		 */
		private boolean isSelected = false;


		/**
		 * Selection state starts false and is kept only on this object, for marking the chosen
		 * address.
		 */
		public boolean isSelected() {
			return isSelected;
		}

		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}

	}

	/**
	 * 用户收货地址返回对象
	 */
	public static class UserAddressListResult implements Serializable{

		/**
		 * contents holds the addresses in the order the JSON supplied them.
		 */
		private static final long serialVersionUID = 1513999266551161889L;
		/** 结果列表 */
		public List<UserAddress> contents;
		
	}
}
