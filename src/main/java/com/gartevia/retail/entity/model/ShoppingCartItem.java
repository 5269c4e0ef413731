/*
 * One line of the single-store cart, plus static helpers that store the whole cart as one JSON
 * array under the AxCache key shop_cart_list. ShoppingCart reads and writes the cart only through
 * these helpers. Every read parses a new list, so changes are kept only when the full list is
 * passed back to setShoppingCartItems.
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
public class ShoppingCartItem implements Serializable {
    private static final long serialVersionUID = 5282793456429177952L;

    public String name;   //产品名
    public String sid;
    public Integer num;       //数量
    public BigDecimal cost;    //价格
    public String unit;        //单位
    public String img;
    public Integer relation_id;  //产品id
    public Integer relation_type; //产品类型
    public Integer goods_categories_id; //产品分类号

    /**
     * Overwrites the entire stored array; lines missing from newmcps are gone afterwards.
     */
    public static void setShoppingCartItems(List<ShoppingCartItem> newmcps) {
        String productInfo = JSON.toJSON(newmcps).toString();
        GarteViaApp.getInstance().getAxCache().put("shop_cart_list", productInfo);
    }

    /**
     * Returns an empty modifiable list when nothing is stored, so callers can add to it without a
     * null check.
     */
    public  static List<ShoppingCartItem> getShoppingCartItems() {
        String mShoppingCartItems = GarteViaApp.getInstance().getAxCache().getAsString("shop_cart_list");
        List<ShoppingCartItem> mcps = null;
        if (mShoppingCartItems != null) {
            mcps = JSON.parseArray(mShoppingCartItems, ShoppingCartItem.class);
        } else {
            mcps = new ArrayList<ShoppingCartItem>();
        }
        return mcps;
    }
    /**
     * After removal the next read yields an empty list.
     */
    public static void clearShoppingCartItems() {
        GarteViaApp.getInstance().getAxCache().remove("shop_cart_list");
    }

}
