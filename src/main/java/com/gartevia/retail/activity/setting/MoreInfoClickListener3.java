/*
 * Routes clicks from its view to the more-info fragment's onInfoClick without handling them
 * itself.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener3 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener3(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The view argument lets the fragment tell this source apart from the other click listeners.
    moreInfoFragment.onInfoClick(view);
  }
}
