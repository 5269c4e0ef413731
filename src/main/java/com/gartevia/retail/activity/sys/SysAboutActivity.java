/*
 * Shows the about screen. initView sets the toolbar and writes a version label. initClick handles
 * two buttons: one starts an update check through UmengUpdateAgent behind a progress dialog, and
 * the other opens SysWebViewActivity_ with a url and title bundle for the service agreement.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.framework.sdk.config.AxGlobal;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@EActivity(R.layout.activity_about)
public class SysAboutActivity extends BaseFragmentActivity {

    @ViewById
    TextView labelText, versionText;

    @AfterViews
    @Override
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("关于软件");
        setSupportActionBar(mToolBar);
        // The label is "v" + version + "_" + characters 4 through 9 of versionCode's decimal text.
        // For example, versionCode 1234567890 with version 2.1 reads "v2.1_567890". versionCode
        // needs at least 10 digits, or substring throws.
        versionText.setText("v" + AxGlobal.version + "_" + String.valueOf(AxGlobal.versionCode).substring(4,10));
    }

    @Override
    @Click({R.id.updateButton, R.id.serviceButton})
    @Trace
    public void initClick(View v) {
        if(v.getId() == R.id.updateButton) {
            showDialog();
            UmengUpdateAgent.update(mContext);
            UmengUpdateAgent.setUpdateAutoPopup(true);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                    // The dialog opened by showDialog is dismissed for every status before any
                    // message is shown. Statuses 0 and 2 and any unknown value show nothing more.
                    dismissDialog();
                    switch (updateStatus) {
                        case 0: // has update
                            break;
                        case 1: // has no update
                            showMessage("暂无新版本！");
                            break;
                        case 2: // none wifi
                            break;
                        case 3: // time out
                            showMessage("获取版本信息失败，请稍后再试！");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if(v.getId() == R.id.serviceButton) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://www.shop.example/apps/reg.html");
            bundle.putString("title", "示例商户服务协议");
            gotoActivity(SysWebViewActivity_.class, bundle);
        }
    }
}
