/*
 * Shows the shop's balance detail records in a refreshable list. initView sets up the toolbar, the
 * list control and the adapter. initData and pull-to-refresh both call requestDetails, which sends
 * a GET keyed by the user's auto_token to FinanceBalanceDetailsResponseHandler. onDetailsLoaded
 * runs on the UI thread and hands the record count, plus a callback holding the response, to
 * LoadStateDispatcher.
 */
package com.gartevia.retail.activity.finance;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByFinanceBalanceDetailds;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 财务详情查询
 */
@EActivity(R.layout.activity_finance_balance_detailds)
public class FinanceBalanceDetailsActivity extends BaseListActivity {


    @ViewById
    MySwipeRefreshLayout swipeRefreshLayout;

    @ViewById
    PullRefreshListView listView;

    @ViewById
    RelativeLayout layout;

    /**
     * Left empty, so load-more does nothing; only the first load or a refresh fetches records.
     */
    @Override
    public void onGetMore() {

    }

    @Override
    public void onRefresh() {
        // A refresh reissues the same full request; no page state is kept.
        requestDetails();
    }

    @Override
    public RelativeLayout getLayout() {
        return layout;
    }

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return listView;
    }


    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("余额明细查询");
        setSupportActionBar(mToolBar);
        initListControl(false, false);
        adapter = new ListViewAdapterByFinanceBalanceDetailds(mContext, R.layout.item_finance_balance_detailds);
        listView.setAdapter(adapter);
    }


    ListViewAdapterByFinanceBalanceDetailds adapter;

    @Override
    @Trace
    @AfterViews
    public void initData() {
        // Any exception while building or sending the request is printed and swallowed, which
        // leaves the list unloaded.
        try {
            requestDetails();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void requestDetails() {
        // The user's token goes into the URL path through %s.
        AxHttpClient.get(String.format("https://app.retail.example/retailstore/shop/%s/search_amount_detail", UserResponse.UserMoudel.getUser().auto_token), new FinanceBalanceDetailsResponseHandler(this));
    }

    @Trace
    @UiThread
    public void onDetailsLoaded(FinanceBalanceDetaildsResponse result) {
        try {
            // A null result or record_arr throws here and is caught below, so nothing is
            // dispatched. An empty record_arr passes 0 as the count.
            LoadStateDispatcher.dispatchLoadStateSimple(result.result.record_arr.size(), 0, new FinanceBalanceDetailsCallback(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
