/*
 * Sends any click on the attached view to the base-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener5 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener5(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Only the view is forwarded, and the fragment decides what the click does.
    baseInfoFragment.onInfoClick(view);
  }
}
