/*
 * Click listener that hands every click it receives, with the clicked view, to the activity's
 * initClick method.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class EditMobileClickListener implements View.OnClickListener {
    final SettingRetailDetailEditMoblieActivity_ activity;
    EditMobileClickListener(SettingRetailDetailEditMoblieActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.initClick(view);
    }
}
