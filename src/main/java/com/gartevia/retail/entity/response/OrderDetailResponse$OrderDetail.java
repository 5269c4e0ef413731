/*
 * Full order record with ids, status codes, buyer contact, times and money fields, plus the
 * products bought as OrderDetailResponse$Products entries.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse$OrderDetail implements Serializable {
	private static final long serialVersionUID = -1963560851591858864L;
    public String id; //订单ID
    
    public String uid;
    
    public String sid;

    public String trade_type; 

    /**
     * Compare this with the OrderStatus_ constants in OrderDetailResponse; convertState turns it
     * into a label and throws NullPointerException if it is null.
     */
    public Integer order_status; //订单状态1=未付款 4=下单已付款/待发货 5=订单发货/待收货 6=订单收货/已完成 0=订单已取消（关闭）

    public Integer pay_status;

    public String user_name;

    public String phone;

    public String delivery_time; 

    public String address; 

    public String shop_name; 
    
    public String order_time;

    public Double total_cost; 

    public Double shopping_fee; 

    public Double amount; 

    public Double goods_cost;

    public Double freight; 

    public Double payfee; 
    
    public Double choujiang_amount; 

    public String choujiang_code; 

    public Integer dnight; 

    public Integer ordermaker; 

    public Integer pdis; 

    /**
     * Matches the OrderDelivery_ constants; pass it to OrderDetailResponse.convertDelivery for a
     * label, which needs it non-null.
     */
    public Integer delivery; //立即配送(默认)=1 电话预约=2 直接付款=3
    
    public Integer close_reason; //取消原因

    public List<OrderDetailResponse$Products> products;
}
