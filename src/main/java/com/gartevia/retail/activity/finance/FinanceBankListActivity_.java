/*
 * Subclass of the bank picker that binds its views, hooks item clicks and adds timed logging.
 * onCreate registers the activity with a temporarily current notifier around super.onCreate, then
 * sets the layout. That fires onViewChanged, which binds the four views, attaches the item click
 * listener and calls initView. onCreateOptionsMenu inflates the search menu before the superclass
 * looks up its search item. showSoftInput is deferred on a main-looper handler, whose runnable
 * reaches the superclass through callSuperShowSoftInput.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.sticky_headers.list.ExpandableStickyListHeadersListView;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.BankResponse;
import com.gartevia.retail.views.SideBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceBankListActivity_ extends FinanceBankListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.os.Handler handler_ = new android.os.Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on the current notifier, so this one is made current during
        // super.onCreate and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calls the setContentView(int) override, which notifies the listener and so binds the
        // views and runs initView.
        setContentView(R.layout.activity_finance_bank_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void callSuperShowSoftInput(FinanceBankListActivity_ activity) {
        activity.superShowSoftInput();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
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
    public void initItemClick(final BankResponse.BankModel bankModel) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            // The model is formatted with %s, so its toString appears in the log.
            Log.i(TAG, String.format("Entering [void initItemClick(bankModel = %s)]", bankModel));
            long startTime = System.currentTimeMillis();
            try {
                super.initItemClick(bankModel);
            } finally {
                Log.i(TAG, String.format("Exiting [void initItemClick(BankModel)], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initItemClick(bankModel);
        }
    }

    @Override
    public void initView() {
        // With INFO logging off for TAG, the call is direct. Otherwise the finally block logs the
        // elapsed time even if initView throws.
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i(TAG, String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        letterText = ((TextView) hasViews.findViewById(R.id.letterText));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.layout));
        bankListView = ((ExpandableStickyListHeadersListView) hasViews.findViewById(R.id.bankListView));
        sideBar = ((SideBarView) hasViews.findViewById(R.id.sideBar));
        // Without bankListView in the layout, no click listener is set. initView still runs, and
        // its setAdapter call then throws inside its own try.
        if (bankListView!= null) {
            bankListView.setOnItemClickListener(new BankListItemClickListener(this));
        }
        initView();
    }

    /**
     * 23 characters, the longest tag that older releases of Log.isLoggable accept.
     */
    static final String TAG = "FinanceBankListActivity";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflated before super runs, because the superclass finds id_bank_search in this menu.
        inflater.inflate(R.menu.search_bank, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5, a first back press calls onBackPressed; the key always reaches
        // super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSoftInput() {
        // Runs the superclass version 500 ms later on the main thread.
        handler_.postDelayed(new BankListReloadRunnable(this), 500);
    }

    /**
     * Private bridge used by the static helper, since other classes cannot call
     * super.showSoftInput.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
