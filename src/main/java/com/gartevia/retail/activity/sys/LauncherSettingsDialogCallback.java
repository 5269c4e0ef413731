/*
 * Button handling for the launcher's settings dialog: the negative button dismisses the dialog and
 * exits the activity, and the positive button opens a system settings screen chosen by platform
 * level.
 */
package com.gartevia.retail.activity.sys;

import android.content.Intent;
import android.os.Build;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class LauncherSettingsDialogCallback extends MaterialDialog.ButtonCallback {
    final SysLauncherActivity activity;

    LauncherSettingsDialogCallback(SysLauncherActivity sysLauncherActivity) {
        this.activity = sysLauncherActivity;
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
        materialDialog.dismiss();
        this.activity.exit();
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        // Older platforms (API 10 and below) only offer the wireless settings screen
        if (Build.VERSION.SDK_INT > 10) {
            // SDK_INT 11 or higher lands here, so for example 21 opens the general settings
            // screen.
            this.activity.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
