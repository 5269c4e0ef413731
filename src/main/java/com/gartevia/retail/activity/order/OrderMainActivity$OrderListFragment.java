/*
 * Shows a paged list of orders for one userType and status, fetched from the server and displayed
 * through a pull-to-refresh list. After views are bound, it picks a row layout by userType. For
 * the three tab-backed statuses it also highlights the matching tab and shows the tab bar, then
 * loads page 1. Tab clicks, refresh and load-more each adjust page or status and call fetchOrders,
 * which sends both fields as request parameters. onOrderListResponse passes the result count and
 * page to the load-state dispatcher and refreshes the three tab counters. Tapping a row opens the
 * detail screen that matches userType.
 */
package com.gartevia.retail.activity.order;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByOrderList;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_order_list)
public class OrderMainActivity$OrderListFragment extends BaseListFragment
{
    // 用户类型
    @FragmentArg
    int userType;
    //订单状态
    @FragmentArg
    int status;
    //订单分页
    int page = 1;

    // 待发货
    @ViewById
    LinearLayout waitDeliveryTab;
    @ViewById
    TextView waitDeliveryCount;
    @ViewById
    TextView waitDeliveryLabel;
    // 待付款
    @ViewById
    LinearLayout waitPayTab;
    @ViewById
    TextView waitPayCount;
    @ViewById
    TextView waitPayLabel;
    // 待收货
    @ViewById
    LinearLayout deliveredTab;
    @ViewById
    TextView deliveredCount;
    @ViewById
    TextView deliveredLabel;
    @ViewById
    RelativeLayout rootLayout;

    @Trace
    @AfterViews
    public void setupList()
    {
        initListControl(true,true);
        // userType 1 gets the proxy row layout and any other value gets the retail row layout.
        // Both adapters are built with 2 as their last argument.
        if(userType == 1)
        {
            adapter = new ListViewAdapterByOrderList(getActivity(), R.layout.list_row_order_proxy,2);
        }
        else
        {
            adapter = new ListViewAdapterByOrderList(getActivity(), R.layout.list_row_order_retail, 2);
        }
        listView.setAdapter(adapter);
    }

    @Trace
    @AfterViews
    public void restoreTab()
    {
        try
        {
            // Only the three statuses that have tabs highlight one and make tabBar visible. Any
            // other status, such as all or closed, leaves tabBar as the layout defines it but
            // still loads page 1.
            if(status == OrderListResponse.OrderList_Status_waitDelivery)
            {
                highlightTab(true,false,false);
                tabBar.setVisibility(View.VISIBLE);
            }
            else if(status == OrderListResponse.OrderList_Status_waitPay)
            {
                highlightTab(false,true,false);
                tabBar.setVisibility(View.VISIBLE);
            }
            else if(status == OrderListResponse.OrderList_Status_delivered)
            {
                highlightTab(false, false, true);
                tabBar.setVisibility(View.VISIBLE);
            }
            fetchOrders(1);
        }
        catch (Exception e)
        {
            // Any exception is printed, and the steps after it, including the initial fetch, are
            // skipped.
            e.printStackTrace();
        }
    }

    //用于初始化动态配置TAB
    @ViewById
    LinearLayout tabBar;

    @Click({R.id.lin_wait_delivery,R.id.lin_wait_pay,R.id.lin_delivered})
    @Trace
    public void onTabClick(View v)
    {
        // The page is reset first so the newly chosen status is requested from its first page. A
        // click on an id outside the three tabs changes only the page.
        page = 1;
        if(v.getId() == R.id.lin_wait_delivery)
        {
            status = OrderListResponse.OrderList_Status_waitDelivery;
            highlightTab(true, false, false);
            fetchOrders(1);
        }
        else if(v.getId() == R.id.lin_wait_pay)
        {
            status = OrderListResponse.OrderList_Status_waitPay;
            highlightTab(false, true, false);
            fetchOrders(1);
        }
        else if(v.getId() == R.id.lin_delivered)
        {
            status = OrderListResponse.OrderList_Status_delivered;
            highlightTab(false, false, true);
            fetchOrders(1);
        }
    }

    private void highlightTab(boolean s, boolean m, boolean l)
    {
        // Exactly the tabs whose flag is true get text_orange on both count and label; the rest
        // get text_normal. For example, (false, true, false) highlights only the wait-pay tab.
        if(s)
        {
            waitDeliveryCount.setTextColor(getResources().getColor(R.color.text_orange));
            waitDeliveryLabel.setTextColor(getResources().getColor(R.color.text_orange));
        }
        else
        {
            waitDeliveryCount.setTextColor(getResources().getColor(R.color.text_normal));
            waitDeliveryLabel.setTextColor(getResources().getColor(R.color.text_normal));
        }
        if(m)
        {
            waitPayCount.setTextColor(getResources().getColor(R.color.text_orange));
            waitPayLabel.setTextColor(getResources().getColor(R.color.text_orange));
        }
        else
        {
            waitPayCount.setTextColor(getResources().getColor(R.color.text_normal));
            waitPayLabel.setTextColor(getResources().getColor(R.color.text_normal));
        }
        if(l)
        {
            deliveredCount.setTextColor(getResources().getColor(R.color.text_orange));
            deliveredLabel.setTextColor(getResources().getColor(R.color.text_orange));
        }
        else
        {
            deliveredCount.setTextColor(getResources().getColor(R.color.text_normal));
            deliveredLabel.setTextColor(getResources().getColor(R.color.text_normal));
        }
    }

    @Override
    public void onGetMore()
    {
        // Requests the next page for the same status; the page number advances before the request
        // is built.
        page += 1;
        fetchOrders(1);
    }

    @Override
    public void onRefresh()
    {
        page = 1;
        fetchOrders(1);
    }

    @Override
    public RelativeLayout getLayout()
    {
        return rootLayout;
    }

    @ViewById
    MySwipeRefreshLayout swipeRefresh;

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout()
    {
        return swipeRefresh;
    }

    @ViewById
    PullRefreshListView listView;

    @Override
    public PullRefreshListView getPullRefreshListView()
    {
        return listView;
    }

    ListViewAdapterByOrderList adapter;

    @Trace
    @ItemClick(R.id.listView)
    public void onOrderItemClick(OrderListResponse$OrderList order)
    {
        // A null item is ignored. Both targets receive the same orderId and orderStatus extras,
        // which OrderDetailUserActivity_ reads in loadIntentExtras. userType 1 opens the retail
        // detail screen and any other value opens the user detail screen.
        if(order != null)
        {
            Bundle b = new Bundle();
            if(userType == 1)
            {
                b.putString("orderId", order.id);
                b.putInt("orderStatus",order.order_status);
                gotoActivity(OrderDetailRetailActivity_.class, b);
            }
            else
            {
                b.putString("orderId", order.id);
                b.putInt("orderStatus",order.order_status);
                gotoActivity(OrderDetailUserActivity_.class, b);
            }
        }
    }

    private void fetchOrders(int type)
    {
        try
        {
            RequestParams params = new RequestParams();
            // Only type 1 builds and sends a request; other values do nothing. ordermaker, status
            // and page copy the fragment's current fields, so callers must set status and page
            // before calling.
            if(type == 1)
            {
                params.put("ordermaker",userType);
                params.put("status",status);
                params.put("page",page);
                requestOrderList(params);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Trace
    public void requestOrderList(RequestParams params)
    {
        // The current user's auto_token is formatted into the path, so
        // UserResponse.UserMoudel.getUser() must return a user. The reply goes to an
        // OrderListFragmentHandler that is given this fragment.
        String url = String.format("http://app.retail.example/retailstore/store/%s/merchant/order/new/list", UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, params, new OrderListFragmentHandler(this));
    }

    @Trace
    @UiThread
    public void onOrderListResponse(OrderListResponse response)
    {
        try
        {
            // The dispatcher receives the number of returned orders together with the current
            // page, and its callback carries the full response. The three tab counters are then
            // set from the server's counts. Any exception stops the remaining updates and is only
            // printed.
            LoadStateDispatcher.dispatchLoadStateSimple(response.result.contents.size(), page, new OrderListCallback(this, response));
            waitDeliveryCount.setText(response.result.daifahuo_num.toString());
            waitPayCount.setText(response.result.daifukuan_num.toString());
            deliveredCount.setText(response.result.daishouhuo_num.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
