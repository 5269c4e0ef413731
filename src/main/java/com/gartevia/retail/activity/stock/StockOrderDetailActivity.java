/*
 * Shows one stock order's detail screen. On view setup it requests the order by the id extra, and
 * the detail result fills the text fields, the goods list and a single action button whose label
 * and click depend on the order's transfer status. The step number passed to executeTask chooses
 * the request: 1 loads the detail, 2 cancels with cancelReason, 3 asks for online payment
 * parameters, and 4 submits an offline payment with payType. Steps 2 to 4 read the order field,
 * which is set only by onOrderDetailResponse, so a detail response must arrive first. A
 * payment-status handler is registered under key 0 in initView and removed again in onDestroy.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByStockOrderDetailGoods;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.StockOrderDetailResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 商户订单详情
 */
@EActivity(R.layout.stock_order_detail_activity)
@OptionsMenu(R.menu.stock_order_detail_activity)
public class StockOrderDetailActivity extends BaseListActivity {

    /**
     * Order id sent as the "id" parameter of the step-1 detail request.
     */
    @Extra
    String stockOrderId;
    /**
     * Status passed in by the caller. When it is non-null and not waitDelivery,
     * onPrepareOptionsMenu clears the menu, which removes the cancel item. A null status keeps the
     * menu.
     */
    @Extra
    Integer stockOrderStatus;

    @ViewById
    RetailDetailScrollView scrollView;

    @ViewById
    RelativeLayout rootLayout;

    @ViewById
    TextView orderIdText, statusText;


    @ViewById
    LinearLayout productsLayout;

    @ViewById
    ListViewForScrollView goodsList;

    @ViewById
    TextView goodsCostText,
            payableText,
            shippingFeeText,
            amountText;


    @ViewById
    TextView userNameText, phoneText, addressText, shopNameText;

    @ViewById
    Button actionButton;

    /**
     * Built in initView and filled from order.products on each detail response.
     */
    ListViewAdapterByStockOrderDetailGoods goodsAdapter;

    /**
     * Null until the first detail response. initClick and executeTask steps 2 to 4 dereference it;
     * the resulting exception is caught in executeTask but not in initClick.
     */
    private StockOrderDetailResponse.StockOrder order;

    /**
     * Sent as "reason" by executeTask step 2.
     */
    String cancelReason;

    /**
     * Sent as "paytype" by executeTask step 4.
     */
    int payType;


    @AfterViews
    @Trace
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("订单详情");
        setSupportActionBar(mToolBar);

        initListControl(true, true);

        goodsAdapter = new ListViewAdapterByStockOrderDetailGoods(this,
                R.layout.stock_order_detail_listview_item);
        // The adapter must be attached before any detail response calls setData on it.
        goodsList.setAdapter(goodsAdapter);


        // Key 0 routes payment plugin results to payHandler. The matching unregister in onDestroy
        // stops a destroyed activity from receiving them through the handler, which holds this
        // activity.
        PayHandlerManager.registerHandler(0, payHandler);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayHandlerManager.unregisterHandler(0, payHandler);
    }

    /**
     * Initialised with the instance, so it already exists when initView registers it.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new PayStatusHandler(this);


    @Override
    public RelativeLayout getLayout() {
        return rootLayout;
    }

    /**
     * Null, because this screen shows a fixed detail scroll view rather than a pull-to-refresh
     * list.
     */
    @Override
    public PullRefreshListView getPullRefreshListView() {
        return null;
    }

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return null;
    }


    @AfterViews
    @Trace
    @Override
    public void initData() {
        try {
            executeTask(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A step outside 1 to 4 sends nothing. Exceptions, such as a null order in steps 2 to 4, are
     * printed and swallowed, so no request goes out.
     */
    void executeTask(int step) {
        try {
            RequestParams params = new RequestParams();

            if (step == 1) {
                params.put("id", stockOrderId);
                doGetOrderDetailTask(params);
                return;
            }
            if (step == 2) {
                params.put("id", order.id);
                params.put("reason", cancelReason);
                doSubmitCancelOrderTask(params);
                return;
            }
            if (step == 3) {
                params.put("p_id", order.id);
                params.put("p_money", order.amount);
                doSubmitOrderGetPayTask(params);
                return;
            }
            if (step == 4) {
                params.put("orderid", order.id);
                params.put("paytype", payType);
                doSubmitPayOfflineTask(params);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onGetMore() {
    }


    @Subscribe
    @Trace
    public void initEvent(QGEvent event) {
        try {
            // Event code 66 carries a Boolean success flag at index 0, which picks the toast text.
            if (QGEvent.match(66)) {
                boolean result = (Boolean) QGEvent.get(0);
                if (result) {
                    showToast("支付成功");
                } else {
                    showToast("支付失败");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Example: waitDelivery keeps the cancel menu, while any other non-null status, such as
        // waitPay, clears it before display.
        if (stockOrderStatus != null && !stockOrderStatus.equals(StockOrderListResponse.StockTransferStatus_waitDelivery)) {
            menu.clear();
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @OptionsItem(R.id.cancel)
    @Trace
    @Override
    public void initMenuItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.cancel) {
            showCancelReasonDialog();
        }

    }

    @Trace
    @Click({R.id.action_btn})
    @Override
    public void initClick(View v) {
        if (v.getId() == R.id.action_btn) {
            // Only waitPay and waitReceive react to a click. Those are also the only statuses for
            // which onOrderDetailResponse leaves the button visible.
            if (order.transfer_status.equals(StockOrderListResponse.StockTransferStatus_waitPay)) {
                showCallServiceDialog();
            } else if (order.transfer_status.equals(StockOrderListResponse.StockTransferStatus_waitReceive)) {
                showPayTypeDialog();
            }

        }

    }


    @UiThread
    @Trace
    void onOrderDetailResponse(StockOrderDetailResponse result) {
        try {
            // Each response replaces the order, so later steps use the most recently loaded id and
            // amount.
            order = result.result;

            orderIdText.setText(order.id);
            statusText.setText(StockOrderListResponse.covertTransferStatus(order.transfer_status));
            userNameText.setText(order.user_name);
            phoneText.setText(order.phone);
            addressText.setText(order.address);
            shopNameText.setText(order.shop_name);

            goodsCostText.setText(String.format(getString(R.string.format_yuan), order.goods_cost));
            // Payable is goods_cost minus amount plus shopping_fee. For example, 100 - 20 + 8
            // shows 88.
            payableText.setText(String.format(getString(R.string.format_yuan),
                    order.goods_cost.doubleValue() - order.amount.doubleValue() + order.shopping_fee.doubleValue()));
            shippingFeeText.setText(String.format(getString(R.string.format_yuan), order.shopping_fee));
            amountText.setText(String.format(getString(R.string.format_yuan), order.amount));

            // A null product list hides the whole goods section. A non-null list, even an empty
            // one, goes to the adapter.
            if (order.products != null) {
                goodsAdapter.setData(order.products);
            } else {
                productsLayout.setVisibility(View.GONE);
            }

            // Made visible first, then hidden again for statuses that have no action, so a reload
            // after a status change updates it either way.
            actionButton.setVisibility(View.VISIBLE);
            if (order.transfer_status != null && order.transfer_status.equals(StockOrderListResponse.StockTransferStatus_waitPay)) {
                actionButton.setText("联系客服");
            } else if (order.transfer_status != null && order.transfer_status.equals(StockOrderListResponse.StockTransferStatus_waitReceive)) {
                actionButton.setText("订单结算");
            } else {
                actionButton.setVisibility(View.GONE);
            }

            // Posting defers the scroll until after the pending layout pass, so it runs against
            // the height of the newly filled content.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            doShowFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @UiThread
    @Trace
    void onOrderActionResponse(BaseResponse result) {
        try {
            // Broadcasts event 16 and then reloads the detail with step 1, so the status and
            // button shown match the order after the action.
            QGEvent.post(16);

            showToast(result.message);
            executeTask(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    @Trace
    void onPaySubmitResponse(PaySubmitOrderWFTResponse result) {
        try {
            RequestMsg msg = new RequestMsg();
            msg.setTokenId(result.result.token_id);
            msg.setServerType(result.result.services);
            // The amount is multiplied by 100 before it goes to the plugin. For example, 12.5
            // becomes 1250.0.
            msg.setMoney(result.result.amount.doubleValue() * 100.0);
            msg.setAppId("YOUR_WECHAT_APP_ID");

            //调用支付的方法，支付参数在上面已经传入
            PayPlugin.pay(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Trace
    public void doGetOrderDetailTask(RequestParams params) {
        // The current user's auto_token is placed in the URL path, so a logged-in user must exist
        // when this runs.
        String url = String.format("https://app.store.example/retailstore/app/%s/b2b/order/detail",
                UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, params, new OrderDetailResponseHandler(
                StockOrderDetailActivity.this));

    }


    /*******
     * Task下单（获取支付）
     */
    @Trace
    public void doSubmitOrderGetPayTask(RequestParams params) {

        // Step 3 posts p_id and p_money to the payment endpoint. The reply goes to the handler
        // built with this activity.
        AxHttpClient.post("https://app.store.example/huodong/index.php/wxPay/wftPay", params, new PaySubmitResponseHandler(
                StockOrderDetailActivity.this));

    }

    /*******
     * Task取消订单
     */
    @Trace
    public void doSubmitCancelOrderTask(RequestParams params) {
        String url = String.format("https://app.store.example/retailstore/app/%s/b_order_close",
                UserResponse.UserMoudel.getUser().auto_token);
        // Cancel uses GET with "id" and "reason" under the same token-scoped path as the detail
        // request.
        AxHttpClient.get(url, params, new OrderCloseResponseHandler(
                StockOrderDetailActivity.this));
    }


    /*******
     * Task线下支付
     */
    @Trace
    public void doSubmitPayOfflineTask(RequestParams params) {
        // Offline payment sends "orderid" and "paytype". This URL has no user token in it.
        AxHttpClient.get("https://app.store.example/retailstore/b2b_change_orderstatus_for_b", params, new OrderActionResponseHandler(
                StockOrderDetailActivity.this));
    }


    private void showCallServiceDialog() {
        DialogHelper.buildMessageDialog(mContext, "", "拨号：400-000-0000", new DialServiceCallback(this)).show();
    }


    private void showPayTypeDialog() {
        String[] reasons = {"在线支付", "线下支付"};
        // Option 0, online payment, starts checked. The chosen index is handled by the callback
        // given this activity.
        DialogHelper.buildSingleChoiceDialog(mContext, "请选择支付方式", reasons, 0, new PayTypeSelectionCallback(this)).show();
    }


    /**
     * Each resource entry is split at commas. The text before the first comma becomes the code in
     * splits, and the text between the first and second comma becomes the label shown. For
     * example, "3,Label" gives code "3" and label "Label". An entry with no comma throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showCancelReasonDialog() {
        String[] reasons = getResources().getStringArray(R.array.retail_order_cancel_reasons);

        String[] splits = new String[reasons.length];
        String[] reasons2 = new String[reasons.length];
        for (int i = 0; i < splits.length; i++) {
            splits[i] = reasons[i].split(",")[0];
            reasons2[i] = reasons[i].split(",")[1];
        }

        // The dialog shows only the labels, and its initial checked index is 4. The callback
        // receives the codes array so it can map the chosen index back to a code.
        DialogHelper.buildSingleChoiceDialog(mContext, "取消订单?", reasons2, 4, new StringChoiceCallback(this, splits)).show();
    }

}
