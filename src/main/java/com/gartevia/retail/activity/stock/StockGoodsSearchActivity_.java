/*
 * Sets up the search screen. The "isTextSearch" and "mSid" intent extras are copied into the base
 * fields, and the input, clear and action views are bound once the layout is set. Clicks are
 * routed to initClick and text edits to updateActionLabel. onCreate injects extras before the base
 * onCreate and then sets the layout, which triggers onViewChanged and, at its end, initView.
 * startVoiceInput and showSoftInput are deferred 500 ms onto the main thread, and initClick and
 * initView gain INFO timing logs.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockGoodsSearchActivity_
    extends StockGoodsSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler used by the two delayed calls below, so their base bodies always run on
     * the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and super.onCreate, so the
        // registration in init_ lands on this activity's notifier; the previous notifier is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.stock_activity_goods_search);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 the first back press is routed to onBackPressed; key repeats are
        // ignored.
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

    /**
     * Runs before super.onCreate, so the extras are already in the fields when the base onCreate
     * executes.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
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
        // Each lookup may return null if the layout lacks the id; only views that were found get
        // listeners.
        searchInput = ((EditText) hasViews.findViewById(R.id.search_input));
        clearButton = ((ImageView) hasViews.findViewById(R.id.clear_button));
        actionButton = ((TextView) hasViews.findViewById(R.id.action_button));
        if (clearButton!= null) {
            clearButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    StockGoodsSearchActivity_.this.initClick(view);
                }

            }
            );
        }
        if (actionButton!= null) {
            actionButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    StockGoodsSearchActivity_.this.initClick(view);
                }

            }
            );
        }
        {
            // The voice button is not kept in a field; it only gets a click listener routed to
            // initClick.
            View view = hasViews.findViewById(R.id.voice_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        StockGoodsSearchActivity_.this.initClick(view);
                    }

                }
                );
            }
        }
        {
            TextView view = ((TextView) hasViews.findViewById(R.id.search_input));
            if (view!= null) {
                // Only afterTextChanged forwards, so the label is recomputed after every edit,
                // including setText calls from the clear button and from dictation.
                view.addTextChangedListener(new TextWatcher(){

                    @Override
                    public void afterTextChanged(Editable s) {
                        StockGoodsSearchActivity_.this.updateActionLabel(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                }
                );
            }
        }
        // initView runs after all bindings; if it starts voice input, the delayed dialog finds
        // recognizerDialog already created.
        initView();
    }

    /**
     * A missing "isTextSearch" extra leaves the field's default of true, so the screen opens in
     * typing mode; a missing "mSid" leaves it unchanged.
     */
    private void injectExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isTextSearch")) {
                this.isTextSearch = extras_.getBoolean("isTextSearch");
            }
            if (extras_.containsKey("mSid")) {
                this.mSid = extras_.getString("mSid");
            }
        }
    }

    @Override
    public void initClick(View view) {
        // Timing and entry logs are produced only when INFO is loggable for this 23-character tag;
        // otherwise the base call runs directly.
        if (Log.isLoggable("StockGoodsSearchActivit", Log.INFO)) {
            Log.i("StockGoodsSearchActivit", String.format("Entering [void initClick(view = %s)]", view));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(view);
            }
             finally {
                Log.i("StockGoodsSearchActivit", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.initClick(view);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps isTextSearch and mSid in step with an intent delivered after
        // creation.
        injectExtras_();
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockGoodsSearchActivit", Log.INFO)) {
            Log.i("StockGoodsSearchActivit", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            }
             finally {
                Log.i("StockGoodsSearchActivit", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()- startTime)));
            }
        }
         else {
            super.initView();
        }
    }

    @Override
    public void showSoftInput() {
        // The keyboard request runs 500 ms later on the main thread; the call itself returns at
        // once.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                StockGoodsSearchActivity_.super.showSoftInput();
            }

        }
        , 500);
    }

    @Override
    public void startVoiceInput() {
        // This gives the base method its 500 ms delay: the base body runs later on the main
        // thread, so calling it from initView returns before the dialog is shown.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                StockGoodsSearchActivity_.super.startVoiceInput();
            }

        }
        , 500);
    }
}
