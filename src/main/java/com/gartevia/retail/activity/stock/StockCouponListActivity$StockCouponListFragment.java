/*
 * Shows one tab of coupons: a list fragment whose showStatus argument decides which coupons to
 * request. Once its views exist it sets up the list and adapter and sends the first request.
 * Pull-to-refresh repeats the same request, load-more does nothing, and results reach showCoupons
 * on the UI thread, which passes them through LoadStateDispatcher.
 */
package com.gartevia.retail.activity.stock;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByUserCoupon;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.entity.response.StockCouponListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_list_sliding_tab)
public class StockCouponListActivity$StockCouponListFragment
    extends BaseListFragment
{

    @ViewById
    MySwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    PullRefreshListView listView;
    @ViewById
    RelativeLayout layout;
    /**
     * Sent as show_status with every request, and set through the fragment's arguments when the
     * fragment is built.
     */
    @FragmentArg
    int showStatus;
    ListViewAdapterByUserCoupon couponAdapter;

    /**
     * The single request path shared by the first load and by refresh, so both always use the
     * current showStatus.
     */
    private void requestCoupons() {
        RequestParams params = new RequestParams();
        params.put("show_status", showStatus);
        loadCoupons(params);
    }

    @Trace
    @AfterViews
    public void setupList() {
        // Unlike the coupon picker, this list turns both controls on, though onGetMore does
        // nothing.
        initListControl(true, true);
        couponAdapter = new ListViewAdapterByUserCoupon(mContext, R.layout.list_load);
        listView.setAdapter(couponAdapter);
    }

    @Trace
    public void loadCoupons(RequestParams params) {
        String url = String.format("http://app.shop.example/retailstore/shop/%s/get_b_coupon", UserResponse.UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, params, new StockCouponListResponseHandler(this));
    }

    @UiThread
    @Trace
    void showCoupons(final StockCouponListResponse result) {
        try {
            // The coupon count and 0 go to the dispatcher; a null response or a null list throws
            // here and is only printed.
            LoadStateDispatcher.dispatchLoadStateSimple(result.result.size(), 0, new StockCouponListCallback(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    @AfterViews
    public void fetchInitialCoupons() {
        requestCoupons();
    }

    @Override
    public void onRefresh() {
        requestCoupons();
    }

    @Override
    public void onGetMore() {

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

}
