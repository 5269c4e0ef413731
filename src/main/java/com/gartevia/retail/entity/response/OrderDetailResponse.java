/*
 * Envelope for one order detail, plus the status, delivery and operation codes and two helpers
 * that turn status and delivery codes into Chinese labels. Both helpers call equals on their
 * argument, so a null code throws NullPointerException. Integer.equals compares values, so boxed
 * codes from parsing still match these constants.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class OrderDetailResponse extends BaseResponse {
	private static final long serialVersionUID = -8475410524852048905L;
	public OrderDetailResponse$OrderDetail result;
	
	public static final Integer OrderStatus_closed = 0;//已关闭
	public static final Integer OrderStatus_waitPay = 1;//待支付
	public static final Integer OrderStatus_waitDelivery = 4;//待发货
	public static final Integer OrderStatus_waitReceive = 5;//待收货
	public static final Integer OrderStatus_done = 6;//已完成
	
	public static final Integer OrderDelivery_immediate = 1;//立即配送
	public static final Integer OrderDelivery_phoneCall = 2;//电话预约
	public static final Integer OrderDelivery_directPay = 3;//直接付款
	
	/**
	 * OrderOp_doDelivery has the same value, 5, as OrderStatus_waitReceive, and OrderOp_doCancel
	 * has the same value, 0, as OrderStatus_closed.
	 */
	public static final Integer OrderOp_doDelivery = 5;//便利送已配送操作
	public static final Integer OrderOp_doCancel = 0;//便利送已取消操作 
	
	/**
	 * Codes outside 1 to 3 give "未知". For example, 3 gives "直接付款" and 7 gives "未知".
	 */
	public static String convertDelivery(Integer delivery) {
		String value = "";
		if (delivery.equals(OrderDelivery_immediate)) {
			value = "立即配送";
		}else if (delivery.equals(OrderDelivery_phoneCall)) {
			value = "电话预约";
		}else if (delivery.equals(OrderDelivery_directPay)) {
			value = "直接付款";
		}else{
			value = "未知";
		}
		return value;
	}
	
	/**
	 * Unlike convertDelivery, an unknown code keeps its number, so 3 gives "未知3".
	 */
	public static String convertState(Integer state) {
		String value = "";
		if (state.equals(OrderStatus_waitPay)) {
			value = "待支付";
		} else if (state.equals(OrderStatus_waitDelivery)) {
			value = "待发货";
		} else if (state.equals(OrderStatus_waitReceive)) {
			value = "待收货";
		} else if (state.equals(OrderStatus_done)) {
			value = "已完成";
		} else if (state.equals(OrderStatus_closed)) {
			value = "已关闭";
		}else {
			value = "未知"+state;
		}
		return value;
	}

}
