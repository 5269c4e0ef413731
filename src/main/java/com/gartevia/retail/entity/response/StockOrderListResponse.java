/*
 * Holds a server reply with a list of stock order summaries plus three per-state counts, and maps
 * integer status codes to display labels. Three code families are kept apart: list filter states,
 * order payment states and transfer states, with pay type codes alongside. Each converter compares
 * with Integer.equals, so a null status matches nothing and yields the unknown label followed by
 * "null".
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockOrderListResponse extends BaseResponse {
	
	private static final long serialVersionUID = 5951510112915342001L;

	public static class StockOrder implements Serializable {

		private static final long serialVersionUID = -3281464002949824974L;
		public String id;
		public String[] products_images;
		public String title;
		public Double amount;
		public Integer order_status;
		public Integer pay_type;
		public String order_time;
		public String retail_mobile;
		public Integer transfer_status;
		
		public String user_name;
		
		public String trade_type;
	}

	public static class StockOrderListResult implements Serializable {

		private static final long serialVersionUID = -4215812346364609969L;

		public Integer daifahuo_num;
		public Integer daishouhuo_num;
		public Integer daifukuan_num;
		public List<StockOrder> contents;
	}

	/**
	 * List filter codes are 0, 1, 5, 6, 7 and 11, where 11 selects all orders. The numbers 2 to 4
	 * and 8 to 10 have no constant.
	 */
	public static final Integer StockOrderList_Status_closed = 0;
	
	public static final Integer StockOrderList_Status_waitPay = 1;
	
	public static final Integer StockOrderList_Status_delivered = 5;

	public static final Integer StockOrderList_Status_done = 6;
	
	public static final Integer StockOrderList_Status_waitDelivery = 7;
	
	public static final Integer StockOrderList_Status_all = 11;
	
	/**
	 * Order payment codes use only 1 and 4, and they are read separately from the list codes even
	 * where a number is shared.
	 */
	public static final Integer StockOrderStatus_waitPay = 1;
	
	public static final Integer StockOrderStatus_havePay = 4;
	
	/**
	 * Transfer codes reuse the numbers 0, 1, 5, 6 and 7 of the list codes, but
	 * covertTransferStatus gives 5 a different label than covertOrderListStatus does.
	 */
	public static final Integer StockTransferStatus_closed = 0;
	
	public static final Integer StockTransferStatus_waitPay = 1;
	
	public static final Integer StockTransferStatus_waitReceive =  5;
	
	public static final Integer StockTransferStatus_waitDone = 6;
	
	public static final Integer StockTransferStatus_waitDelivery = 7; 
	
	public static final Integer StockPayType_online  = 0;
	
	public static final Integer StockPayType_offline = 1;
	
	/**
	 * Checks the list codes in turn. An unmatched code returns the unknown label with the number
	 * appended, so 3 gives that label followed by "3".
	 */
	public static String covertOrderListStatus(Integer status){
		if(StockOrderList_Status_closed.equals(status)){
			return "已关闭";
		}else if(StockOrderList_Status_waitPay.equals(status)){
			return "待确认收款";
		}else if(StockOrderList_Status_delivered.equals(status)){
			return "已发货";
		}else if(StockOrderList_Status_done.equals(status)){
			return "已完成 ";
		}else if(StockOrderList_Status_waitDelivery.equals(status)){
			return "待发货 ";
		}else if(StockOrderList_Status_all.equals(status)){
			return "全部";
		}else{
			return "未知"+status;
		}
	}
	
	
	/**
	 * Only codes 1 and 4 have labels. For example, 5 falls through to the unknown label plus "5".
	 */
	public static String covertOrderStatus(Integer status){
		if(StockOrderStatus_waitPay.equals(status)){
			return "待付款";
		}else if(StockOrderStatus_havePay.equals(status)){
			return "已付款";
		}else{
			return "未知"+status;
		}
	}
	
	/**
	 * Maps the five transfer codes to their labels, and any other value, including null, gives the
	 * unknown label plus the value.
	 */
	public static String covertTransferStatus(Integer status){
		if(StockTransferStatus_closed.equals(status)){
			return "已关闭";
		}else if(StockTransferStatus_waitPay.equals(status)){
			return "待确认收款";
		}else if(StockTransferStatus_waitReceive.equals(status)){
			return "待收货";
		}else if(StockTransferStatus_waitDone.equals(status)){
			return "已完成";
		}else if(StockTransferStatus_waitDelivery.equals(status)){
			return "待发货";
		}else{
			return "未知"+status;
		}
	}
	
	public StockOrderListResult result;

}
