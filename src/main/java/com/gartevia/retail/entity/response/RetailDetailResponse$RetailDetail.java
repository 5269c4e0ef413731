/*
 * Shop profile with contact details, address, geodata, promotion events, delivery limit and
 * several integer status flags.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class RetailDetailResponse$RetailDetail implements Serializable {
	private static final long serialVersionUID = 3775447319710293456L;
	public String tid;

	public String telephone;

	public String business_area;

	/**
	 * The integer flags are primitives, so they read 0 when never set; delivery_limit is a boxed
	 * Double and may be null.
	 */
	public int status;

	public String speach;

	public String mobile;

	public String business_age;

	public int can_use_quan;

	public RetailDetailResponse$Address address;

	public String real_title;

	public String delivery_instruction;

	/**
	 * getCurrentMSEvent copies this list through the ArrayList constructor, so it must be
	 * non-null.
	 */
	public List<RetailDetailResponse$Event> events;

	public RetailDetailResponse$Baidugeo baidugeo;

	public Double delivery_limit;

	public int flagship;

	public String detail;

	public String title;

	public String zip_code;

	public String owner_name;
	
	public int is_send;
	
	public int night_delivery;
	
	public int qiandao;
	
	public String img_url;
	
	public int goods_num_status;
	
	public int base_info_status;
	
	public String hours;
}
