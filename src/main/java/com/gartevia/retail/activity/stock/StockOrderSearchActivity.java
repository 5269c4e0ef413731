/*
 * Searches merchant orders by order id and lists the results, loading further pages on demand.
 * Typing switches the search button between running a search and leaving the screen. A search
 * sends a paged GET request, and tapping a result opens one of two order detail screens. The
 * `page` field is shared by onRefresh, onGetMore and searchOrders, and showOrderList reads it
 * again when results arrive. BaseListActivity gets the list views through the three getters at the
 * end.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.order.OrderDetailRetailActivity_;
import com.gartevia.retail.activity.order.OrderDetailUserActivity_;
import com.gartevia.retail.adapter.ListViewAdapterByOrderList;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.stock_activity_order_search)
public class StockOrderSearchActivity extends BaseListActivity {

    @ViewById
    MySwipeRefreshLayout refreshLayout;

    @ViewById
    PullRefreshListView listView;

    @ViewById
    RelativeLayout layout;

    @ViewById
    EditText orderIdInput;

    @ViewById
    TextView searchButton;

    /**
     * Created in initView, so it is null until the views are bound; the back button branch of
     * initClick relies on that having happened.
     */
    ListViewAdapterByOrderList adapter;
    /**
     * Page of the latest request, starting at 1; onRefresh resets it and onGetMore raises it
     * before each searchOrders call.
     */
    public Integer page = 1;

    @Override
    @Click({R.id.searchButton, R.id.backButton})
    @Trace
    public void initClick(View view) {
        if (view.getId() == R.id.searchButton) {
            // The label is "取消" whenever the input is empty (see onSearchTextChanged), so tapping
            // with no text leaves the screen instead of running an empty search.
            if (searchButton.getText().equals("取消")) {
                onBackPressed();
            } else {
                // Hides the keyboard, then restarts from page 1 so the new results replace the
                // current rows.
                closeSoftInput();
                onRefresh();
            }
        } else if (view.getId() == R.id.backButton) {
            // Clearing the text also fires onSearchTextChanged; the rows are then dropped and the
            // empty state shown, so the screen looks as it did on first open.
            orderIdInput.setText(null);
            searchButton.setText("取消");
            adapter.clear();
            doShowEmpty();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initListControl(true, true);
        adapter = new ListViewAdapterByOrderList(this, R.layout.stock_fragment_order_item, 1);
        listView.setAdapter(adapter);
        // No search has run yet, so the list starts in its empty state.
        doShowEmpty();
    }

    @AfterTextChange(R.id.orderIdInput)
    @Trace
    public void onSearchTextChanged(Editable str) {
        // Runs after every edit, including the clear done by the back button: an empty input shows
        // the leave label, and any text shows the search label.
        if (AxStringUtil.isEmpty(str.toString())) {
            searchButton.setText("取消");
        } else {
            searchButton.setText("搜索");
        }
    }

    private void searchOrders() {
        try {
            RequestParams p = new RequestParams();
            // The order id is sent as typed under "orderid" with the page number; any exception
            // while building or sending is only printed, so a failed search leaves the list as it
            // was.
            p.put("orderid", getViewString(orderIdInput));
            p.put("page", page);
            requestOrderList(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void requestOrderList(RequestParams p) {
        // The logged-in user's auto_token becomes part of the URL path, so getUser() must return a
        // user here; the response goes to a StockOrderSearchHandler holding this activity.
        String url = String.format("https://api.store.example/retailstore/store/%s/merchant/order/new/list", UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.get(String.format(url), p, new StockOrderSearchHandler(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchOrders();
    }

    @Override
    public void onGetMore() {
        // The page is advanced before the request, so showOrderList later sees a page above 1 for
        // these rows.
        page += 1;
        searchOrders();
    }

    @ItemClick(R.id.listView)
    @Trace
    public void onOrderItemClick(OrderListResponse$OrderList order) {
        // A null item, as from a position with no row behind it, is ignored.
        if (order != null) {
            Bundle b = new Bundle();
            // An ordermaker of 1 opens the retail detail screen and any other value opens the user
            // detail screen; both receive the id under "orderId".
            if (order.ordermaker == 1) { //零售商下的单
                b.putString("orderId", order.id);
                gotoActivity(OrderDetailRetailActivity_.class, b);
            } else {
                b.putString("orderId", order.id);
                gotoActivity(OrderDetailUserActivity_.class, b);
            }
        }
    }

    /**
     * Can be called from the network callback thread; its work runs on the UI thread. Page 1
     * replaces the rows, later pages are appended. Any exception, such as a missing result, is
     * caught and only printed.
     */
    @UiThread
    @Trace
    void showOrderList(final OrderListResponse result) {
        try {
            // The number of rows returned and the current page go to LoadStateDispatcher, which
            // picks the list state and calls back a StockOrderSearchResultCallback built on this
            // response.
            LoadStateDispatcher.dispatchLoadStateSimple(result.result.contents.size(), page,
                new StockOrderSearchResultCallback(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RelativeLayout getLayout() {
        return layout;
    }

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return listView;
    }
}
