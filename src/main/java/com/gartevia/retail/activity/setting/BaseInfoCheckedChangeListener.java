/*
 * Forwards each check-state change of a compound button to the base-info fragment's
 * onSendCheckedChanged, passing the button and its new state as received.
 */
package com.gartevia.retail.activity.setting;

import android.widget.CompoundButton;

class BaseInfoCheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener {
  final SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment;

  BaseInfoCheckedChangeListener(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_ baseInfoFragment) {
    this.baseInfoFragment = baseInfoFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // No filtering happens here, so changes made with setChecked in code also reach the fragment.
    baseInfoFragment.onSendCheckedChanged(buttonView, isChecked);
  }
}
