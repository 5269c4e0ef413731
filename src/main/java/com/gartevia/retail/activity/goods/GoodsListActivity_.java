/*
 * Extends GoodsListActivity to bind its views, read the isShangjiaType launch extra into isOnShelf
 * and wrap several base methods. onCreate swaps in this instance's view notifier while the base
 * class is created, then setContentView fires onViewChanged, which looks up the view fields,
 * attaches listeners and calls initView. refreshAll and the three response callbacks do not run
 * the base code directly: each queues a runnable on the main looper, and the package-level super*
 * and doSubmitGoodsOperationsTaskUI methods give other code in the package a route to the base
 * implementations. Request, click and event methods are wrapped with optional INFO-level entry,
 * exit and duration logging.
 */
package com.gartevia.retail.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.GoodModel;
import com.gartevia.retail.entity.response.GoodsListResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsListActivity_
    extends GoodsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier; each setContentView
     * overload calls notifyViewChanged on it, which leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread posted it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs before super.onCreate, so isOnShelf is already set when the base class creates
     * itself.
     */
    private void init_(Bundle savedInstanceState) {
        // During onCreate the current notifier is onViewChangedNotifier_, so this registration
        // lands in this activity's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Only overwrites isOnShelf when the "isShangjiaType" extra exists. Null extras or a missing key keep the
     * field's current value.
     */
    private void injectExtras_() {
        // getExtras may return null when the intent carries no extras, hence the null check before
        // containsKey.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("isShangjiaType")) {
            isOnShelf = extras_.getBoolean("isShangjiaType");
        }
    }

    /**
     * Re-reads the extras so isOnShelf follows a replacement intent; if the new intent lacks the
     * key, the value from the earlier intent stays.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The base refresh is deferred: this only queues a SubmitGoodsOperationsRunnable, so callers
     * return before any refresh work has run.
     */
    @Override
    public void refreshAll() {
        handler_.post(new SubmitGoodsOperationsRunnable(this));
    }

    /**
     * Calls super.refreshAll directly; calling refreshAll here would hit the posting override and
     * only queue another runnable.
     */
    void doSubmitGoodsOperationsTaskUI() {
        super.refreshAll();
    }

    /**
     * These bridges reach the base callbacks that the overrides below replace with posts to the
     * handler.
     */
    void superOnListFailed(BaseResponse response) {
        super.onListFailed(response);
    }

    void superOnGoodsListLoaded(GoodsListResponse response) {
        super.onGoodsListLoaded(response);
    }

    void superOnTypesLoaded(RetailInfoTypeUnitResponse response) {
        super.onTypesLoaded(response);
    }

    /**
     * The log lines name doGetGoodsListTask, not requestGoodsList, so logs must be searched by
     * that name. Duration is logged in finally, so the exit line appears even when the base call
     * throws, and the exception still propagates.
     */
    @Override
    public void requestGoodsList(RequestParams params) {
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            Log.i("GoodsListActivity", String.format("Entering [void doGetGoodsListTask(params = %s)]", params));
            long start = System.currentTimeMillis();
            try {
                super.requestGoodsList(params);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void doGetGoodsListTask(RequestParams)], duration in ms: %d", cost));
            }
        } else {
            super.requestGoodsList(params);
        }
    }

    @Override
    public void onListFailed(BaseResponse response) {
        // Failure handling is queued on the main looper, not run on the calling thread.
        handler_.post(new DoGetGoodsListPageUiRunnable(this, response));
    }

    @Override
    public void onGoodsItemClick(GoodModel.Goods goods) {
        if (Log.isLoggable("GoodsListActivity", Log.INFO))
        {
            Log.i("GoodsListActivity", String.format("Entering [void initItemClick(goods = %s)]", goods));
            long start = System.currentTimeMillis();
            try {
                super.onGoodsItemClick(goods);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void initItemClick(Goods)], duration in ms: %d", cost));
            }
        } else {
            super.onGoodsItemClick(goods);
        }
    }

    @Override
    public void onGoodsListLoaded(GoodsListResponse response) {
        // Loaded list data is handed over on the main looper, so the base code can touch views.
        handler_.post(new DoGetGoodsListUiRunnable(this, response));
    }

    @Override
    public void onTypesLoaded(RetailInfoTypeUnitResponse response) {
        // Type results are posted the same way as the list results.
        handler_.post(new DoGetGoodsTypeUiRunnable(this, response));
    }

    @Override
    public void requestGoodsTypes() {
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            // Logs under the name doGetDanweiTypeTask while delegating to requestGoodsTypes.
            Log.i("GoodsListActivity", "Entering [void doGetDanweiTypeTask()]");
            long start = System.currentTimeMillis();
            try {
                super.requestGoodsTypes();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void doGetDanweiTypeTask()], duration in ms: %d", cost));
            }
        } else {
            super.requestGoodsTypes();
        }
    }

    @Override
    public void requestOperation(RequestParams params) {
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            Log.i("GoodsListActivity", String.format("Entering [void doSubmitGoodsOperationsTask(params = %s)]", params));
            long start = System.currentTimeMillis();
            try {
                super.requestOperation(params);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void doSubmitGoodsOperationsTask(RequestParams)], duration in ms: %d", cost));
            }
        } else {
            super.requestOperation(params);
        }
    }

    @Override
    public void initClick(View v) {
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            Log.i("GoodsListActivity", String.format("Entering [void initClick(v = %s)]", v));
            long start = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", cost));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        // @Subscribe is repeated on the override so the bus still finds this handler on the
        // subclass.
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            Log.i("GoodsListActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long start = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", cost));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
            Log.i("GoodsListActivity", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsListActivity", String.format("Exiting [void initView()], duration in ms: %d", cost));
            }
        } else {
            super.initView();
        }
    }

    /**
     * Order matters: the notifier is swapped in before init_ registers this listener, the base
     * onCreate runs with isOnShelf already read, the previous notifier is restored, and only then
     * does setContentView trigger view binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is put back after the base
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout calls notifyViewChanged, which runs onViewChanged below.
        setContentView(R.layout.retail_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is turned into onBackPressed here; a repeat count of 0
        // means a held key triggers it once. The event still goes to super either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && (event.getRepeatCount() == 0))
            {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A view id missing from the layout leaves its field null and skips its listener. initView
     * runs last, so the base class sees every bound field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((SwipeMenuListView) hasViews.findViewById(R.id.list));
        emptyHint = ((TextView) hasViews.findViewById(R.id.qg_emptyhint));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.qg_list_root));
        scrollTopButton = ((ImageView) hasViews.findViewById(R.id.qg_scrolltotop));
        shelfButton = ((TextView) hasViews.findViewById(R.id.qg_bottombar_btn_shelf));
        searchButton = ((ImageView) hasViews.findViewById(R.id.qg_top_search));
        deleteButton = ((TextView) hasViews.findViewById(R.id.qg_bottombar_btn_del));
        bottomBar = ((LinearLayout) hasViews.findViewById(R.id.qg_bottombar));
        categoryTitle = ((TextView) hasViews.findViewById(R.id.qg_top_typename));
        selectAllBox = ((CheckBox) hasViews.findViewById(R.id.qg_bottombar_cb_all));
        searchInput = ((EditText) hasViews.findViewById(R.id.qg_top_search_et));
        titleText = ((LinearLayout) hasViews.findViewById(R.id.qg_top_title));
        refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.qg_swiperefresh_layout));
        moveCategoryButton = ((TextView) hasViews.findViewById(R.id.qg_bottombar_btn_move));
        sortButton = ((ImageView) hasViews.findViewById(R.id.qg_top_search_sort));
        topBar = ((RelativeLayout) hasViews.findViewById(R.id.qg_top));
        countText = ((TextView) hasViews.findViewById(R.id.qg_top_typenum));
        // qg_left_title and qg_top_add are not kept in fields; only their click listeners are
        // attached.
        View view = hasViews.findViewById(R.id.qg_left_title);
        if (view!= null) {
            view.setOnClickListener(new GoodsListClickListener(this));
        }
        if (titleText!= null) {
            titleText.setOnClickListener(new GoodsListClickListener3(this));
        }
        View view_ = hasViews.findViewById(R.id.qg_top_add);
        if (view_!= null) {
            view_.setOnClickListener(new GoodsListClickListener4(this));
        }
        if (sortButton!= null) {
            sortButton.setOnClickListener(new GoodsListClickListener5(this));
        }
        if (bottomBar!= null) {
            bottomBar.setOnClickListener(new GoodsListClickListener6(this));
        }
        if (searchButton!= null) {
            searchButton.setOnClickListener(new GoodsListClickListener7(this));
        }
        if (shelfButton!= null) {
            shelfButton.setOnClickListener(new GoodsListClickListener8(this));
        }
        if (moveCategoryButton!= null) {
            moveCategoryButton.setOnClickListener(new GoodsListClickListener9(this));
        }
        if (deleteButton!= null) {
            deleteButton.setOnClickListener(new GoodsListClickListener10(this));
        }
        if (scrollTopButton!= null) {
            scrollTopButton.setOnClickListener(new GoodsListClickListener2(this));
        }
        if (listView!= null) {
            // Item clicks on the list go through GoodsListItemClickListener, not the per-view
            // click listeners above.
            listView.setOnItemClickListener(new GoodsListItemClickListener(this));
        }
        if (searchInput != null) {
            searchInput.setOnEditorActionListener(new GoodsListEditorActionListener(this));
        }
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the super call, so fields are rebound
        // whichever overload is used.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void showSoftInput() {
        // Queues a GoodsListReloadRunnable to run 500 ms later on the main looper.
        handler_.postDelayed(new GoodsListReloadRunnable(this), 500L);
    }

}
