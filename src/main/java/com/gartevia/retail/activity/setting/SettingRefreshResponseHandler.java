package com.gartevia.retail.activity.setting;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.RetailDetailResponse;

import org.apache.http.Header;

/**
 * Refreshes the retail settings. Editing is locked while the request runs, and cached edit state
 * is cleared once the refresh succeeds; a failed refresh keeps it.
 */
class SettingRefreshResponseHandler extends TextHttpResponseHandler {
    final SettingActivity activity;
    SettingRefreshResponseHandler(SettingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.setEditable(false);
        // The progress dialog appears only when the pull-to-refresh spinner is not already
        // showing.
        if (!activity.refreshLayout.isRefreshing())
            activity.showDialog("更新中");
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // The response is parsed twice. The generic envelope decides success first, and only
            // then is the detailed body parsed.
            BaseResponse base = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            boolean b = activity.doSuccess1(base);
            if (b) {
                RetailDetailResponse response = AxBaseResult.JSONRest.parseAs(RetailDetailResponse.class, responseString);
                SettingRetailEditModel.clearSettingRetailInfo();
                SettingRetailEditModel.clearSettingRetailInfo_TMP();
                activity.onRetailDetailLoaded(response);
            } else {
                unlockIfLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            unlockIfLoaded();
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The HTTP status appears in the message, for example "网络请求失败(500)".
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
        unlockIfLoaded();
    }
    /**
     * After a failed refresh, editing comes back only where an earlier load left a retail detail
     * to edit; the edit screens read it from the TMP copy.
     */
    private void unlockIfLoaded() {
        activity.setEditable(SettingRetailEditModel.getSettingRetailInfo_TMP().retailDetail != null);
    }
    @Override
    public void onFinish() {
        // Runs after both success and failure, so the indicators never stay on.
        activity.refreshLayout.setRefreshing(false);
        activity.dismissDialog();
    }
}
