/*
 * List query result: the orders in contents, plus three per-status counts sent with them.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse$OrderListResult implements Serializable {
	  private static final long serialVersionUID = -1L;
	public List<OrderListResponse$OrderList> contents;
	
	public Integer daifukuan_num;
	
	public Integer daifahuo_num;
	
	public Integer daishouhuo_num;
}
