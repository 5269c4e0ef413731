/*
 * Coupon screen with three swipeable tabs, each a list fragment built with a status of 1, 2 or 3.
 * initView sets up the toolbar and fills the base class's fragment list and pager adapter. It then
 * binds the tab strip to the pager.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;
import com.gartevia.retail.views.ChildViewPager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 优惠券列表
 */
@EActivity(R.layout.activity_stock_coupon_list)
public class StockCouponListActivity extends BaseSlidingTabFragmentActivity {
    @ViewById
    ChildViewPager viewPager;
    @ViewById
    PagerSlidingTabStrip tabStrip;

    @Trace
    @AfterViews
    @Override
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("优惠折扣");
        setSupportActionBar(mToolBar);

        // Fragments and titles pair by index: status 1 with 未使用, 2 with 已使用 and 3 with 已失效, so
        // adding a tab means changing both lists together.
        mFragments = new ArrayList<>();
        mFragments.add(StockCouponListActivity_$StockCouponListFragment_.builder().setStatus(1).build());
        mFragments.add(StockCouponListActivity_$StockCouponListFragment_.builder().setStatus(2).build());
        mFragments.add(StockCouponListActivity_$StockCouponListFragment_.builder().setStatus(3).build());

        mFragmentPagerAdapter = new BaseSlidingTabFragmentActivity.BasePagerHasTab2Adapter(this,
                getSupportFragmentManager(), mFragments, new String[]{"未使用", "已使用", "已失效"});

        // mFragmentPagerAdapter must be set before this call, because it is passed in here.
        initSlidingTabStrip(tabStrip, viewPager, mFragmentPagerAdapter);
    }
}
