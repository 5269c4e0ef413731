/*
 * Routes a click on its view to the base-info fragment's onInfoClick, which handles all these
 * clicks.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class BaseInfoClickListener4 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoClickListener4(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The view is handed over unchanged, so the fragment can tell which control fired.
    baseInfoFragment.onInfoClick(view);
  }
}
