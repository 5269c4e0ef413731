/*
 * Summary row for one order in a list: ids, status codes, buyer contact, times, money fields,
 * payment type and its product lines.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse$OrderList implements Serializable {
	  private static final long serialVersionUID = -1L;
	public String id;

	public String uid;

	public Integer order_status;

	public Integer transfer_status;

	public String address;

	public String user_name;

	public String phone;

	public String delivery_time;

	/**
	 * countOrderTime in OrderListResponse expects a string like this to hold whole seconds since
	 * the epoch.
	 */
	public String order_time;

	public Double total_cost;

	public Double shopping_fee;

	public Double amount;

	public Double payfee;

	public String pay_type;

	public Integer dnight;

	public Integer ordermaker;

	/**
	 * pdis is a String here but an Integer in OrderDetailResponse$OrderDetail.
	 */
	public String pdis;

	public Integer delivery;

	public String trade_type;
	

	public List<OrderListResponse$OrderListProducts>  products;
}
