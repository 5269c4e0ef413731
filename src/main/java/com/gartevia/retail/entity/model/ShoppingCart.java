/*
 * A single cart whose lines are not held in fields but in ShoppingCartItem's cache entry. Each
 * method reloads that list. The methods that change it write it back through setShoppingCartItems
 * and then post event 17, which tells listeners to refresh. updateProduct is the only merge path:
 * removeShoppingCart negates a line's quantity and sends it through updateProduct. Totals use
 * BigDecimal so prices are multiplied without double rounding.
 */
package com.gartevia.retail.entity.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.framework.sdk.app.eventbus.AxEventBus;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Bus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCart implements Serializable {

    /**
     * Compared against String.valueOf(goods_categories_id), so an item with category 113 counts as
     * a premium.
     */
    public static final String premiums_cid = "113";
    private static final long serialVersionUID = 4874433722667331687L;


    //event bus
    private Bus eventBus;

    /**
     * Lazily created shared instance; newInstance creates it on the first call and returns it
     * afterwards, with no synchronization.
     */
    private static ShoppingCart mShoppingCart;

    public static ShoppingCart newInstance(Context context) {
        if (null == mShoppingCart) {
            mShoppingCart = new ShoppingCart(context);
        }
        return mShoppingCart;
    }
    /**
     * The context argument is ignored; the constructor only registers this instance with the
     * shared AxEventBus.
     */
    private ShoppingCart(Context context) {
        eventBus = AxEventBus.getInstance();
        eventBus.register(this);
    }


    public void clearShoppingCart() {
        ShoppingCartItem.clearShoppingCartItems();
        QGEvent.post(17);
    }


    /**
     * Lines are matched by relation_id: a match has the incoming num added and its cost replaced
     * by the incoming cost, and a new product is appended. Lines ending at 0 or below are then
     * dropped. Example: a stored line with num 2 and an incoming num of -2 gives 0, so the line is
     * removed. A new product sent with a negative num is appended and then filtered out.
     */
    public void updateProduct(ShoppingCartItem scmp) {
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();
        if(isTheSidProduct(scmp.relation_id)) {
            for(ShoppingCartItem mcp : mcps) {
                if(mcp.relation_id.equals(scmp.relation_id)) {
                    mcp.num += scmp.num;
                    mcp.cost = scmp.cost; //更换价格
                }
            }
        } else {
            mcps.add(scmp);
        }
        // The nested checks keep only positive quantities.
        List<ShoppingCartItem> newmcps = new ArrayList<ShoppingCartItem>();
        for(ShoppingCartItem mcp : mcps) {
            if(mcp.num != 0) {
                if(mcp.num > 0) {
                    newmcps.add(mcp);
                }
            }
        }
        ShoppingCartItem.setShoppingCartItems(newmcps);
        QGEvent.post(17);
    }
    /**
     * Counts premium lines, not their quantities: two premium lines with num 3 each give 2.
     */
    public int numPremiums() {
        int num = 0;
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();
        for(ShoppingCartItem mcp : mcps) {
            if(premiums_cid.equals(String.valueOf(mcp.goods_categories_id))) {
                num += 1;
            }
        }
        return num;
    }
    /**
     * Only the first premium line is removed. updateProduct reloads the stored list, adds the
     * negated quantity to the stored num and reaches 0, so the line is dropped. Example: a stored
     * num of 1 is sent as -1, giving 0. The break stops the loop because the list it iterates is
     * stale after the write.
     */
    public void removeShoppingCart() {
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();

        for(ShoppingCartItem mcp : mcps) {
            if(premiums_cid.equals(String.valueOf(mcp.goods_categories_id))) {
                mcp.num = -mcp.num;
                updateProduct(mcp);
                break;
            }
        }
    }
    //get all shopping cart items
    public List<ShoppingCartItem> getShoppingCartItems() {
        return ShoppingCartItem.getShoppingCartItems();
    }

    /**
     * Scans the stored lines for one with this relation_id; Integer.equals compares by value.
     */
    public boolean isTheSidProduct(Integer pid) {
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();
        boolean flag = false;
        for(ShoppingCartItem mcp : mcps) {
            if(mcp.relation_id.equals(pid)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Sums quantities over all lines, so three lines with num 1, 2 and 4 give 7.
     */
    public int getShoppingCartItemsNum() {
        int num = 0;
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();
        for(ShoppingCartItem mcp : mcps) {
            num += mcp.num;
        }
        return num;
    }
    /**
     * Gives an empty string when the total quantity is 0 or below. Otherwise the whole list is
     * serialized with the name property left out.
     */
    public String getProductsJSON() {
        String json = "";
        if (getShoppingCartItemsNum() > 0) {
            SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
            filter.getExcludes().add("name");
            json = JSON.toJSONString(getShoppingCartItems(), filter);
        }

        return  json;
    }

    /**
     * Adds up cost × num for each line. The string is BigDecimal.toString: a line costing 2.50
     * with num 3 gives "7.50", and an empty cart gives "0".
     */
    public String getTotalCost() {
        BigDecimal dtotalcost = new BigDecimal(0.0);
        List<ShoppingCartItem> mcps = ShoppingCartItem.getShoppingCartItems();
        for(ShoppingCartItem  mcp : mcps) {
            dtotalcost = dtotalcost.add(mcp.cost.multiply(new BigDecimal(mcp.num)));
        }
        return String.valueOf(dtotalcost);
    }
}
