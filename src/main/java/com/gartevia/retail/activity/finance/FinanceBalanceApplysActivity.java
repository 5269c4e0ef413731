/*
 * Lists the shop's withdrawal requests in a pull-to-refresh list, which is handed to
 * BaseListActivity through the three getters. After the views are bound, initView sets up the
 * toolbar and adapter. initData and each refresh issue a GET whose response handler is given this
 * activity. showApplyList, run on the UI thread, passes the record count and the response to
 * LoadStateDispatcher.
 */
package com.gartevia.retail.activity.finance;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByFinanceBalanceApplys;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_finance_balance_applys)
public class FinanceBalanceApplysActivity extends BaseListActivity {

    @ViewById
    MySwipeRefreshLayout refreshLayout;
    @ViewById
    PullRefreshListView listView;
    @ViewById
    RelativeLayout listLayout;

    ListViewAdapterByFinanceBalanceApplys adapter;


    @Override
    @AfterViews
    @Trace
    public void initData(){
        // An exception while starting the request is printed and not rethrown.
        try{

          loadApplyList();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView(){
        // The title is set before setSupportActionBar hands the toolbar to the action bar.
        initToolBar(0);
        mToolBar.setTitle("提现明细查询");
        setSupportActionBar(mToolBar);
        initListControl(false,false);
        // Rows are drawn from item_finance_balance_applys by this adapter, attached to listView
        // here.
        adapter = new ListViewAdapterByFinanceBalanceApplys(mContext, R.layout.item_finance_balance_applys);
        listView.setAdapter(adapter);
    }
    @Override
    public RelativeLayout getLayout() {
        return listLayout;
    }

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return listView;
    }

    @Override
    public void onGetMore(){

    }

    @Override
    public void onRefresh(){
        // A pull refresh repeats the same request as initData.
        loadApplyList();
    }

    @Trace
    public void loadApplyList(){
        // The user's auto_token fills the path segment.
        String url = String.format("https://api.retail.example/retailstore/shop/%s/search_amount_apply"
                ,UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, new FinanceBalanceApplysResponseHandler(this));
    }

    @UiThread
    @Trace
    public void showApplyList(final FinanceBalanceApplysResponse response){
        try{
            // A null result or record list throws here and is printed, so the dispatcher is not
            // called and the list stays as it was.
            LoadStateDispatcher.dispatchLoadStateSimple(response.result.record_arr.size(), 0, new FinanceBalanceApplysCallback(this, response));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
