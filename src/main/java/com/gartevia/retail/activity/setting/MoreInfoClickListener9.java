/*
 * Routes a click on its view to the more-info fragment's onInfoClick, which handles these clicks.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener9 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener9(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The view is handed over as received, so the fragment can identify the source.
    moreInfoFragment.onInfoClick(view);
  }
}
