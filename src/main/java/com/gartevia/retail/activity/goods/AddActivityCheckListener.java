/*
 * Copies a compound button's checked state onto the add activity's promotion toggle and stores the
 * same value in its promotionOff field.
 */
package com.gartevia.retail.activity.goods;

import android.widget.CompoundButton;

class AddActivityCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    final GoodsAddActivity activity;

    AddActivityCheckListener(GoodsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.promotionToggle.setChecked(isChecked);
        activity.promotionOff = isChecked;
    }

}
