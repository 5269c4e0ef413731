/*
 * One promotion: id, name, prices, detail, stock, time window, server time, sold count and
 * pictures. Every field is a string, so numeric checks must parse it first.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class PromotionListResponse$Promotion implements Serializable {
	private static final long serialVersionUID = 4902082267672634370L;
	public String promotion_id; 

	public String name;

	public String original_price; 

	public String price;

	public String detail; 

	public String stock;//库存

	public String start_time; 

	public String end_time; 

	public String server_time; 

	public String saled_number; 

	public String pictures; 
}
