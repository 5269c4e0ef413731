/*
 * Click listener that forwards each click and its view to the activity's initClick, the same entry
 * point EditMobileClickListener uses, so that one method must tell the views apart.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class EditMobileSaveClickListener implements View.OnClickListener {
    final SettingRetailDetailEditMoblieActivity_ activity;
    EditMobileSaveClickListener(SettingRetailDetailEditMoblieActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.initClick(view);
    }
}
