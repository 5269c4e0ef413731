/*
 * Builds a sliding-tab page of order lists whose set depends on pageType. A pageType of 1 gives
 * two lists for order maker 1, and 0 gives four lists for order maker 0, each fixed to one status.
 * Once views are bound, initTabs creates the adapter with a titles array that follows the fragment
 * order and wires it to tabStrip and viewPager.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragment;
import com.gartevia.retail.app.base.BaseSlidingTabFragment.BasePagerHasTabAdapter;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.views.ChildViewPager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_order_main)
public class OrderMainActivity$OrderMainFragment extends BaseSlidingTabFragment
{
    @Trace
    @AfterViews
    public void initTabs()
    {
        mFragments = new ArrayList<>();

        // A pageType other than 1 or 0 adds no fragments and creates no adapter, so
        // initSlidingTabStrip receives whatever mFragmentPagerAdapter already held.
        if(pageType == 1)
        {
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(1).setOrderStatus(OrderListResponse.OrderList_Status_waitDealWith).create());
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(1).setOrderStatus(OrderListResponse.OrderList_Status_doneAndClosed).create());
            // The titles are listed in the same order as the fragments added just above;
            // reordering one without the other mismatches tab labels and pages.
            mFragmentPagerAdapter = new BaseSlidingTabFragment.BasePagerHasTabAdapter(this, getChildFragmentManager(), mFragments, new String[]{"待处理","已处理"});
        }
        else if(pageType == 0)
        {
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(0).setOrderStatus(OrderListResponse.OrderList_Status_all).create());
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(0).setOrderStatus(OrderListResponse.OrderList_Status_waitDelivery).create());
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(0).setOrderStatus(OrderListResponse.OrderList_Status_done).create());
            mFragments.add(OrderMainActivity_$OrderListFragment_.newInstance().setOrderMaker(0).setOrderStatus(OrderListResponse.OrderList_Status_closed).create());
            mFragmentPagerAdapter = new BaseSlidingTabFragment.BasePagerHasTabAdapter(this, getChildFragmentManager(), mFragments, new String[]{"全部","进行中","已完成","已关闭"});
        }
        initSlidingTabStrip(tabStrip, viewPager, mFragmentPagerAdapter);
    }

    @ViewById
    ChildViewPager viewPager;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    /**
     * Supplied by whoever creates the fragment; it is read only in initTabs.
     */
    @FragmentArg
    int pageType;
}
