/*
 * Forwards a click on its view to the more-info fragment's onInfoClick method.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed along, so one fragment method can serve all the more-info
    // listeners.
    moreInfoFragment.onInfoClick(view);
  }
}
