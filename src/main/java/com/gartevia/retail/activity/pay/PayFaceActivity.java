/*
 * Screen where an amount is entered for a face-to-face payment, the current event's discount is
 * shown, and payment is started. Each edit to the amount field resets the discount and payable
 * amount and recomputes them. Submitting is a chain: submitOrderByType(1) sends the cart-verify
 * request, onSubmitOrderResponse stores the returned order id and amount and calls
 * submitOrderByType(2), and onWftPayResponse passes the returned token to the payment plugin. The
 * fields totalCost, payAmount, orderId and orderAmount carry state between these steps. handler is
 * registered with PayHandlerManager under keys 0 and 6 from initView until onDestroy.
 */
package com.gartevia.retail.activity.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse$Event;
import com.gartevia.retail.entity.response.UserResponse;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay_face)
public class PayFaceActivity extends BaseFragmentActivity {

    /**
     * Filled from the first response and sent as p_id and p_money in the second request; both are
     * null until onSubmitOrderResponse runs.
     */
    private String orderId;
    private String inputAmount;
    private String orderAmount;
    /**
     * The parsed input, the event discount, and their difference; onAmountChanged sets the last
     * two back to 0 on every edit.
     */
    private double totalCost = 0;
    private double discount = 0;
    private double payAmount = 0;

    /**
     * First in validation order; rejects an empty field with the given message.
     */
    @ViewById(R.id.amountInput)
    @VNotEmpty(message = "请输入总金额", sequence = 1)
    @VOrder(1)
    EditText amountInput;

    @ViewById(R.id.submitButton)
    Button submitButton;

    @ViewById(R.id.discountText)
    TextView discountText;

    @ViewById(R.id.totalText)
    TextView totalText;

    /**
     * Registered under keys 0 and 6 in initView and removed under the same keys in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayFaceMessageHandler(this);

    public Validator.ValidationListener validationListener = new PayFaceValidationListener(this);

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("当面收款");
        setSupportActionBar(mToolBar);
        closeSoftInput();
        mValidator.setValidationListener(validationListener);
        // Timer runs the task once, after 100 ms, on the Timer's own background thread rather than
        // the UI thread.
        new Timer().schedule(new PayFaceShowInputTask(this), 100L);
        // Must stay paired with the unregister calls in onDestroy, which pass the same handler
        // instance.
        PayHandlerManager.registerHandler(0, this.handler);
        PayHandlerManager.registerHandler(6, this.handler);
    }

    @Override
    @Click({R.id.submitButton})
    @Trace
    public void initClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.submitButton:
                // The outcome goes to validationListener, set in initView; nothing is returned
                // here.
                this.mValidator.validate();
                break;
        }
    }

    @Trace
    @UiThread
    public void dismissLoading() {
        // Any exception from closing the dialog is printed and swallowed.
        try {
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AfterTextChange({R.id.amountInput})
    public void onAmountChanged(Editable paramEditable) {
        discount = 0;
        payAmount = 0;

        inputAmount = paramEditable.toString();
        // A lone "." would make parseDouble throw, so it is cleared; setText fires this method
        // again with empty text, which takes the empty branch.
        if (inputAmount.equals(".")) {
            inputAmount = "";
            amountInput.setText(inputAmount);
        }
        if (AxStringUtil.isEmpty(this.inputAmount)) {
            // With empty input, discount and payAmount are both 0, formatted through the rmb_sign
            // string.
            discountText.setText("-" + String.format(getString(R.string.rmb_sign), discount));
            totalText.setText(String.format(getString(R.string.rmb_sign), payAmount));
        } else {
            // "12.5" gives totalCost 12.5; text that still fails to parse throws
            // NumberFormatException, which this method does not catch.
            totalCost = Double.parseDouble(inputAmount);
            initData3(totalCost);
        }
    }

    @Trace
    public void doSubmitOrderTask3(RequestParams params) {
        // The current user's auto_token goes into the path, so a current user must exist when this
        // is called.
        String apiUrl = String.format("https://api.retail.example/retailstore/shop/%s/user/shoppingcart/verify", UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.post(apiUrl, params, new PayFaceSubmitOrderResponseHandler(this));
    }

    void submitOrderByType(int payType) {
        try {
            RequestParams params = new RequestParams();
            // Type 1 builds the cart-verify request from the current user and the computed totals,
            // and type 2 pays the order it returned; any other value sends nothing.
            if (payType == 1) {
                params.put("ordermaker", 1);
                params.put("is_retail", 1);
                params.put("sid", UserResponse.UserMoudel.getUser().uid);
                params.put("user_name", UserResponse.UserMoudel.getUser().name);
                params.put("phone", UserResponse.UserMoudel.getUser().mobile);
                params.put("address", "");
                params.put("total_cost", totalCost);
                // total_cost is the entered amount and amount is the discounted one, e.g. 100
                // entered with a 10 discount sends 100 and 90.
                params.put("amount", payAmount);
                params.put("choujiang_code", "");
                String paytype = "wftpay";
                params.put("p_type", paytype);
                doSubmitOrderTask3(params);
            } else if (payType == 2) {
                params.put("ordermaker", 1);
                params.put("is_retail", 1);
                params.put("p_id", orderId);
                params.put("p_money", orderAmount);
                doSubmitOrderToWFTTask3(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void doSubmitOrderToWFTTask3(RequestParams params) {
        AxHttpClient.post("https://api.retail.example/huodong/index.php/wxPay/wftPay", params, new PayFaceSubmitOrderWftResponseHandler(this));
    }

    @Trace
    @UiThread
    public void onSubmitOrderResponse(PaySubmitOrderResponse result) {
        try {
            // A missing field in the response throws here, is printed, and the second request is
            // skipped.
            orderId = result.result.order_id;
            orderAmount = result.result.amount;
            submitOrderByType(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    @UiThread
    public void onWftPayResponse(PaySubmitOrderWFTResponse result) {
        try {
            // Only code_status 0 starts payment; any other value does nothing here.
            if (result.result.code_status == 0) {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(result.result.token_id);
                msg.setServerType(result.result.services);
                // Converted to hundredths, e.g. an amount of 12.5 is sent as 1250.0.
                msg.setMoney(result.result.amount.doubleValue() * 100);
                PayPlugin.pay(this, msg);
                // Event 9 is posted once pay returns without throwing.
                QGEvent.post(9);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void initData3(Double totalCost) {
        try {
            List<RetailDetailResponse$Event> eventList = new ArrayList<>();
            // If the retail detail has no result, no event is looked up and the discount stays 0.
            RetailDetailResponse$Event event = RetailDetailResponse.getRetailDetailResponse().result == null ? null : RetailDetailResponse.getCurrentMSEvent(totalCost);
            if (event != null) {
                discount = event.mj_discount;
                eventList.add(event);
            }
            // e.g. totalCost 100 with an event discount of 10 gives payAmount 90; with no event,
            // payAmount equals totalCost.
            payAmount = totalCost - discount;
            discountText.setText(String.format(getString(R.string.rmb_sign), discount));
            totalText.setText(String.format(getString(R.string.rmb_sign), payAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread about 500 ms after the call.
     */
    @UiThread(delay = 500)
    public void exitPage() {
        this.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The handler is removed under both keys, so it is unregistered once the activity is
        // destroyed.
        super.onDestroy();
        PayHandlerManager.unregisterHandler(0, this.handler);
        PayHandlerManager.unregisterHandler(6, this.handler);
    }
}
