/*
 * Mirrors page changes onto the radio group: page 0 checks firstRadio and page 1 checks
 * secondRadio. Any other position is ignored, and the scroll callbacks do nothing.
 */
package com.gartevia.retail.activity.order;

import android.support.v4.view.ViewPager;

class OrderMainPageChangeListener
implements ViewPager.OnPageChangeListener {
    final OrderMainActivity activity;

    OrderMainPageChangeListener(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            this.activity.firstRadio.setChecked(true);
            // Sets the already selected page again, with smooth scroll off, after the radio button
            // is checked.
            this.activity.viewPager.setCurrentItem(0, false);
        } else if (position == 1) {
            this.activity.secondRadio.setChecked(true);
            this.activity.viewPager.setCurrentItem(1, false);
        }
    }
}
