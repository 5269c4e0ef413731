/*
 * A cart that spans several stores: every line carries a store sid, and all lines share
 * StockShoppingCartItem's cache entry. Each method reloads that list. Methods that change it write
 * back and post event 17, and per-store views filter the list by sid. getStockCart takes the
 * distinct sids in first-seen order, looks each one up through StockResponse.getStockRetailBySid
 * and combines it with that store's count and total into a StockCart. Unlike ShoppingCart, this
 * class registers with no event bus.
 */
package com.gartevia.retail.entity.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StockShoppingCart implements Serializable {

    public static final String premiums_cid = "113";
    private static final long serialVersionUID = 4874433722667331687L;

    private static StockShoppingCart mShoppingCart;

    /**
     * Lazily created shared instance with no synchronization; the context is passed to a
     * constructor that ignores it.
     */
    public static StockShoppingCart newInstance(Context context) {
        if (null == mShoppingCart) {
            mShoppingCart = new StockShoppingCart(context);
        }
        return mShoppingCart;
    }
    private StockShoppingCart(Context context) {

    }

    public void clearShoppingCart() {
        StockShoppingCartItem.clearShoppingCartItems();
        QGEvent.post(17);
    }

    /**
     * Same merge rules as ShoppingCart.updateProduct: num is added, cost is replaced, and lines at
     * 0 or below are dropped. Matching uses relation_id within the same store (sid).
     */
    public void updateProduct(StockShoppingCartItem scmp) {
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        boolean found = false;
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.relation_id.equals(scmp.relation_id) && mcp.sid.equals(scmp.sid)) {
                mcp.num += scmp.num;
                mcp.cost = scmp.cost; //更换价格
                found = true;
            }
        }
        // A line is appended only when nothing matched on both relation_id and sid, so one product
        // in two stores stays as two lines.
        if(!found) {
            mcps.add(scmp);
        }
        List<StockShoppingCartItem> newmcps = new ArrayList<StockShoppingCartItem>();
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.num != 0) {
                if(mcp.num > 0) {
                    newmcps.add(mcp);
                }
            }
        }
        StockShoppingCartItem.setShoppingCartItems(newmcps);
        QGEvent.post(17);
    }
    /**
     * Counts premium lines, not quantities, and only within store sid.
     */
    public int numPremiums(String sid) {
        int num = 0;
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.sid.equals(sid) && premiums_cid.equals(String.valueOf(mcp.goods_categories_id))) {
                num += 1;
            }
        }
        return num;
    }
    /**
     * Each matching line is negated and sent through updateProduct. updateProduct reloads the
     * stored list, adds the negative quantity to the stored line and drops it at 0. The loop keeps
     * iterating its own earlier copy, whose quantities are not changed by those writes.
     */
    public void removeShoppingCart(String sid) {
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();

        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.goods_categories_id.equals(premiums_cid)
                    || mcp.sid.equals(sid)) {
                mcp.num = -mcp.num;
                updateProduct(mcp);
            }
        }
    }
    //get shopping cart items of the store sid
    public List<StockShoppingCartItem> getShoppingCartItems(String sid) {

        List<StockShoppingCartItem> smcps = new ArrayList<>();
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.sid.equals(sid)) {
                smcps.add(mcp);
            }
        }
        return smcps;
    }

    /**
     * Matches relation_id across every store, not just one.
     */
    public boolean isTheSidProduct(String pid) {
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        boolean flag = false;
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.relation_id.equals(pid)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public int getShoppingCartItemsNum(String sid) {
        int num = 0;
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        for(StockShoppingCartItem mcp : mcps) {
            if(mcp.sid.equals(sid)) {
                num += mcp.num;
            }
        }
        return num;
    }

    //获取购物车信息
    public List<StockCart> getStockCart () {

        List<StockCart> stockList = new ArrayList<StockCart>();

        ArrayList<String> sids = getStockNidsList();
        if (sids.size() == 0) return stockList;
        for (String sd : sids) {
            StockCart stockCart = new StockCart();
            StockResponse.StockRetail stockRetail = new StockResponse.StockRetail();

            stockCart.sid = sd;
            stockRetail = StockResponse.getStockRetailBySid(stockCart.sid);
            if (stockRetail == null) return stockList;
            stockCart.sname = stockRetail.retail_name;
            stockCart.order_free_shipping = stockRetail.order_free_shipping;
            stockCart.shipping_fee = stockRetail.shipping_fee;
            stockCart.num = getShoppingCartItemsNum(stockCart.sid);
            stockCart.totle = getTotalCost(stockCart.sid);
            stockList.add(stockCart);
        }
        return stockList;

    }
    //获取购物车中的所有门店id
    public static  String getStockNids() {
        StringBuffer stocknids = new StringBuffer("");
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        if (null != mcps) {
            for (StockShoppingCartItem mcp : mcps) {
                if(!("," + stocknids).contains("," + mcp.sid + ",")){
                    stocknids.append((mcp.sid)+",");

                }
            }
            if(stocknids.length()>0){
                stocknids.deleteCharAt(stocknids.length() - 1);
            }
        }
        return stocknids.toString();
    }

    /**
     * Uses the same comma-wrapped check as getStockNids; the buffer only records sids already
     * seen, and the list is the result.
     */
    public ArrayList<String> getStockNidsList() {
        ArrayList<String> sids = new ArrayList<String>();
        StringBuffer stocknids = new StringBuffer("");

        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        for (StockShoppingCartItem mcp : mcps) {
            if(!("," + stocknids).contains("," + mcp.sid + ",")){
                stocknids.append((mcp.sid)+",");
                sids.add(mcp.sid);
            }
        }
        return sids;
    }
    //获取所有门店的总件数
    public int getStockShoppingCartNum() {
        int num = 0;
        List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
        if (null != mcps) {
            for (StockShoppingCartItem mcp : mcps) {
                num += mcp.num;
            }
        }

        return num;
    }

    /**
     * Gives an empty string when the store's quantity is 0 or below. Otherwise that store's lines
     * are serialized with name left out.
     */
    public String getProductsJSON(String sid) {
        String json = "";
        if (getShoppingCartItemsNum(sid) > 0) {
            SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
            filter.getExcludes().add("name");
            json = JSON.toJSONString(getShoppingCartItems(sid), filter);
        }

        return  json;
    }

    /**
     * Adds up cost × num in BigDecimal and converts to double only at the end, so a 7.50 total
     * comes back as 7.5 and a store with no lines gives 0.0.
     */
    public Double getTotalCost(String sid) {
       BigDecimal dtotalcost = new BigDecimal(0.0);
       List<StockShoppingCartItem> mcps = StockShoppingCartItem.getShoppingCartItems();
       for(StockShoppingCartItem  mcp : mcps) {
           if(mcp.sid.equals(sid)) {
               dtotalcost = dtotalcost.add(mcp.cost.multiply(new BigDecimal(mcp.num)));
           }
       }
        return dtotalcost.doubleValue();
    }
}
