/*
 * Passes a click on the view it is attached to straight to the base-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on, so a single handler method can serve several sources.
    baseInfoFragment.onInfoClick(view);
  }
}
