/*
 * Passes a click on the attached view straight to the more-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener2 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener2(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // No logic lives here; the fragment decides what this click does, based on the view.
    moreInfoFragment.onInfoClick(view);
  }
}
