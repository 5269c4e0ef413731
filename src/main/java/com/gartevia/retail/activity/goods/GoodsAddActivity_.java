package com.gartevia.retail.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

import java.io.InputStream;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views of activity_goods_add to the parent's fields, wires click and text
 * listeners, and moves the marked methods to the main thread or a background executor.
 */
@SuppressLint("NewApi")
public final class GoodsAddActivity_ extends GoodsAddActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed only while super.onCreate runs, so views inflated there reach
        // this listener. The previous notifier is put back afterwards so nested activities are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so extraBarCode and extraProduct are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, which binds the fields and then runs initView. Views
        // therefore exist only after this line.
        setContentView(R.layout.activity_goods_add);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        showCategoryPicker();
    }

    /**
     * Each setContentView variant notifies listeners. Every call rebinds the fields and runs
     * initView again.
     */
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
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A view missing from the layout leaves its field null, and its listener is skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        nameInput = ((EditText) hasViews.findViewById(R.id.goods_name_input));
        scanButton = ((Button) hasViews.findViewById(R.id.goods_bar_code));
        promotionToggle = ((ToggleButton) hasViews.findViewById(R.id.promotion_toggle));
        descriptionInput = ((EditText) hasViews.findViewById(R.id.goods_description_input));
        pictureView = ((ImageView) hasViews.findViewById(R.id.goods_picture));
        categoryText = ((TextView) hasViews.findViewById(R.id.category_text));
        barCodeText = ((TextView) hasViews.findViewById(R.id.bar_code_text));
        priceInput = ((EditText) hasViews.findViewById(R.id.goods_price_input));
        unitText = ((TextView) hasViews.findViewById(R.id.unit_text));
        if (barCodeText != null) {
            barCodeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        View view_ID_BAR_CODE_LAYOUT = hasViews.findViewById(R.id.bar_code_layout);
        if (view_ID_BAR_CODE_LAYOUT != null) {
            view_ID_BAR_CODE_LAYOUT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        if (scanButton != null) {
            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        if (pictureView != null) {
            pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        View view_ID_GOODS_PRICE = hasViews.findViewById(R.id.goods_price);
        if (view_ID_GOODS_PRICE != null) {
            view_ID_GOODS_PRICE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        View view_ID_CATEGORY = hasViews.findViewById(R.id.category);
        if (view_ID_CATEGORY != null) {
            view_ID_CATEGORY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsAddActivity_.this.initClick(view);
                }
            });
        }
        // This local shadows the priceInput field. It looks up the same id and attaches the
        // watcher that calls onPriceChanged after every edit.
        TextView priceInput = (TextView) hasViews.findViewById(R.id.goods_price_input);
        if (priceInput != null) {
            priceInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // ignore
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // ignore
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    GoodsAddActivity_.this.onPriceChanged(editable);
                }
            });
        }
        initView();
    }

    @Override
    public void initClick(View v) {
        // Timing is measured only when INFO logging is on for this tag. The finally block logs the
        // exit even if the click handler throws.
        if (Log.isLoggable("GoodsAddActivity", Log.INFO)) {
            Log.i("GoodsAddActivity", String.format("Entering [void initClick(v = %s)]", v));
            long time = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsAddActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", duration));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The submit action is consumed here. Other items go to the parent.
            case R.id.action_submit: {
                initMenuItem(item);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_goods_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void resetForm() {
        // Posted to the main looper so it can be called from any thread. It runs later, even when
        // called on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GoodsAddActivity_.super.resetForm();
            }
        });
    }

    @Override
    public void fetchConfig(RequestParams params) {
        if (Log.isLoggable("GoodsAddActivity", Log.INFO)) {
            // These log lines use a different method name than the one being wrapped, so search
            // the log for that name.
            Log.i("GoodsAddActivity", String.format("Entering [void doGetCodebarInfoTask(params = %s)]", params));
            long time = System.currentTimeMillis();
            try {
                super.fetchConfig(params);
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsAddActivity", String.format("Exiting [void doGetCodebarInfoTask(RequestParams)], duration in ms: %d", duration));
            }
        } else {
            super.fetchConfig(params);
        }
    }

    @Override
    public void showSoftInput() {
        // Runs 500 ms after the call, on the main thread.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                GoodsAddActivity_.super.showSoftInput();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // On SDK levels below 5 the back key is turned into onBackPressed by hand, only on
                // the first press and not on auto-repeat. The event is still passed to the parent.
                if (SdkVersionHelper.getSdkInt() < 5 && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSubmitResult(final BaseResponse baseResponse) {
        // Result callbacks may arrive on worker threads. Each is posted to the main looper, so the
        // parent's handler can touch views.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GoodsAddActivity_.super.onSubmitResult(baseResponse);
            }
        });
    }

    @Override
    public void onBarCodeResult(final CodeBarResultHttpResponse result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GoodsAddActivity_.super.onBarCodeResult(result);
            }
        });
    }

    @Override
    public void onTypeUnitResult(final RetailInfoTypeUnitResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GoodsAddActivity_.super.onTypeUnitResult(response);
            }
        });
    }

    @Override
    public void submitGoods(final Map<String, String> params, final InputStream files) {
        // The upload runs off the main thread and this method returns at once. The parent's
        // submitGoods must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                GoodsAddActivity_.super.submitGoods(params, files);
            }
        });
    }

    @Override
    public void loadUnitTypes() {
        if (Log.isLoggable("GoodsAddActivity", Log.INFO)) {
            Log.i("GoodsAddActivity", "Entering [void doGetDanweiTypeTask()]");
            long time = System.currentTimeMillis();
            try {
                super.loadUnitTypes();
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsAddActivity", String.format("Exiting [void doGetDanweiTypeTask()], duration in ms: %d", duration));
            }
        } else {
            super.loadUnitTypes();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("GoodsAddActivity", Log.INFO)) {
            Log.i("GoodsAddActivity", "Entering [void initView()]");
            long time = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsAddActivity", String.format("Exiting [void initView()], duration in ms: %d", duration));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes must match the ones used when starting the picture, crop and scan
        // activities. Other codes are only passed to the parent.
        switch (requestCode) {
            case 1: {
                onCropResult(resultCode, data);
                break;
            }
            case 2: {
                onPictureResult(resultCode, data);
                break;
            }
            case 530: {
                onScanResult(resultCode, data);
                break;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are re-read whenever the intent is replaced. A key missing from the new intent
        // leaves the old field value in place.
        showCategoryPicker();
    }

    private void showCategoryPicker() {
        Bundle params = getIntent().getExtras();
        // When the intent has no extras, both fields keep their current values.
        if (params != null) {
            if (params.containsKey("mS_code")) {
                extraBarCode = params.getString("mS_code");
            }
            if (params.containsKey("mCodeProductBean")) {
                extraProduct = (CodeBarResultHttpResponse.CodeProductBean) params.getSerializable("mCodeProductBean");
            }
        }
    }

    // Let the posted runnables reach the superclass implementations.
    void superOnBarCodeResult(CodeBarResultHttpResponse response) {
        super.onBarCodeResult(response);
    }

    void superOnTypeUnitResult(RetailInfoTypeUnitResponse response) {
        super.onTypeUnitResult(response);
    }

}
