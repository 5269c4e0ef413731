/*
 * Passes clicks on the attached view straight through to the more-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener8 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener8(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Nothing is done here beyond the call, so all behaviour lives in the fragment.
    moreInfoFragment.onInfoClick(view);
  }
}
