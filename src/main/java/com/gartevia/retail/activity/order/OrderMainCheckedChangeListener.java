/*
 * Keeps the view pager in step with the radio group: rb_my_out selects page 0 and rb_my_in selects
 * page 1, with smooth scrolling off. Any other checked id leaves the pager unchanged.
 * OrderMainPageChangeListener does the reverse and checks the matching radio button when a page is
 * selected.
 */
package com.gartevia.retail.activity.order;

import android.widget.RadioGroup;
import com.gartevia.retail.R;

class OrderMainCheckedChangeListener
implements RadioGroup.OnCheckedChangeListener {
    final OrderMainActivity activity;

    OrderMainCheckedChangeListener(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_my_in: {
                this.activity.viewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.rb_my_out: {
                this.activity.viewPager.setCurrentItem(0, false);
                break;
            }
        }
    }
}
