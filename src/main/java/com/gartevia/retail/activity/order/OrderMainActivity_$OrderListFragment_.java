/*
 * Subclass of the order list fragment that adds lifecycle wiring around its parent. During
 * onCreate it registers with its own view-change notifier and copies the optional "orderStatus"
 * and "orderMaker" arguments into status and userType. onCreateView keeps the root view so
 * findViewById can search it, and onViewCreated then fires onViewChanged. That method binds the
 * tab, label, count, refresh and list views, attaches click listeners, and calls restoreTab and
 * then setupList. Most public overrides only delegate to the parent, with timed info-level entry
 * and exit logs when the tag is loggable, while onOrderListResponse reposts the parent call onto
 * the main looper.
 */
package com.gartevia.retail.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderMainActivity_$OrderListFragment_
    extends OrderMainActivity$OrderListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so listeners registered during onCreate attach to this
     * fragment and not to whichever notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread the
     * caller is on.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Holds the root view from onCreateView. It is null before creation and again after
     * onDestroyView, and in those windows findViewById returns null.
     */
    private View contentView_;

    /**
     * Must run while onViewChangedNotifier_ is the current notifier, which onCreate arranges,
     * because registerOnViewChangedListener attaches to whichever notifier is current.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    public static OrderListFragmentBuilder newInstance() {
        return new OrderListFragmentBuilder();
    }

    @Override
    public void setupList() {
        // Level 4 is Log.INFO. When the tag is not loggable at that level, the parent is called
        // directly with no timing or formatting work.
        if (Log.isLoggable("OrderListFragment", 4)) {
            Log.i("OrderListFragment", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            // The finally block logs the exit and the elapsed milliseconds even when the parent
            // throws, and the exception still propagates to the caller.
            try {
                super.setupList();
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.setupList();
        }
    }

    @Override
    public void onTabClick(final View v) {
        if (Log.isLoggable("OrderListFragment", 4)) {
            Log.i("OrderListFragment", String.format("Entering [void initClick(v = %s)]", new Object[] {
                v
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.onTabClick(v);
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.onTabClick(v);
        }
    }

    @Override
    public void requestOrderList(final RequestParams params) {
        if (Log.isLoggable("OrderListFragment", 4)) {
            Log.i("OrderListFragment", String.format("Entering [void doGetOrderListTask(params = %s)]", new Object[] {
                params
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.requestOrderList(params);
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void doGetOrderListTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.requestOrderList(params);
        }
    }

    @Override
    public void onOrderItemClick(final OrderListResponse$OrderList orderList) {
        if (Log.isLoggable("OrderListFragment", 4)) {
            Log.i("OrderListFragment", String.format("Entering [void initItemClick(orderList = %s)]", new Object[] {
                orderList
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.onOrderItemClick(orderList);
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void initItemClick(OrderList)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.onOrderItemClick(orderList);
        }
    }

    @Override
    public void onOrderListResponse(final OrderListResponse response) {
        // The parent handler is deferred to the main thread, so this method returns before the
        // response is applied to the list.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OrderMainActivity_$OrderListFragment_.super.onOrderListResponse(response);
            }

        }
        );
    }

    @Override
    public void restoreTab() {
        if (Log.isLoggable("OrderListFragment", 4)) {
            Log.i("OrderListFragment", "Entering [void initData()]");
            long startTime = System.currentTimeMillis();
            try {
                super.restoreTab();
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void initData()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.restoreTab();
        }
    }

    @Override
    public View findViewById(int id) {
        // Guards lookups made before the view exists or after it was destroyed; callers get null
        // instead of an exception.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped in only around init_ and the parent onCreate, and the
        // previous one is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence, and the fixed layout is inflated only when the
        // parent returns null. attachToRoot is false because the fragment manager adds the view to
        // the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(2130903138, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call so later findViewById calls cannot reach views of the
        // destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through this fragment's findViewById, so any view missing from the
        // layout leaves its field null.
        deliveredLabel = ((TextView) hasViews.findViewById(2131231187));
        waitPayCount = ((TextView) hasViews.findViewById(2131231183));
        deliveredCount = ((TextView) hasViews.findViewById(2131231186));
        deliveredTab = ((LinearLayout) hasViews.findViewById(2131231185));
        tabBar = ((LinearLayout) hasViews.findViewById(2131231178));
        waitPayTab = ((LinearLayout) hasViews.findViewById(2131231182));
        waitDeliveryCount = ((TextView) hasViews.findViewById(2131231180));
        rootLayout = ((RelativeLayout) hasViews.findViewById(2131230950));
        swipeRefresh = ((MySwipeRefreshLayout) hasViews.findViewById(2131230924));
        waitDeliveryTab = ((LinearLayout) hasViews.findViewById(2131231179));
        listView = ((PullRefreshListView) hasViews.findViewById(2131230951));
        waitDeliveryLabel = ((TextView) hasViews.findViewById(2131231181));
        waitPayLabel = ((TextView) hasViews.findViewById(2131231184));
        // Listeners are attached only to views that exist, and each of the three tabs gets its own
        // listener class.
        if (waitDeliveryTab!= null) {
            View.OnClickListener mTabClickListener = new OrderListFragmentClickListener(this);
            waitDeliveryTab.setOnClickListener(mTabClickListener);
        }
        if (waitPayTab!= null) {
            View.OnClickListener mTabClickListener = new OrderListFragmentClickListener2(this);
            waitPayTab.setOnClickListener(mTabClickListener);
        }
        if (deliveredTab!= null) {
            View.OnClickListener mTabClickListener = new OrderListFragmentClickListener3(this);
            deliveredTab.setOnClickListener(mTabClickListener);
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new OrderListItemClickListener(this));
        }
        // restoreTab runs before setupList, and both run after every field above is bound.
        restoreTab();
        setupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent has finished its own onViewCreated, so views
        // are bound once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Calls the parent handler directly on the current thread, skipping the main-looper post that
     * onOrderListResponse adds.
     */
    void superOnOrderListResponse(OrderListResponse response) {
        super.onOrderListResponse(response);
    }

    /**
     * Each key is read only if present, so a missing argument leaves status or userType at its
     * existing value instead of the 0 that getInt would return.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("orderStatus")) {
                status = args.getInt("orderStatus");
            }
            if (args.containsKey("orderMaker")) {
                userType = args.getInt("orderMaker");
            }
        }
    }

}
