/*
 * Hands a click on its view to the more-info fragment's onInfoClick, like the other more-info
 * listeners.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener5 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener5(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Only the clicked view travels to the fragment, which chooses the action to take.
    moreInfoFragment.onInfoClick(view);
  }
}
