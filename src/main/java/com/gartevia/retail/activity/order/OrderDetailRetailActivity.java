/*
 * Screen for one retail order. It loads the order named by the orderId extra, fills the text
 * views, product list and pay button from the reply, and lets the user close the order with a
 * reason or pay it through the payment plugin. All three requests go through runAction with an
 * action code, and each gets its own reply handler. showOrderDetail fills the screen from a detail
 * reply, and startWftPay starts payment from a submit reply. orderDetail is set only by
 * showOrderDetail and is read when paying, so payment needs a loaded order.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByOrderGoods;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.OrderDetailResponse$OrderDetail;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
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
 * 零售单详情
 */

@EActivity(R.layout.activity_order_detail_retail)
@OptionsMenu(R.menu.cancel_retail_order)
public class OrderDetailRetailActivity extends BaseListActivity{

    @ViewById
    RetailDetailScrollView scrollView;
    @ViewById
    RelativeLayout contentLayout;
    @ViewById
    TextView orderIdText,deliveryText,stateText,goodsCostText,lotteryAmountText,amountText;
    @ViewById
    LinearLayout goodsLayout;
    @ViewById
    ListViewForScrollView goodsList;
    @ViewById
    Button payButton;

    /**
     * Order to show; when empty, initData sends no request and the screen stays as laid out.
     */
    @Extra
    String orderId;
    /**
     * Read only by onPrepareOptionsMenu; null keeps the cancel menu.
     */
    @Extra
    Integer orderStatus;

    ListViewAdapterByOrderGoods goodsAdapter;
    /**
     * Set by showOrderDetail and read by runAction(3); paying before the detail has loaded throws
     * inside runAction, where it is caught and only logged.
     */
    private OrderDetailResponse$OrderDetail orderDetail;
    /**
     * Receives payment results. initView registers it under keys 0 and 6 and onDestroy removes it
     * under both with the same instance.
     */
    @SuppressLint("HandlerLeak")
    public Handler orderHandler = new OrderDetailHandler(this);
    /**
     * Sent as close_reason by runAction(2); no method in this class assigns it, so it must be set
     * before that action runs.
     */
    String closeReason;
    private void showCancelOrderDialog(){
        // Each entry is "value,label": the part before the first comma is the code sent to the
        // server and the part after is shown. For example, "a,Out of stock" gives value a and
        // label Out of stock. An entry with no comma makes split(",")[1] throw.
        String []reasonArray = getResources().getStringArray(R.array.cancel_reason_array);
        String []rasonValue =new String[reasonArray.length];
        String []rasonLabel =new String[reasonArray.length];
        for (int i=0;i<reasonArray.length;i++){
            rasonValue[i]= reasonArray[i].split(",")[0];
            rasonLabel[i]= reasonArray[i].split(",")[1];
        }
        // The listener gets the value array so a chosen label's index maps back to its code.
        DialogHelper.buildSingleChoiceDialog(mContext,"取消订单?",rasonLabel,4,new OrderDetailRetailSingleChoiceListener(this,rasonValue)).show();
    }

    // 1: load detail, 2: close order, 3: submit payment
    void runAction(int type){
        // Any exception while building or sending a request is caught and logged, so a failed
        // action leaves the screen unchanged.
        try {
            RequestParams params=new RequestParams();
            if (type==1){
                params.put("id", orderId);
                requestOrderDetail(params);
            }else if (type==2){
                params.put("id", orderId);
                params.put("order_status", OrderDetailResponse.OrderStatus_closed);
                params.put("close_reason",closeReason);
                requestCloseOrder(params);
            }else if (type==3){
                // Payment submit takes the id and amount of the loaded order.
                params.put("ordermaker",1);
                params.put("is_retail",1);
                params.put("p_id", orderDetail.id);
                params.put("p_type", "wftpay");
                params.put("p_money", orderDetail.amount);
                requestPayOrder(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static entry so other classes in the package can run an action code on this activity.
     */
    static void performAction(OrderDetailRetailActivity activity, int type){
        activity.runAction(type);
    }

    @Trace
    public void requestOrderDetail(RequestParams params){
        // The user's auto_token goes in the path; the order id goes as a query parameter.
        AxHttpClient.get(String.format("http://shop.example/retailstore/shop/%s/merchant/order/detail", UserResponse.UserMoudel.getUser().auto_token), params, new OrderDetailRetailDetailHandler(this));
    }

    @Trace
    @UiThread
    public void showOrderDetail(OrderDetailResponse data){
        try {
            // Any missing field in the reply, such as a null amount, throws below and switches the
            // screen to the network view.
            orderDetail=data.result;

            orderIdText.setText(orderDetail.id);
            deliveryText.setText(OrderDetailResponse.convertDelivery(orderDetail.delivery));
            stateText.setText(OrderDetailResponse.convertState(orderDetail.order_status));
            goodsCostText.setText(String.format(getString(R.string.pay_cost),orderDetail.goods_cost.doubleValue()));
            lotteryAmountText.setText(String.format(getString(R.string.pay_cost),orderDetail.choujiang_amount.doubleValue()));
            amountText.setText(String.format(getString(R.string.pay_cost),orderDetail.amount.doubleValue()));

            // With no product list, the whole goods section is hidden rather than left empty.
            if (null!=orderDetail.products){
                goodsAdapter.setData(orderDetail.products);
            }else{
                goodsLayout.setVisibility(View.GONE);
            }
            //判断是否弹出支付按钮
            if (!orderDetail.order_status.equals(OrderDetailResponse.OrderStatus_waitPay)){
                // The pay button stays only while the status equals the waiting-for-payment value;
                // a null order_status throws and ends in the catch.
                payButton.setVisibility(View.GONE);
            }
            // Posted to the scroll view's queue so scrolling to the top runs after this pass has
            // set the new content.
            scrollView.post(new OrderDetailRetailScrollToTop(this));
            doShowFinish();
        }catch (Exception e){
            e.printStackTrace();
            doShowNetWork();
        }

    }

    @Trace
    @UiThread
    public void startWftPay(PaySubmitOrderWFTResponse data){
        try {
            // 0 lets the plugin start; any other value shows the server's message instead.
            if (data.result.code_status == 0) {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(data.result.token_id);
                msg.setServerType(data.result.services);
                // The amount is scaled by 100 as a double, e.g. 12.34 becomes about 1234.0, not
                // always exact.
                msg.setMoney(data.result.amount.doubleValue() * 100);
                PayPlugin.pay(this, msg);
            } else {
                showToast(data.result.code_message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Trace
    public void requestCloseOrder(RequestParams params){
        // Closing is a GET with order_status set to the closed value and the chosen reason.
        AxHttpClient.get(String.format("http://shop.example/retailstore/shop/%s/merchant/order/edit/new",
                        UserResponse.UserMoudel.getUser().auto_token),
                params, new OrderDetailRetailCloseHandler(this));
    }

    @Trace
    public void requestPayOrder(RequestParams params){
        AxHttpClient.post("http://shop.example/huodong/index.php/wxPay/wftPay",params,new OrderDetailRetailSubmitWftHandler(this));
    }

    /**
     * This screen has no swipe layout or pull list, so both getters return null.
     */
    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return null;
    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return null;
    }

    @Override
    public RelativeLayout getLayout() {
        return contentLayout;
    }

    @Override
    @Click({R.id.btn_pay})
    @Trace
    public void initClick(View v) {
        // Only the pay button reacts, and it runs action 3.
        switch (v.getId()){
            case R.id.btn_pay:
                runAction(3);
                break;
            default:
                break;
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initData() {
        try {
            if (!AxStringUtil.isEmpty(orderId)){
                runAction(1);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @OptionsItem(R.id.action_cancel_order)
    @Trace
    public void initMenuItem(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_cancel_order:
                showCancelOrderDialog();
                break;
            default:
                break;
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("订单管理");
        setSupportActionBar(mToolBar);

        initListControl(true, true);
        goodsAdapter=new ListViewAdapterByOrderGoods(mContext,R.layout.listitem_order_detail_goods);
        goodsList.setAdapter(goodsAdapter);
        // Both keys use the same handler, so onDestroy must unregister both with this instance.
        PayHandlerManager.registerHandler(0, orderHandler);
        PayHandlerManager.registerHandler(6, orderHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayHandlerManager.unregisterHandler(0, orderHandler);
        PayHandlerManager.unregisterHandler(6, orderHandler);
    }

    @Override
    @Trace
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A null status keeps the menu; any status other than waiting for payment removes the
        // cancel action.
        if (orderStatus!=null){
            if (!orderStatus.equals(OrderDetailResponse.OrderStatus_waitPay)){
                menu.clear();
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * No paged list here, so paging and refresh do nothing.
     */
    @Override
    public void onGetMore() {

    }

    @Override
    public void onRefresh() {

    }

}
