/*
 * Delivers clicks from its view to the base-info fragment's onInfoClick without any handling of
 * its own.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener6 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener6(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Since the clicked view is passed along, one fragment method can handle every such listener.
    baseInfoFragment.onInfoClick(view);
  }
}
