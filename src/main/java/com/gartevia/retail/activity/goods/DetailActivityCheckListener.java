/*
 * Copies a compound button's checked state onto the detail activity's discount toggle and stores
 * the same value in its discounted field.
 */
package com.gartevia.retail.activity.goods;

import android.widget.CompoundButton;

class DetailActivityCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    final GoodsDetailActivity activity;

    DetailActivityCheckListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.discountToggle.setChecked(isChecked);
        activity.discounted = isChecked;
    }

}
