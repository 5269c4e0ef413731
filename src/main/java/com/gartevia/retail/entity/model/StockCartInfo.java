/*
 * Pairs a store id and name with the StockShoppingCartItem lines held for that store.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 门店及其购物车中的商品
 */
public class StockCartInfo implements Serializable {
    private static final long serialVersionUID = 5282793456429177952L;

    public String sid;           //门店id
    public String sname;        //门店名称
    public List<StockShoppingCartItem> stockGoods;
}
