/*
 * Android screen that binds the goods-detail layout, loads the goods carried in the starting
 * intent, and changes how several inherited GoodsDetailActivity methods run. onCreate installs
 * this instance's view notifier and registers the activity with it. It then reads the "mGood"
 * extra and restores the previous notifier. Finally it sets the layout, which fires onViewChanged
 * to bind view fields, attach listeners and call initView then initData. Result callbacks and form
 * resets are posted to a main-thread Handler, uploads go to BackgroundExecutor, and the rest run
 * inline, timed by log lines when INFO logging is on.
 */
package com.gartevia.retail.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.GoodModel;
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
 * Implements HasViews so the notifier can pass this activity to onViewChanged, which looks up its
 * views by id.
 */
@SuppressLint({"NewApi"})
public final class GoodsDetailActivity_ extends GoodsDetailActivity implements HasViews, OnViewChangedListener {
    // Per-instance notifier; it receives listeners only while onCreate has it installed as the
    // current one.
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    // Bound to the main looper, so posted runnables run on the UI thread whichever thread made the
    // call.
    private Handler handler = new Handler(Looper.getMainLooper());

    private void initFromBundle(Bundle bundle) {
        // Registers on whichever notifier is current, which is viewChangedNotifier only because
        // onCreate swapped it in first; calling this outside that window would register with
        // another notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        validateAndSubmit();
    }

    // Accessors that let the posted runnables reach the superclass implementations
    static void callSuperOnSaveResult(GoodsDetailActivity_ activity, BaseResponse response) {
        activity.superOnSaveResult(response);
    }

    static void callSuperOnBarCodeResult(GoodsDetailActivity_ activity, CodeBarResultHttpResponse response) {
        activity.superOnBarCodeResult(response);
    }

    static void callSuperOnTypeUnitLoaded(GoodsDetailActivity_ activity, RetailInfoTypeUnitResponse response) {
        activity.superOnTypeUnitLoaded(response);
    }

    static void callSuperUploadGoods(GoodsDetailActivity_ activity, Map map, InputStream stream) {
        activity.superUploadGoods(map, stream);
    }

    static void callSuperResetForm(GoodsDetailActivity_ activity) {
        activity.superResetForm();
    }

    static void callSuperShowSoftInput(GoodsDetailActivity_ activity) {
        activity.superShowSoftInput();
    }

    // Posts the work instead of running it inline, so the call returns at once and the work runs
    // on a later main-loop turn.
    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void resetForm() {
        this.handler.post(new CodebarInfoFailedRunnable(this));
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void queryBarCode(RequestParams params) {
        // Level 4 is Log.INFO; when that level is off the call goes straight to the superclass
        // with no timing overhead.
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", String.format("Entering [void doGetCodebarInfoTask(params = %s)]", params));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.queryBarCode(params);
            } finally {
                // In a finally block, so the exit line is still logged when the superclass throws.
                // Example: start 1000 ms, end 1250 ms logs "duration in ms: 250".
                Log.i("GoodsDetailActivity", String.format("Exiting [void doGetCodebarInfoTask(RequestParams)], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.queryBarCode(params);
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void onSaveResult(BaseResponse response) {
        // The response is captured in the runnable and handled later on the main thread, not on
        // the thread that delivered it.
        this.handler.post(new SubmitEditGoodsUiRunnable(this, response));
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void onBarCodeResult(CodeBarResultHttpResponse response) {
        this.handler.post(new CodebarInfoUiRunnable(this, response));
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void onTypeUnitLoaded(RetailInfoTypeUnitResponse response) {
        this.handler.post(new UnitTypeUiRunnable(this, response));
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void uploadGoods(Map<String, String> formElements, InputStream stream) {
        // Hands the form map and stream to BackgroundExecutor and returns immediately; the caller
        // must not assume the upload has finished or that the stream is still unread.
        BackgroundExecutor.execute(new SubmitEditGoodsTask(this, "", 0, "", formElements, stream));
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void fetchGoodsTypes() {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", "Entering [void doGetDanweiTypeTask()]");
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.fetchGoodsTypes();
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void doGetDanweiTypeTask()], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.fetchGoodsTypes();
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void deleteGoods(RequestParams params) {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", String.format("Entering [void doSubmitDeleteGoodsTask(params = %s)]", params));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.deleteGoods(params);
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void doSubmitDeleteGoodsTask(RequestParams)], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.deleteGoods(params);
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void showSoftInput() {
        // Delays the work by 500 ms on the main thread; the call itself does not wait.
        this.handler.postDelayed(new DetailUpdateRunnable(this), 500L);
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void initClick(View v) {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", String.format("Entering [void initClick(v = %s)]", v));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void initData() {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", "Entering [void initData()]");
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void initData()], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.initData();
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void initMenuItem(MenuItem item) {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", String.format("Entering [void initMenuItem(item = %s)]", item));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.initMenuItem(item);
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void initMenuItem(MenuItem)], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.initMenuItem(item);
        }
    }

    @Override // com.gartevia.retail.activity.goods.GoodsDetailActivity
    public void initView() {
        if (Log.isLoggable("GoodsDetailActivity", 4)) {
            Log.i("GoodsDetailActivity", "Entering [void initView()]");
            long currentTimeMillis = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("GoodsDetailActivity", String.format("Exiting [void initView()], duration in ms: %d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
            }
        } else {
            super.initView();
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once this activity has registered
        // with its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Runs before super.onCreate, so goods is already set from the intent when the
        // superclass's onCreate executes.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView, yet the layout still reaches this activity because the
        // setContentView overrides notify viewChangedNotifier directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers onViewChanged; the view fields are bound by that, not
        // before this line.
        setContentView(2130903091);
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the superclass has attached the views, so
        // findViewById in onViewChanged can see them.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads goods from the new intent; if the new extras lack "mGood", goods keeps its
        // earlier value.
        validateAndSubmit();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keycode 4 is KEYCODE_BACK. Before API level 5 the platform did not call onBackPressed
        // itself, so a first, non-repeated back press triggers it here.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The key is still passed to the superclass in every case, including after onBackPressed
        // above.
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623941, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only the three request codes below get extra
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onCropResult(resultCode, data);
                return;
            case 2:
                onPhotoResult(resultCode, data);
                return;
            // Any request code other than 1, 2 or 530 falls to default and is ignored here.
            case 530:
                onScanResult(resultCode, data);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the delete action is consumed here, returning true; other items go to the
        // superclass.
        if (id == com.gartevia.retail.R.id.action_delete) {
            initMenuItem(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public void onViewChanged(HasViews hasViews) {
        this.categoryText = (TextView) hasViews.findViewById(2131231020);
        this.goodsImage = (ImageView) hasViews.findViewById(2131231008);
        this.imageContainer = (FrameLayout) hasViews.findViewById(2131231007);
        this.scanButton = (Button) hasViews.findViewById(2131231006);
        this.nameEdit = (EditText) hasViews.findViewById(2131231014);
        this.barCodeText = (TextView) hasViews.findViewById(2131231005);
        this.unitText = (TextView) hasViews.findViewById(2131231023);
        this.detailEdit = (EditText) hasViews.findViewById(2131231011);
        this.priceEdit = (EditText) hasViews.findViewById(2131231017);
        this.discountToggle = (ToggleButton) hasViews.findViewById(2131231026);
        // Each lookup can return null when the layout lacks that id, so listeners are attached
        // only to views that exist.
        if (this.barCodeText != null) {
            this.barCodeText.setOnClickListener(new DetailClickListener(this));
        }
        View view_btn_scan = hasViews.findViewById(2131231004);
        if (view_btn_scan != null) {
            view_btn_scan.setOnClickListener(new DetailClickListenerOne(this));
        }
        if (this.scanButton != null) {
            this.scanButton.setOnClickListener(new DetailClickListenerTwo(this));
        }
        if (this.goodsImage != null) {
            this.goodsImage.setOnClickListener(new DetailClickListenerThree(this));
        }
        View view_category = hasViews.findViewById(2131231018);
        if (view_category != null) {
            view_category.setOnClickListener(new DetailClickListenerFour(this));
        }
        View view_inventory = hasViews.findViewById(2131231021);
        if (view_inventory != null) {
            view_inventory.setOnClickListener(new DetailClickListenerFive(this));
        }
        View view_discount = hasViews.findViewById(2131231031);
        if (view_discount != null) {
            view_discount.setOnClickListener(new DetailClickListenerSix(this));
        }
        // Same id as priceEdit, so the text watcher attaches to that price field.
        TextView view_price_hit = (TextView) hasViews.findViewById(2131231017);
        if (view_price_hit != null) {
            view_price_hit.addTextChangedListener(new PriceTextWatcher(this));
        }
        // Runs after every field and listener above is set, so initView and initData can use them.
        initView();
        initData();
    }

    // getExtras returns null when the intent carries no extras; then goods is left unchanged.
    private void validateAndSubmit() {
        Bundle bundle_extra = getIntent().getExtras();
        if (bundle_extra != null && bundle_extra.containsKey("mGood")) {
            this.goods = (GoodModel.Goods) bundle_extra.getSerializable("mGood");
        }
    }

    // Lets the static accessors reach the superclass body directly; calling the public override
    // from a runnable would only post another runnable.
    private void superOnSaveResult(BaseResponse response) {
        super.onSaveResult(response);
    }

    private void superOnBarCodeResult(CodeBarResultHttpResponse response) {
        super.onBarCodeResult(response);
    }

    private void superOnTypeUnitLoaded(RetailInfoTypeUnitResponse response) {
        super.onTypeUnitLoaded(response);
    }

    private void superUploadGoods(Map map, InputStream stream) {
        super.uploadGoods(map, stream);
    }

    // Same bypass for resetForm, whose override would otherwise post again rather than reset.
    private void superResetForm() {
        super.resetForm();
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }
}
