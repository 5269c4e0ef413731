/*
 * Lets the user pick a coupon. When its views are ready it requests coupons with show_status 1 and
 * shows them through LoadStateDispatcher in a list with no refresh or paging. Tapping a coupon
 * posts event 49 with that coupon and closes the screen. The toolbar menu item posts event 49
 * without a coupon and closes the screen too.
 */
package com.gartevia.retail.activity.stock;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByUserCoupon;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockCouponListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 选择优惠券
 */
@EActivity(R.layout.activity_stock_coupon_available_list)
@OptionsMenu(R.menu.choose_done)
public class StockCouponAvailableActivity extends BaseListActivity {

    @ViewById
    MySwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    PullRefreshListView listView;
    @ViewById
    RelativeLayout layout;

    ListViewAdapterByUserCoupon couponAdapter;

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
    public void onRefresh() {
        //不支持刷新
    }

    @Override
    public void onGetMore() {
        //不支持获取更多
    }


    @Trace
    public void loadCoupons(RequestParams params) {
        // The user's auto_token fills the path segment, while params carry the query fields such
        // as show_status.
        String url = String.format("http://app.shop.example/retailstore/shop/%s/get_b_coupon",
                UserResponse.UserMoudel.getUser().auto_token);

        AxHttpClient.get(url, params, new StockCouponAvailableResponseHandler(this));
    }

    @Trace
    @UiThread()
    void showCoupons(StockCouponListResponse result) {
        try {
            // Passes the number of coupons returned and 0 to the dispatcher; a null result or a
            // null result list throws here and is only printed.
            LoadStateDispatcher.dispatchLoadStateSimple(result.result.size(),
                    0, new StockCouponAvailableCallback(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Trace
    @Override
    @AfterViews
    public void initData() {
        RequestParams params = new RequestParams();
        // Only coupons with show_status 1 are requested on this screen.
        params.put("show_status", 1);
        loadCoupons(params);
    }

    @ItemClick(R.id.listView)
    public void onCouponSelected(StockCouponListResponse.Coupon coupon) {
        if (coupon != null) {
            // A coupon with status 5 cannot be chosen: it only shows a toast, and the screen stays
            // open.
            if (coupon.status.intValue() == 5) {
                showToast("此优惠券暂不可用");
            } else {
                // Any other coupon is posted as event 49 with the coupon as payload before the
                // screen closes.
                QGEvent.post(49, coupon);
                onBackPressed();
            }
        }
    }

    @Override
    @AfterViews
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("选择优惠券");
        setSupportActionBar(mToolBar);

        // Both flags are false here, while the coupon list fragment passes true, true for its
        // list.
        initListControl(false, false);

        couponAdapter = new ListViewAdapterByUserCoupon(this, R.layout.list_load);
        listView.setAdapter(couponAdapter);
    }

    @OptionsItem(R.id.item1)
    @Override
    public void initMenuItem(MenuItem item) {
        // The id check repeats the filter of the annotation, so any other item id is ignored.
        if (item.getItemId() == R.id.item1) {
            QGEvent.post(49);
            onBackPressed();
        }
    }
}
