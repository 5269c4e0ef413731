/*
 * Splash screen. Each onResume starts a 2-second fade of launcherLayout from alpha 0.1 to 1.0.
 * When the fade ends, a report with the device id is sent if the "is_send_gdt" flag allows it.
 * Control then goes either to LauncherAnimationListener's own route or straight to
 * BasMainActivity_, depending on the first-run flag and the stored token. showNetworkDialog
 * separately offers to open the wireless settings or go back.
 */
package com.gartevia.retail.activity.sys;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.bas.BasMainActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.config.Constant;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.util.DialogHelper;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.NoTitle;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@Fullscreen
@NoTitle
@EActivity(R.layout.activity_launcher)
public class SysLauncherActivity extends BaseFragmentActivity {

    @ViewById
    LinearLayout launcherLayout;

    @Override
    protected void onResume() {
        super.onResume();
        // initView runs on every resume, not once after the views bind, so returning to this
        // screen replays the fade and the routing at its end.
        initView();
    }

    @Override
    @Trace
    public void initView() {
        // Fades from 10% to full opacity over 2000 ms.
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(2000);
        aa.setAnimationListener(new LauncherAnimationListener(this) {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sendGdtReport();
                // On first run the flag is stored and LauncherAnimationListener's route (login or
                // main) follows, whatever the token holds.
                if(!mApp.getAxConfig().contain("is_first_run")) {
                    mApp.getAxConfig().setBoolean("is_first_run", true);
                    super.onAnimationEnd(animation);
                } else {
                    // The token key is USER_PREF_TOKEN + "_token". A missing or empty token leads
                    // to LauncherAnimationListener's route; any other value leads to
                    // BasMainActivity_ (request code 101).
                    if(mApp.getAxConfig().getString(Constant.USER_PREF_TOKEN + "_token", "").equals("")) {
                        super.onAnimationEnd(animation);
                    } else {
                        gotoActivity(BasMainActivity_.class, null, 101);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        launcherLayout.startAnimation(aa);
    }

    final void sendGdtReport() {
        // "is_send_gdt" defaults to true, so the report is sent unless the flag was stored as
        // false.
        if (Boolean.valueOf(mApp.getAxConfig().getBoolean("is_send_gdt", true))) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("atype", "zh");
            requestParams.put("app_type", "android");
            requestParams.put("imei", AxGlobal.device_id);
            QGData.doSendGdtTask(requestParams);
        }
    }

    public void showNetworkDialog() {
        MaterialDialog.Builder dialog = DialogHelper.buildConfirmDialog(mContext, "", "请检查网络设置", "设 置", "取 消",
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        Intent intent = null;
                        // Above SDK 10 the public wireless-settings action is used. On older
                        // levels, the settings app's WirelessSettings component is targeted
                        // directly with a VIEW action.
                        if (android.os.Build.VERSION.SDK_INT > 10) {
                            intent = new Intent(
                                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        // Declining the dialog acts like a back press.
                        onBackPressed();
                    }
                });
        dialog.show();
    }
}
