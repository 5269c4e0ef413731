/*
 * Takes the goods-detail screen's "mStockGood" intent extra into goodsExtra, looks up the layout's
 * views into the base class fields, and routes clicks and bus events to the base handlers.
 * onCreate injects extras before the base onCreate runs. Setting the layout then fires
 * onViewChanged, which binds views, attaches listeners and finally calls initView. Several base
 * methods are wrapped with INFO timing logs, and showSoftInput and onFavoriteResult are moved onto
 * the main thread.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockGoodsDetailActivity_
    extends StockGoodsDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload notifies this instance, so onViewChanged runs again whenever
     * the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this activity to its own notifier; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the restore still reaches onViewChanged, because the overloads
        // call the instance notifier directly.
        setContentView(R.layout.stock_activity_goods_detail);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 the back key is turned into onBackPressed here; only the first
        // press counts, and repeats from a held key are ignored.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * With no extras or no "mStockGood" key, goodsExtra keeps its current value, which may be null
     * on first creation.
     */
    private void injectExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mStockGood")) {
                this.goodsExtra = ((StockResponse.StockGood) extras_.getSerializable("mStockGood"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout yields null; the fields are assigned anyway, and the
        // listeners below are attached only to views that were found.
        priceText = ((TextView) hasViews.findViewById(R.id.price_text));
        categoryText = ((TextView) hasViews.findViewById(R.id.category_text));
        pictureView = ((ImageView) hasViews.findViewById(R.id.goods_detail_picture));
        detailHintText = ((TextView) hasViews.findViewById(R.id.detail_hint_text));
        hiddenView = ((TextView) hasViews.findViewById(R.id.quantity_hidden));
        bodyText = ((TextView) hasViews.findViewById(R.id.string_text));
        goodsNameText = ((TextView) hasViews.findViewById(R.id.goods_name_text));
        emptyTextTwo = ((TextView) hasViews.findViewById(R.id.empty_text_2));
        iconView = ((ImageView) hasViews.findViewById(R.id.question_icon));
        nameView = ((TextView) hasViews.findViewById(R.id.goods_name));
        barCodeText = ((TextView) hasViews.findViewById(R.id.code_text));
        collectText = ((TextView) hasViews.findViewById(R.id.collect_btn));
        unitText = ((TextView) hasViews.findViewById(R.id.unit_text));
        emptyTextOne = ((TextView) hasViews.findViewById(R.id.empty_text_1));
        if (iconView!= null) {
            iconView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    StockGoodsDetailActivity_.this.initClick(view);
                }

            }
            );
        }
        {
            // This view is looked up by a literal id rather than an R constant; like the other
            // clickable views, it forwards to initClick.
            View view = hasViews.findViewById(2131231484);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        StockGoodsDetailActivity_.this.initClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(2131231486);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        StockGoodsDetailActivity_.this.initClick(view);
                    }

                }
                );
            }
        }
        // initView runs last, so every field above is already bound when the base setup reads it.
        initView();
    }

    @Override
    public void initClick(View v) {
        // The tag stays within 23 characters, the length above which Log.isLoggable throws on
        // older platforms. Timing is measured only when INFO logging is on, and the finally block
        // logs even if the base call throws.
        if (Log.isLoggable("StockGoodsDetailActivit", Log.INFO)) {
            Log.i("StockGoodsDetailActivit", String.format("Entering [void initClick(v = %s)]", v));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(v);
            }
             finally {
                Log.i("StockGoodsDetailActivit", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.initClick(v);
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("StockGoodsDetailActivit", Log.INFO)) {
            Log.i("StockGoodsDetailActivit", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long startTime = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            }
             finally {
                Log.i("StockGoodsDetailActivit", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps goodsExtra in step with an intent delivered after creation.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockGoodsDetailActivit", Log.INFO)) {
            Log.i("StockGoodsDetailActivit", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            }
             finally {
                Log.i("StockGoodsDetailActivit", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.initView();
        }
    }

    @Override
    public void showSoftInput() {
        // The base call runs 500 ms later on the main thread instead of at call time, so the
        // caller returns before the keyboard is requested.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                StockGoodsDetailActivity_.super.showSoftInput();
            }

        }
        , 500);
    }

    @Override
    public void toggleFavorite(int type) {
        if (Log.isLoggable("StockGoodsDetailActivit", Log.INFO)) {
            Log.i("StockGoodsDetailActivit", String.format("Entering [void doSubmitCollectRetail(type = %s)]", type));
            long startTime = System.currentTimeMillis();
            try {
                super.toggleFavorite(type);
            }
             finally {
                Log.i("StockGoodsDetailActivit", String.format("Exiting [void doSubmitCollectRetail(int)], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.toggleFavorite(type);
        }
    }

    @Override
    public void onFavoriteResult(final int type, final String tip, final BaseResponse response) {
        // The result may come from any thread; posting to the main handler makes the base method
        // run on the UI thread, where views can be updated.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                StockGoodsDetailActivity_.super.onFavoriteResult(type, tip, response);
            }

        }
        );
    }
}
