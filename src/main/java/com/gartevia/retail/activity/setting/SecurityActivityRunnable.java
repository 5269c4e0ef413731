/*
 * Wraps a deferred call to the static runSecurityTask, passing the security activity captured at
 * construction.
 */
package com.gartevia.retail.activity.setting;

class SecurityActivityRunnable implements Runnable {
  final SettingSecurityActivity_ securityActivity;

  SecurityActivityRunnable(SettingSecurityActivity_ securityActivity) {
    this.securityActivity = securityActivity;
  }

  @Override
  public void run() {
    SettingSecurityActivity_.runSecurityTask(securityActivity);
  }
}
