/*
 * Per-store cart summary built by StockShoppingCart.getStockCart: store id and name, shipping
 * fields copied from the store record, item count and total cost.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
 * 单个门店的购物车汇总
 */
public class StockCart implements Serializable {
    private static final long serialVersionUID = 5282793456429177952L;

    public String sid;           //门店id
    public String sname;         //门店名称
    public Double order_free_shipping;  //订单免运费
    public Double shipping_fee;     //订单配送费
    public Double totle;           //总价格
    public int num;                //购买数量

}
