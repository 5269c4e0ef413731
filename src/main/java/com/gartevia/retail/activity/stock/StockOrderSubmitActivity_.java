/*
 * Extends the order submit activity with generated plumbing. It reads the stockCart extra into
 * cart, binds layout views and click listeners once the content view is set, wraps the init
 * methods and postOrder with optional INFO logging and timing, and moves onOrderSubmitted and
 * showSoftInput onto a main-thread Handler. onCreate swaps in its own view notifier while
 * prepareState registers this activity and reads the extras. setContentView then fires
 * onViewChanged, which fills the view fields, attaches listeners and finally calls initData and
 * then initView. Runnables posted to the handler call back through the static accessors to reach
 * the superclass versions that these overrides hide.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockOrderSubmitActivity_
    extends StockOrderSubmitActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Notifies this activity when a content view is set. It holds the listener that prepareState
     * registers.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Reads the serializable "stockCart" extra into cart. Missing extras or a missing key leave
     * cart as it was.
     */
    private void submitOrder() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("stockCart")) {
                cart = ((StockCart) extras_.getSerializable("stockCart"));
            }
        }
    }

    /**
     * Registration goes to whichever notifier is current, which onCreate has just replaced with
     * viewChangedNotifier_. The saved state is not read.
     */
    private void prepareState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        submitOrder();
    }

    // Let the posted runnables reach the superclass implementations.
    static void accessSuperDoSubmitOrderUI(StockOrderSubmitActivity_ activity, BaseResponse response) {
        activity.superDoSubmitOrderUI(response);
    }

    /**
     * Static bridge used by a posted runnable to run the superclass showSoftInput, which the
     * override below hides.
     */
    static void accessSuperShowSoftInput(StockOrderSubmitActivity_ activity) {
        activity.superShowSoftInput();
    }

    @Override
    public void postOrder(final RequestParams params) {
        // With INFO enabled, the superclass postOrder is timed and logged on entry and exit.
        // Otherwise it is called directly.
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", String.format("Entering [void doSubmitOrderTask(params = %s)]", params));
            long l = System.currentTimeMillis();
            try {
                super.postOrder(params);
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void doSubmitOrderTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            super.postOrder(params);
        }
    }

    @Override
    public void onOrderSubmitted(final BaseResponse response) {
        // Instead of running the UI update inline, the response is wrapped in a runnable and
        // posted to the main-thread handler. The call returns at once, and the work runs later on
        // the UI thread even when a background thread calls this.
        Runnable runnable = new SubmitOrderUiRunnable(this, response);
        handler.post(runnable);
    }

    @Override
    public void initClick(final View view) {
        // Same logging wrapper as the other overrides: behavior comes from the superclass, and
        // this adds only entry, exit and duration logs.
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", String.format("Entering [void initClick(view = %s)]", view));
            long l = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", "Entering [void initData()]");
            long l = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            super.initData();
        }
    }

    @Subscribe
    @Override
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long l = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", "Entering [void initView()]");
            long l = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: swap in this activity's notifier, register and read extras, run the
        // superclass onCreate, restore the previous notifier, then set the layout. Setting the
        // layout triggers onViewChanged, so views are bound only after the superclass onCreate has
        // run.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        prepareState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(R.layout.activity_stock_order_submit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back key press is routed to onBackPressed. Later
        // repeats and other keys go only to the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field is looked up by id here, after the layout is inflated. A missing id
        // leaves that field null.
        totalText = ((TextView) hasViews.findViewById(R.id.total));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.scroll_view));
        goodsContainer = ((LinearLayout) hasViews.findViewById(R.id.goods_container));
        receiverName = ((TextView) hasViews.findViewById(R.id.receiver_name));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        goodsList = ((ListViewForScrollView) hasViews.findViewById(R.id.goods_list));
        receiverPhone = ((TextView) hasViews.findViewById(R.id.receiver_phone));
        addressDetailPanel = ((RelativeLayout) hasViews.findViewById(R.id.address_detail_panel));
        addressText = ((TextView) hasViews.findViewById(R.id.address_text));
        payAmountText = ((TextView) hasViews.findViewById(R.id.pay_amount));
        addressArrow = ((ImageView) hasViews.findViewById(R.id.address_arrow));
        discountText = ((TextView) hasViews.findViewById(R.id.discount_text));
        addressPanel = ((RelativeLayout) hasViews.findViewById(R.id.address_panel));
        emptyAddressPanel = ((RelativeLayout) hasViews.findViewById(R.id.empty_address_panel));
        shippingFeeText = ((TextView) hasViews.findViewById(R.id.shipping_fee_text));
        couponText = ((TextView) hasViews.findViewById(R.id.coupon));
        addressTopMarker = ((ImageView) hasViews.findViewById(R.id.address_top_marker));
        {
            // Each listener is attached only when its view exists, so a layout without one of
            // these ids simply skips it.
            View view = hasViews.findViewById(R.id.address_detail_panel);
            if (view!= null) {
                view.setOnClickListener(new StockOrderSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.empty_address_panel);
            if (view!= null) {
                view.setOnClickListener(new StockOrderSubmitSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new StockOrderSubmitThirdClickListener(this));
            }
        }
        {
            // The coupon panel gets a click listener but is not kept in a field.
            View view = hasViews.findViewById(R.id.coupon_panel);
            if (view!= null) {
                view.setOnClickListener(new StockOrderSubmitFourthClickListener(this));
            }
        }
        // Runs after all fields and listeners are bound: initData first, then initView.
        initData();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies the listener afterwards, so views are bound again
        // whenever the content view is replaced.
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the old one, and cart is read again from its extras.
        super.setIntent(newIntent);
        submitOrder();
    }

    @Override
    public void showSoftInput() {
        // Rather than acting at once, this posts a SubmitOrderFinishRunnable to the main handler
        // with a 500 ms delay.
        handler.postDelayed(new SubmitOrderFinishRunnable(this), 500);
    }

    /**
     * Calls the superclass onOrderSubmitted directly, bypassing this class's override that would
     * post again. It is reached only through the static accessor.
     */
    private void superDoSubmitOrderUI(BaseResponse response) {
        super.onOrderSubmitted(response);
    }

    /**
     * Private bridge to the superclass showSoftInput, used by accessSuperShowSoftInput because the
     * override above only posts a delayed runnable.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
