/*
 * Hosts two tabs, nearby dealers and favourite dealers, in a sliding tab strip under a toolbar
 * titled "经销商".
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stock_agency_main)
public class StockAgencyMainActivity extends BaseSlidingTabFragmentActivity {

    @ViewById
    ChildViewPager viewPager;

    @ViewById
    PagerSlidingTabStrip slidingTabStrip;

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("经销商");
        setSupportActionBar(mToolBar);
        // The fragments are paired with the titles array by position: 0 is the nearby list under
        // "附近" and 1 is the favourites under "已收藏". The two must stay in the same order.
        mFragments.add(StockAgencyMainActivity_$StockAgencyNearListFragment_.builder().build());
        mFragments.add(StockAgencyMainActivity_$StockAgencyFavoriteFragment_.builder().build());
        mFragmentPagerAdapter = new BaseSlidingTabFragmentActivity.BasePagerHasTabAdapter(this, getSupportFragmentManager(), mFragments, new String[] {"附近", "已收藏" });
        initSlidingTabStrip(slidingTabStrip, viewPager, mFragmentPagerAdapter);
    }
}
