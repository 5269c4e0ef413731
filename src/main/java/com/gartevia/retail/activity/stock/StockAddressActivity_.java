/*
 * Subclass of StockAddressActivity that binds its views, reads the "type" extra and reroutes the
 * overridden methods. onCreate makes onViewChangedNotifier_ current while this activity registers
 * on it and the extras are read. The later setContentView fires onViewChanged, which finds the
 * views, hooks up the two buttons and the list's item clicks, and then calls initData before
 * initView. onDeleteResult and onAddressListLoaded only post runnables to a main-looper Handler,
 * and the static access helpers at the end lead back to the superclass versions. The other
 * overrides wrap the superclass call with INFO logging of entry and elapsed time under the
 * "StockAddressActivity" tag.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockAddressActivity_
    extends StockAddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Current only during registerListeners and super.onCreate; this activity stays registered on
     * it, so the setContentView overloads can notify it afterwards.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Uses the main looper, so posted runnables run on the UI thread even when the posting call
     * comes from a network callback thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public StockAddressActivity_() {
    }

    /**
     * Runs in onCreate before super.onCreate, so addressType is already set when the superclass
     * starts its setup.
     */
    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    // Reads the "type" extra from the launching intent.
    private void injectExtras() {
        // If the key is absent, addressType keeps its value, which is null on first creation. A
        // "type" stored with putInt reads back as an Integer and passes the cast, but any other
        // serializable type throws ClassCastException.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("type")) {
                addressType = (Integer) extras_.getSerializable("type");
            }
        }
    }

    @Override
    public void doGetUserAddressListTask() {
        // The flag is read once so the entry and exit lines pair up; the exit line is written in
        // finally, so it appears even when the request call throws.
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", "Entering [void doGetUserAddressListTask()]");
                 super.doGetUserAddressListTask();
            } else {
                super.doGetUserAddressListTask();
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void doGetUserAddressListTask()], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void onDeleteResult(BaseResponse response, UserAddress address) {
        // Returns at once; DeleteAddressUiRunnable applies the result on the main thread, so a
        // network handler may call this from any thread.
        handler_.post(new DeleteAddressUiRunnable(this, response, address));
    }

    @Override
    public void onAddressListLoaded(UserAddressListResponse response) {
        // Same hand-off for the list response, through AddressListUiRunnable.
        handler_.post(new AddressListUiRunnable(this, response));
    }

    @Override
    public void doDeleteUserAddressTask(UserAddress address) {
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Entering [void doDeleteUserAddressTask(address = %s)]", address));
                 super.doDeleteUserAddressTask(address);
            } else {
                super.doDeleteUserAddressTask(address);
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void doDeleteUserAddressTask(UserAddress)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initClick(final View view) {
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Entering [void initClick(view = %s)]", view));
                 super.initClick(view);
            } else {
                super.initClick(view);
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initData() {
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", "Entering [void initData()]");
                 super.initData();
            } else {
                super.initData();
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        // Keeps @Subscribe on this override so the bus can deliver QGEvent to this class; only
        // logging is added around super.initEvent.
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
                 super.initEvent(qgEvent);
            } else {
                super.initEvent(qgEvent);
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initView() {
        boolean tag_ = Log.isLoggable("StockAddressActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockAddressActivity", "Entering [void initView()]");
                 super.initView();
            } else {
                super.initView();
            }
        } finally {
            if (tag_) {
                Log.i("StockAddressActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate; the registration made in
        // between stays on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the swap is undone; the setContentView override still notifies
        // onViewChangedNotifier_, and that notification calls onViewChanged.
        setContentView(2130903252);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5, a first back press (repeat count 0) calls onBackPressed and held-key
        // repeats are skipped; super.onKeyDown still runs afterwards.
        if (SdkVersionHelper.getSdkInt()< 5) {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout stay null; each listener below is attached only when its
        // view exists.
        swipeRefreshLayout = (MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeContainer);
        layout = (RelativeLayout) hasViews.findViewById(R.id.addresslayout);
        addressListView = (SwipeMenuListView) hasViews.findViewById(R.id.addressListView);
        {
            View view = hasViews.findViewById(R.id.btnAddAddress);
            if (view!= null) {
                view.setOnClickListener(new AddressViewClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnMapLocator);
            if (view!= null) {
                view.setOnClickListener(new AddressClickListener(this));
            }
        }
        if (addressListView!= null) {
            addressListView.setOnItemClickListener(new AddressItemClickListener(this));
        }
        // initData issues the list request and initView then builds the adapter and swipe menu;
        // onAddressListLoaded always posts to the handler, so the loaded list is handled in a
        // later main-thread message.
        initData();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after setting content, so any later call reruns onViewChanged,
        // which includes another list request.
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
    public void setIntent(Intent newIntent) {
        // Rereads "type" so addressType follows the new intent.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void showSoftInput() {
        // Posts AddressRefreshRunnable to run on the main thread 500 ms later.
        handler_.postDelayed(new AddressRefreshRunnable(this), 500L);
    }

    // Let the posted runnables reach the superclass implementations.
    static void accessSuperShowSoftInput(StockAddressActivity_ activity) {
        activity.superShowSoftInput();
    }

    /**
     * Private, so the static accessors are the only way in from outside the class; calling super
     * here skips the override that would post again.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

    /**
     * Runs StockAddressActivity's onAddressListLoaded directly on the caller's thread, with no
     * handler post.
     */
    static void accessSuperDoGetUserAddressListUI(StockAddressActivity_ activity, UserAddressListResponse response) {
        activity.superOnAddressListLoaded(response);
    }

    private void superOnAddressListLoaded(UserAddressListResponse response) {
        super.onAddressListLoaded(response);
    }

    /**
     * Runs StockAddressActivity's onDeleteResult directly on the caller's thread for that response
     * and address, with no handler post.
     */
    static void accessSuperDoDeleteUserAddressUI(StockAddressActivity_ activity, BaseResponse response, UserAddress address) {
        activity.superOnDeleteResult(response, address);
    }

    private void superOnDeleteResult(BaseResponse response, UserAddress address) {
        super.onDeleteResult(response, address);
    }

}
