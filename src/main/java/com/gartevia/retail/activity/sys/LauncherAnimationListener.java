/*
 * Decides where the launcher goes once its animation ends. With a network available it initialises
 * data, opens the main screen if a user is logged in and the login screen otherwise, then finishes
 * the launcher. Without a network it shows the network dialog and stays. Animation start and
 * repeat events are ignored.
 */
package com.gartevia.retail.activity.sys;

import android.view.animation.Animation;

import com.framework.sdk.app.net.AxNetWorkUtil;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.entity.response.UserResponse;

class LauncherAnimationListener implements Animation.AnimationListener {

    final SysLauncherActivity activity;

    LauncherAnimationListener(SysLauncherActivity sysLauncherActivity) {
        this.activity = sysLauncherActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (AxNetWorkUtil.isNetworkAvailable(this.activity.getBaseContext())) {
            this.activity.initData();
            if (UserResponse.UserMoudel.isLoggedIn()) {
                this.activity.gotoActivity(SysMainActivity_.class);
            } else {
                this.activity.gotoActivity(SysLoginActivity_.class);
            }
            // Finishing removes the launcher from the back stack; the return then skips the
            // network dialog below.
            this.activity.finish();
            return;
        }
        this.activity.showNetworkDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
