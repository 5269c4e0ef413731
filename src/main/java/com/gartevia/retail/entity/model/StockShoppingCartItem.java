/*
 * One line of the multi-store cart, tagged with its store, plus static helpers that store all
 * lines of all stores as one JSON array under the AxCache key stock_cart_list. Every read parses a
 * new list, empty when nothing is stored. Changes are kept only when the full list is written back
 * through setShoppingCartItems, which replaces the array.
 */
package com.gartevia.retail.entity.model;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户在购物车中的商品.
 * 添加到购物车中后被实例化
 */
public class StockShoppingCartItem implements Serializable {
    private static final long serialVersionUID = 5282793456429177952L;

    public String name;   //产品名
    /**
     * Compared with String.equals by StockShoppingCart for every per-store filter.
     */
    public String sid;           //门店id
    public String sname;        //门店名称
    public Integer num;       //数量
    public BigDecimal cost;    //价格
    public String unit;        //单位
    public String img;
    /**
     * Unlike ShoppingCartItem this id is a String, matched with String.equals together with sid
     * when merging.
     */
    public String relation_id;  //产品id
    public Integer relation_type; //产品类型
    public Integer goods_categories_id; //产品分类号


    public static void setShoppingCartItems(List<StockShoppingCartItem> newmcps) {
        String productInfo = JSON.toJSON(newmcps).toString();
        GarteViaApp.getInstance().getAxCache().put("stock_cart_list", productInfo);
    }

    public  static List<StockShoppingCartItem> getShoppingCartItems() {
        String mShoppingCartItems = GarteViaApp.getInstance().getAxCache().getAsString("stock_cart_list");
        List<StockShoppingCartItem> mcps = null;
        if (mShoppingCartItems != null) {
            mcps = JSON.parseArray(mShoppingCartItems, StockShoppingCartItem.class);
        } else {
            mcps = new ArrayList<StockShoppingCartItem>();
        }
        return mcps;
    }
    public static void clearShoppingCartItems() {
        GarteViaApp.getInstance().getAxCache().remove("stock_cart_list");
    }

}
