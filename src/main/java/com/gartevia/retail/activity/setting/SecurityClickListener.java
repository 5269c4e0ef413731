/*
 * Sends every click it receives to the security activity's initClick, passing the clicked view
 * unchanged.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SecurityClickListener implements View.OnClickListener {
  final SettingSecurityActivity_ securityActivity;

  SecurityClickListener(SettingSecurityActivity_ securityActivity) {
    this.securityActivity = securityActivity;
  }

  @Override
  public void onClick(View view) {
    securityActivity.initClick(view);
  }
}
