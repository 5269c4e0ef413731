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
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.response.StockOrderCheckResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCartInfoActivity_
        extends StockCartInfoActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerAndLoad(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_stock_cart_info);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void registerAndLoad(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void submitCollectRetail(final int type) {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", String.format("Entering [void doSubmitCollectRetail(type = %s)]", type));
            long start = System.currentTimeMillis();
            try {
                super.submitCollectRetail(type);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void doSubmitCollectRetail(int)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.submitCollectRetail(type);
        }
    }

    @Override
    public void onCollectRetailResult(final int type, final String resultStr, final BaseResponse result) {
        handler_ .post(new Runnable() {


            public void run() {
                StockCartInfoActivity_.super.onCollectRetailResult(type, resultStr, result);
            }

        });
    }

    @Override
    public void doCheckOrderTask2(final StockCart stockCart, final RequestParams params) {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", String.format("Entering [void doCheckOrderTask(stockCart = %s, params = %s)]", stockCart, params));
            long start = System.currentTimeMillis();
            try {
                super.doCheckOrderTask2(stockCart, params);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void doCheckOrderTask(StockCart, RequestParams)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.doCheckOrderTask2(stockCart, params);
        }
    }

    @Override
    public void onCheckOrderResult(final StockOrderCheckResponse stockOrderCheckResponse) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockCartInfoActivity_.super.onCheckOrderResult(stockOrderCheckResponse);
            }
        });
    }

    @Override
    public void updateCountAndTotal(final String count, final String total) {
        handler_.post(new Runnable() {


            public void run() {
                StockCartInfoActivity_.super.updateCountAndTotal(count, total);
            }

        });
    }

    @Override
    public void initClick(final View view) {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", String.format("Entering [void initClick(view = %s)]", view));
            long start = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.initClick(view);
        }
    }

    @Subscribe
    @Override
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long start = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.initView();
        }
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("stockCart")) {
                stockCart = ((StockCart) extras_.getSerializable("stockCart"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        collectView = ((TextView) hasViews.findViewById(R.id.tv_addsku_collect));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_stockcartinfo_submit));
        checkoutHintView = ((TextView) hasViews.findViewById(R.id.tv_submit_detail));
        totalView = ((TextView) hasViews.findViewById(R.id.tv_stock_total_money));
        storeNameView = ((TextView) hasViews.findViewById(R.id.tv_store_name));
        freeShippingView = ((TextView) hasViews.findViewById(R.id.tv_Freship_num));
        itemCountView = ((TextView) hasViews.findViewById(R.id.tv_stock_total_num));
        itemList = ((ListView) hasViews.findViewById(R.id.listview_stockcartinfo));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(android.view.View view) {
                                                    StockCartInfoActivity_.this.initClick(view);
                                                }
                                            });
        }
        View view_;
        view_ = hasViews.findViewById(R.id.ll_addsku_collect);
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {

                                         public void onClick(android.view.View view) {
                                             StockCartInfoActivity_.this.initClick(view);
                                         }

                                     });
        }
        view_ = hasViews.findViewById(R.id.consult_goods);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                                         public void onClick(android.view.View view) {
                                             StockCartInfoActivity_.this.initClick(view);
                                         }

                                     });
        }
        initView();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockCartInfoActivity_.super.showSoftInput();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    // Let the posted runnables reach the superclass implementations.
    static void access$4800(StockCartInfoActivity_ activity, int type, String resultStr, BaseResponse result) {
        activity.super$onCollectRetailResult(type, resultStr, result);
    }

    static void access$5900(StockCartInfoActivity_ activity, StockOrderCheckResponse response) {
        activity.super$onCheckOrderResult(response);
    }

    static void access$6000(StockCartInfoActivity_ activity, String count, String total) {
        activity.super$updateCountAndTotal(count, total);
    }

    static void access$6100(StockCartInfoActivity_ activity) {
        activity.super$showSoftInput();
    }

    private void super$onCollectRetailResult(int type, String resultStr, BaseResponse result) {
        super.onCollectRetailResult(type, resultStr, result);
    }

    private void super$onCheckOrderResult(StockOrderCheckResponse response) {
        super.onCheckOrderResult(response);
    }

    private void super$updateCountAndTotal(String count, String total) {
        super.updateCountAndTotal(count, total);
    }

    private void super$showSoftInput() {
        super.showSoftInput();
    }

}
