/*
 * Sends each click on the attached view to the more-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener4 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener4(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The view is forwarded unchanged, and nothing here is filtered or checked.
    moreInfoFragment.onInfoClick(view);
  }
}
