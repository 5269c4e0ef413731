/*
 * Forwards any click on its view to the more-info fragment's onInfoClick method.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener7 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener7(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // The fragment receives the view itself and can branch on which control fired.
    moreInfoFragment.onInfoClick(view);
  }
}
