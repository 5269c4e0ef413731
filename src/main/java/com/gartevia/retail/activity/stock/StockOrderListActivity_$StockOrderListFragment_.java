package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse.StockOrder;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockOrderListActivity_$StockOrderListFragment_ extends StockOrderListActivity$StockOrderListFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * This runs before super.onCreate, so orderStatus is already set when later lifecycle steps
     * read it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * The activity builds each tab's fragment through this, passing orderStatus as an argument.
     */
    public static StockOrderListFragmentBuilder builder() {
        return new StockOrderListFragmentBuilder();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // orderStatus is only overwritten when the key exists. Otherwise it keeps its current
        // value, which is null on a new fragment.
        if (args_ != null && args_.containsKey("orderStatus")) {
            orderStatus = (Integer) args_.getSerializable("orderStatus");
        }
    }

    @Override
    public void initView() {
        // Timing logs are written only when INFO is loggable for this tag; otherwise the call goes
        // straight through.
        if (Log.isLoggable("StockOrderListFragment", Log.INFO)) {
            Log.i("StockOrderListFragment", "Entering [void initView()]");
            long httpEventStart = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockOrderListFragment", String.format( (("Exiting [void initView()]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void initClick(final View v) {
        if (Log.isLoggable("StockOrderListFragment", Log.INFO)) {
            Log.i("StockOrderListFragment", String.format("Entering [void initClick(v = %s)]", v));
            long httpEventStart = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("StockOrderListFragment", String.format( (("Exiting [void initClick(View)]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void doGetStockOrdeListTask(final RequestParams params) {
        if (Log.isLoggable("StockOrderListFragment", Log.INFO)) {
            Log.i("StockOrderListFragment", String.format("Entering [void doGetStockOrdeListTask(params = %s)]", params));
            long httpEventStart = System.currentTimeMillis();
            try {
                super.doGetStockOrdeListTask(params);
            } finally {
                Log.i("StockOrderListFragment", String.format( (("Exiting [void doGetStockOrdeListTask(RequestParams)]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.doGetStockOrdeListTask(params);
        }
    }

    @Override
    public void handleStockOrderListResponse(final StockOrderListResponse response) {
        // The call is posted even when already on the main thread, so the response is applied
        // after the current message.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockOrderListActivity_$StockOrderListFragment_.super.handleStockOrderListResponse(response);
            }
        });
    }

    @Override
    public void initData() {
        if (Log.isLoggable("StockOrderListFragment", Log.INFO)) {
            Log.i("StockOrderListFragment", "Entering [void initData()]");
            long httpEventStart = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("StockOrderListFragment", String.format( (("Exiting [void initData()]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public View findViewById(int id) {
        // This returns null before onCreateView and after onDestroyView, which is why
        // onViewChanged checks each view before attaching listeners.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class view is used if it returns one. Otherwise the layout is inflated without
        // attaching, since the returned view is added by the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_seller_order_list_root, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view is cleared before super.onDestroyView, so lookups from then on return null
        // instead of views from the old hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        deliveryCount = ((TextView) hasViews.findViewById(R.id.deliveryCount));
        payCount = ((TextView) hasViews.findViewById(R.id.payCount));
        deliveryLabel = ((TextView) hasViews.findViewById(R.id.deliveryLabel));
        receiveCount = ((TextView) hasViews.findViewById(R.id.receiveCount));
        receiveLabel = ((TextView) hasViews.findViewById(R.id.receiveLabel));
        receiveTab = ((LinearLayout) hasViews.findViewById(R.id.receiveTab));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        filterContainer = ((LinearLayout) hasViews.findViewById(R.id.filterContainer));
        payLabel = ((TextView) hasViews.findViewById(R.id.payLabel));
        deliveryTab = ((LinearLayout) hasViews.findViewById(R.id.deliveryTab));
        payTab = ((LinearLayout) hasViews.findViewById(R.id.payTab));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        // Listeners are attached only to views present in the layout. All three tabs route to
        // initClick, which tells them apart by id.
        if (deliveryTab != null) {
            deliveryTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StockOrderListActivity_$StockOrderListFragment_.this.initClick(view);
                }
            });
        }
        if (payTab != null) {
            payTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StockOrderListActivity_$StockOrderListFragment_.this.initClick(view);
                }
            });
        }
        if (receiveTab != null) {
            receiveTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StockOrderListActivity_$StockOrderListFragment_.this.initClick(view);
                }
            });
        }
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row's item is cast to a stock order, and onOrderClick ignores a
                    // null item.
                    StockOrderListActivity_$StockOrderListFragment_.this.onOrderClick(
                            (StockOrderListResponse.StockOrder) parent.getAdapter().getItem(position));
                }
            });
        }
        // initData runs first and starts the order request while the adapter is still unset.
        // initView then creates the adapter, and the response handler only runs later on the main
        // looper.
        initData();
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs on every view creation. Returning to this fragment after its view was
        // destroyed therefore rebinds the views and requests the list again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void superHandleStockOrderListResponse(StockOrderListActivity_$StockOrderListFragment_ fragment,
            StockOrderListResponse response) {
        fragment.callSuperHandleStockOrderListResponse(response);
    }

    private void callSuperHandleStockOrderListResponse(StockOrderListResponse response) {
        super.handleStockOrderListResponse(response);
    }

}
