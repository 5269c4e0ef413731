/*
 * Shows one store's part of the shopping cart: its items, count, total, free-shipping hint and
 * favorite state, and starts checkout for that store. Views are filled in initView from
 * StockShoppingCart and the StockCart extra, and refreshed on a cart-change event (initEvent) and
 * on resume. Submitting checks login and cart contents, encodes the items and sends them for a
 * price check; onCheckOrderResult then opens the order-submit screen. The favorite toggle posts an
 * add or delete request, and onCollectRetailResult writes the new favorite id back into the cached
 * StockRetail. The shared key throughout is stockCart.sid.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.adapter.ListViewAdapterByStockCartInfo;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.CollectRetailResponse;
import com.gartevia.retail.entity.response.StockOrderCheckResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.StockResponse.StockRetail;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stock_cart_info)
public class StockCartInfoActivity extends BaseFragmentActivity {

    /**
     * Supplies sid and sname for every lookup. Its num and totle are overwritten in initEvent, and
     * updateFreeShippingHint reads totle.
     */
    @Extra
    StockCart stockCart;
    @ViewById
    TextView storeNameView;
    @ViewById
    TextView freeShippingView;
    @ViewById
    TextView collectView;
    @ViewById
    TextView checkoutHintView;
    @ViewById
    ListView itemList;
    @ViewById
    TextView itemCountView;
    @ViewById
    TextView totalView;
    @ViewById
    Button submitButton;
    private ListViewAdapterByStockCartInfo adapter;
    /**
     * Set in initView and replaced in initEvent. onResume dereferences it, so it must be assigned
     * before the first resume refresh.
     */
    private StockShoppingCart shoppingCart;

    /**
     * Login is checked first, so a logged-out user is sent to the login screen whatever the cart
     * holds.
     */
    private void onSubmitClick() {
        if (!UserMoudel.isLoggedIn()) {
            showToast(R.string.please_login);
            gotoActivity(SysLoginActivity_.class);
        } else if (shoppingCart.getShoppingCartItemsNum(stockCart.sid) == 0) {
            showToast(R.string.please_choose_cart_info);
        } else {
            // When the item count equals the numPremiums count, only premium items are in the
            // cart, and no order request is made.
            if (shoppingCart.getShoppingCartItemsNum(stockCart.sid) == shoppingCart.numPremiums(stockCart.sid)) {
                showToast(R.string.please_choose_not_cart_info);
            } else {
                // Each distinct item is encoded as "relation_id|cost|relation_type", joined by commas
                String tempOrder = "";
                for (StockShoppingCartItem item : shoppingCart.getShoppingCartItems(stockCart.sid)) {
                    String itemStr = String.valueOf(item.relation_id) + "|" + item.cost + "|" + item.relation_type;
                    // Wrapping both sides in commas matches whole entries only, so a duplicate
                    // entry is added once. Entries are prepended and each keeps a trailing comma.
                    // For example, "5|2.0|1" then "7|3.5|1" gives "7|3.5|1,5|2.0|1,".
                    if (!("," + tempOrder).contains("," + itemStr + ",")) {
                        tempOrder = itemStr + "," + tempOrder;
                    }
                }
                // An empty string means the store had no items, so no request is sent.
                if (!tempOrder.isEmpty()) {
                    checkOrder(tempOrder);
                }
            }
        }
    }

    private void checkOrder(String tempOrder) {
        try {
            RequestParams params = new RequestParams();
            params.put("listOrders", tempOrder);
            doCheckOrderTask2(stockCart, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateFreeShippingHint() {
        // Uses stockCart.totle, so callers must update totle first, as initEvent does.
        if (StockResponse.isAgreeOrderFreeShipping(stockCart.sid, stockCart.totle)) {
            freeShippingView.setText("免运费");
            checkoutHintView.setText("再看看");
        } else {
            // The amount still needed for free shipping is formatted through the reminder string
            // resource and shown inside the hint text.
            Double price = StockResponse.notAgreeOrderFreeShipping(stockCart.sid, stockCart.totle);
            String reminder = String.format(getString(R.string.reminder), price);
            freeShippingView.setText("差" + reminder + "元免运费");
            checkoutHintView.setText("去凑单");
        }
    }


    @Trace
    public void submitCollectRetail(int type) {
        String request_url = "";
        String store_id = "";
        if (type == 1) {
            // Deleting uses the favorite id cached on the StockRetail. If no retail record exists,
            // store_id stays empty in the URL.
            store_id = StockResponse.getStockRetailBySid(stockCart.sid) != null ? StockResponse.getStockRetailBySid(stockCart.sid).store_id : store_id;
            request_url = String.format("https://app.715buy.com/mapi/gartevia/%s/user/favorite/%s/delete", UserMoudel.getUser().auto_token, store_id);
        } else if (type == 2) {
            request_url = String.format("https://app.715buy.com/mapi/gartevia/%s/user/favorite/%s/add", UserMoudel.getUser().auto_token, stockCart.sid);
        }
        AxHttpClient.post(request_url, new StockCartCollectResponseHandler(this, type));
    }

    @Trace
    @UiThread
    void onCollectRetailResult(int type, String resultStr, BaseResponse result) {
        try {
            StockRetail tempRetail = StockResponse.getStockRetailBySid(stockCart.sid);
            if (type == 2) {
                CollectRetailResponse response = AxBaseResult.JSONRest.parseAs(CollectRetailResponse.class, resultStr);
                tempRetail.store_id = response.result.id;
                collectView.setText("删除收藏");
            } else {
                tempRetail.store_id = "0";
                collectView.setText("添加收藏");
            }
            // Writes the retail record back so later lookups by sid see the new favorite id.
            StockResponse.setStockRetail(tempRetail);
            showToast(result.message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Trace
    public void doCheckOrderTask2(final StockCart stockCart, final RequestParams params) {
        AxHttpClient.get("http://app.715buy.com/mapi/gartevia/order_check_price_for_b2b", params, new StockCartOrderCheckResponseHandler(this));
    }

    @Trace
    @UiThread
    void onCheckOrderResult(StockOrderCheckResponse stockOrderCheckResponse) {
        try {
            Bundle bundle = new Bundle();
            // The cart travels under the key "stockCart" to StockOrderSubmitActivity_.
            bundle.putSerializable("stockCart", stockCart);
            gotoActivity(StockOrderSubmitActivity_.class, bundle);
            QGEvent.post(39);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void updateCountAndTotal(String count, String total) {
        itemCountView.setText(count);
        totalView.setText(total);
    }

    @Trace
    @Click({R.id.btn_stockcartinfo_submit, R.id.ll_addsku_collect, R.id.consult_goods})
    @Override
    public void initClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stockcartinfo_submit:
                onSubmitClick();
                break;
            case R.id.ll_addsku_collect:
                // The current label text is the only favorite state consulted: the add label sends
                // type 2, any other label sends type 1.
                if (collectView.getText().toString().equals("添加收藏")) {
                    submitCollectRetail(2);
                } else {
                    submitCollectRetail(1);
                }
                break;
            case R.id.consult_goods:
                Bundle bundle = new Bundle();
                // The goods screen gets the store name and sid as its title and filter.
                bundle.putString("mTitle", stockCart.sname);
                bundle.putString("mSids", stockCart.sid);
                gotoActivity(StockGoodsActivity_.class, bundle);
                QGEvent.post(50, stockCart.sid, stockCart.sname);
                break;
        }
    }

    @Trace
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        try {
            // Only event 17 triggers a refresh; all other events are ignored.
            if (qgEvent.match(17)) {
                String count = String.valueOf(shoppingCart.getShoppingCartItemsNum(stockCart.sid));
                String total = String.valueOf(shoppingCart.getTotalCost(stockCart.sid));
                // Count and total are stored on stockCart before updateFreeShippingHint runs,
                // because that method reads stockCart.totle.
                stockCart.num = Integer.valueOf(count);
                stockCart.totle = Double.valueOf(total);
                updateCountAndTotal(count, total);
                updateFreeShippingHint();
                // A fresh cart instance is loaded before the adapter is refreshed, so the list and
                // later calls see the current items.
                shoppingCart = StockShoppingCart.newInstance(mContext);
                adapter.setData(shoppingCart.getShoppingCartItems(stockCart.sid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("商品清单");
        setSupportActionBar(mToolBar);
        try {
            // Starts an address-list load when none is cached.
            if (UserAddressListResponse.getUserAddressListResult().contents == null) {
                QGData.doGetUserAddressListTask();
            }
            shoppingCart = StockShoppingCart.newInstance(mContext);
            storeNameView.setText(stockCart.sname);
            updateFreeShippingHint();
            adapter = new ListViewAdapterByStockCartInfo(mContext, R.layout.item_listview_stockcartinfo);
            adapter.setData(shoppingCart.getShoppingCartItems(stockCart.sid));
            itemList.setAdapter(adapter);
            String count = String.valueOf(shoppingCart.getShoppingCartItemsNum(stockCart.sid));
            String total = String.valueOf(shoppingCart.getTotalCost(stockCart.sid));

            // A missing retail record counts as "0", which shows the add-favorite label.
            String store_id = StockResponse.getStockRetailBySid(stockCart.sid) != null ? StockResponse.getStockRetailBySid(stockCart.sid).store_id : "0";
            if (store_id.equals("0")) {
                collectView.setText("添加收藏");
            } else {
                collectView.setText("删除收藏");
            }
            updateCountAndTotal(count, total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the count and total on every resume, so changes made on other screens show up
        // here.
        updateCountAndTotal(String.valueOf(shoppingCart.getShoppingCartItemsNum(stockCart.sid)),
                String.valueOf(shoppingCart.getTotalCost(stockCart.sid)));
    }
}
