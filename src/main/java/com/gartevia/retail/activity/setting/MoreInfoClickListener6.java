/*
 * Delivers clicks from the attached view to the more-info fragment's onInfoClick.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class MoreInfoClickListener6 implements View.OnClickListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment;

  MoreInfoClickListener6(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ moreInfoFragment) {
    this.moreInfoFragment = moreInfoFragment;
  }

  @Override
  public void onClick(View view) {
    // Because the clicked view is passed, one handler method covers every such listener.
    moreInfoFragment.onInfoClick(view);
  }
}
