/*
 * Forwards a click on the attached view to the base-info fragment's onInfoClick method.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener3 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener3(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The view argument lets onInfoClick tell this source apart from the other listeners.
    baseInfoFragment.onInfoClick(view);
  }
}
