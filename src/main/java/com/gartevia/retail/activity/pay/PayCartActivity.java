/*
 * Shows the shopping cart, applies a scanned coupon and runs checkout as two chained POST
 * requests. totalCost, discountAmount, couponCode and payAmount are shared state: initData
 * rebuilds totalCost from the cart and recomputes payAmount with the current discount, a coupon
 * event sets the discount and code, and the clear-coupon button resets them. Checkout posts the
 * cart with these values to the verify endpoint. onOrderSubmitted turns a PaySubmitOrderResponse
 * into a second request, and onWftOrderSubmitted hands a successful PaySubmitOrderWFTResponse to
 * PayPlugin. paymentHandler is registered with PayHandlerManager in initView and removed in
 * onDestroy.
 */
package com.gartevia.retail.activity.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.swipe_menu.SwipeMenuListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByPayCartGoods;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.CouponModel;
import com.gartevia.retail.entity.model.ShoppingCart;
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.DialogHelper;
import com.squareup.otto.Subscribe;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pay_cart)
@OptionsMenu({R.menu.menu_cart})
public class PayCartActivity extends BaseFragmentActivity {
    @ViewById
    TextView goodsScanButton, emptyCartHint;

    @ViewById
    SwipeMenuListView goodsListView;

    @ViewById
    RelativeLayout couponLayout;
    @ViewById
    TextView couponNoteView, couponAmountView, totalCostView, discountView, payAmountView;
    // Created in initView before initData runs, because initData fills it with the cart items.
    ListViewAdapterByPayCartGoods goodsAdapter;
    // Reloaded from ShoppingCart.newInstance on every initData call; checkout reads its item count
    // and products JSON.
    ShoppingCart shoppingCart;
    // discountAmount stays 0.0 until a coupon event sets it and returns to 0.0 when the coupon is
    // cleared; initData keeps it across cart reloads.
    private double totalCost = 0.0, discountAmount = 0.0;
    private String couponCode = "";
    // The amount to charge: totalCost minus discountAmount, floored at 0. For example, a 30.0 cart
    // with a 50.0 coupon gives 0 rather than -20.0.
    private double payAmount = 0.0;

    // An empty cart shows a toast and sends nothing; otherwise the order is submitted with the
    // current totals.
    private void checkout() {
        if (shoppingCart.getShoppingCartItemsNum() == 0) {
            showToast(R.string.emptyCart);
        } else {
            submitOrder();
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        try {
            // Both totals are sent: total_cost before the coupon and amount after it, with the
            // coupon code under choujiang_code. The user fields come from UserMoudel.getUser().
            RequestParams params = new RequestParams();
            params.put("is_retail", 1);
            params.put("ordermaker", 1);
            params.put("sid", UserMoudel.getUser().uid);
            params.put("user_name", UserMoudel.getUser().name);
            params.put("phone", UserMoudel.getUser().mobile);
            params.put("address", "");
            params.put("choujiang_code", couponCode);
            params.put("total_cost", totalCost);
            params.put("amount", payAmount);
            params.put("products", shoppingCart.getProductsJSON());
            params.put("p_type", "wftpay");
            doSubmitOrderTask(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void doSubmitOrderTask(RequestParams params) {
        // The user's auto_token is a path segment of the verify URL.
        String url = String.format(String.format("https://app.store.example/retailstore/gartevia/%s/user/shoppingcart/verify", UserMoudel.getUser().auto_token));
        AxHttpClient.post(url, params, new SubmitOrderResponseHandler(this));
    }

    @Trace
    @UiThread
    public void onOrderSubmitted(PaySubmitOrderResponse response) {
        try {
            // Without a result nothing happens, so checkout stops quietly after the first request.
            if (response.result != null) {
                RequestParams params = new RequestParams();
                params.put("ordermaker", 1);
                params.put("is_retail", 1);
                // The second request uses the order id and amount from this response, not the
                // local payAmount.
                params.put("p_id", response.result.order_id);
                params.put("p_type", "wftpay");
                params.put("p_money", response.result.amount);
                doSubmitOrderToWFTTask(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    @UiThread
    public void onWftOrderSubmitted(PaySubmitOrderWFTResponse response) {
        try {
            if (response.result != null) {
                // A code_status of 0 starts payment; any other value only shows code_message as a
                // toast.
                if (response.result.code_status == 0) {
                    RequestMsg msg = new RequestMsg();
                    msg.setTokenId(response.result.token_id);
                    msg.setServerType(response.result.services);
                    // The amount is multiplied by 100 before PayPlugin gets it; for example, 12.5
                    // becomes 1250.0.
                    msg.setMoney(response.result.amount.doubleValue() * 100);
                    PayPlugin.pay(this, msg);
                    // Event 9 is posted as soon as PayPlugin.pay returns.
                    QGEvent.post(9);
                } else {
                    showToast(response.result.code_message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void doSubmitOrderToWFTTask(RequestParams params) {
        String url = "https://app.store.example/huodong/index.php/wxPay/wftPay";
        AxHttpClient.post(url, params, new SubmitOrderWftResponseHandler(this));
    }

    @Override
    @UiThread
    public void dismissDialog() {
        super.dismissDialog();
    }

    @SuppressLint("HandlerLeak")
    public Handler paymentHandler = new CartPayHandler(this);

    @Override
    @Click({R.id.goodsScanButton, R.id.checkoutButton, R.id.coupon_query_button, R.id.clear_coupon_button})
    @Trace
    public void initClick(View v) {
        if (v.getId() == R.id.goodsScanButton) {
            gotoActivity(PayGoodsCaptureActivity_.class);
        } else if (v.getId() == R.id.checkoutButton) {
            checkout();
        } else if (v.getId() == R.id.coupon_query_button) {
            gotoActivity(PayCouponCaptureActivity_.class);
        } else if (v.getId() == R.id.clear_coupon_button) {
            // Clearing the coupon restores payAmount to the full totalCost and refreshes the three
            // totals without reloading the cart.
            couponLayout.setVisibility(View.GONE);
            payAmount = totalCost;
            discountAmount = 0.0;
            couponCode = "";
            totalCostView.setText(String.format(getString(R.string.product_price), totalCost));
            discountView.setText("- " + String.format(getString(R.string.product_price), discountAmount));
            payAmountView.setText(String.format(getString(R.string.product_price), payAmount));
        }
    }

    @Override
    @Trace
    public void initData() {
        try {
            // Recomputing from a fresh cart keeps discountAmount, so an applied coupon survives
            // adding or removing items.
            shoppingCart = ShoppingCart.newInstance(mContext);
            totalCost = Double.valueOf(shoppingCart.getTotalCost());
            payAmount = totalCost - discountAmount;
            if (payAmount < 0) {
                payAmount = 0;
            }

            goodsAdapter.setData(shoppingCart.getShoppingCartItems());
            if (shoppingCart.getShoppingCartItemsNum() > 0) {
                emptyCartHint.setVisibility(View.GONE);
            } else {
                emptyCartHint.setVisibility(View.VISIBLE);
            }
            // The coupon row is shown only while a coupon code is set.
            if (AxStringUtil.isEmpty(couponCode)) {
                couponLayout.setVisibility(View.GONE);
            } else {
                couponLayout.setVisibility(View.VISIBLE);
            }

            totalCostView.setText(String.format(getString(R.string.product_price), totalCost));
            discountView.setText("- " + String.format(getString(R.string.product_price), discountAmount));
            payAmountView.setText(String.format(getString(R.string.product_price), payAmount));
            // couponAmountView shows the discount formatted like the other prices, with a minus
            // sign in front and 元 after it.
            couponAmountView.setText("- "+String.format(getString(R.string.product_price), discountAmount) + "元");

        } catch (Exception e) {
            // Any exception is printed; views set before it keep their new values.
            e.printStackTrace();
        }
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        try {
            // Event 17 reloads the cart. Event 1 carries a CouponModel as its first item, as
            // posted by PayCouponCaptureActivity.onCouponLoaded.
            if (QGEvent.match(17)) {
                initData();
            } else if (QGEvent.match(1)) {
                CouponModel couponModel = (CouponModel) QGEvent.get(0);
                // A coupon missing either its amount or its code is ignored, and the current
                // discount stays in place.
                if (!AxStringUtil.isEmpty(couponModel.amount) && !AxStringUtil.isEmpty(couponModel.code)) {
                    couponLayout.setVisibility(View.VISIBLE);
                    couponNoteView.setText(couponModel.note);
                    couponAmountView.setText(couponModel.amount);
                    // A non-numeric amount throws here and is caught below.
                    discountAmount = Double.valueOf(couponModel.amount);
                    couponCode = couponModel.code;
                    // Uses the same floor as initData; for example, totalCost 30.0 with an amount
                    // of "10" gives 20.0.
                    payAmount = totalCost - discountAmount;
                    if (payAmount < 0) {
                        payAmount = 0;
                    }
                    totalCostView.setText(String.format(getString(R.string.product_price), totalCost));
                    discountView.setText("- " + String.format(getString(R.string.product_price), discountAmount));
                    payAmountView.setText(String.format(getString(R.string.product_price), payAmount));
                    couponAmountView.setText("- "+String.format(getString(R.string.product_price), discountAmount) + "元");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OptionsItem(R.id.action_cart_clear)
    public void initMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_cart_clear) {
            // The confirm dialog's buttons are handled by CartClearCallback, which receives this
            // activity.
            DialogHelper.buildConfirmDialog(mContext,
                    "",
                    "确定取消做单么?",
                    "是，取消做单",
                    "否，继续做单",
                    new CartClearCallback(this)).show();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("订单详情");
        setSupportActionBar(mToolBar);

        // The adapter must exist before the initData call at the end of this method, which fills
        // it.
        goodsAdapter = new ListViewAdapterByPayCartGoods(mContext, R.layout.list_cart_goods);

        final SwipeDeleteMenuCreator menuCreator = new SwipeDeleteMenuCreator(this);

        goodsListView.setAdapter(goodsAdapter);
        goodsListView.setMenuCreator(menuCreator);
        goodsListView.setOnMenuItemClickListener(new PayCartSwipeMenuListener(this));

        // The same handler is registered under keys 0 and 6 and must be removed under both keys in
        // onDestroy.
        PayHandlerManager.registerHandler(0, paymentHandler);
        PayHandlerManager.registerHandler(6, paymentHandler);

        // initData runs last so the views, adapter and list are all set up when it writes to them.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the two registrations made in initView.
        PayHandlerManager.unregisterHandler(0, paymentHandler);
        PayHandlerManager.unregisterHandler(6, paymentHandler);
    }
}
