/*
 * Forwards clicks to the security activity's initClick, the same target as the other security
 * click listener.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SecurityClickListener2 implements View.OnClickListener {
  final SettingSecurityActivity_ securityActivity;

  SecurityClickListener2(SettingSecurityActivity_ securityActivity) {
    this.securityActivity = securityActivity;
  }

  @Override
  public void onClick(View view) {
    securityActivity.initClick(view);
  }
}
