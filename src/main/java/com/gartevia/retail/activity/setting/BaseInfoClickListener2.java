/*
 * Hands a click on its view to the base-info fragment's onInfoClick, like the other base-info
 * click listeners.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener2 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener2(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Nothing is checked or filtered, so the clicked view reaches the fragment as it is.
    baseInfoFragment.onInfoClick(view);
  }
}
