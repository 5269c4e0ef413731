/*
 * Handles the HTTP response to saving the address form on the edit screen. onStart shows the
 * activity's progress dialog and onFinish dismisses it, whatever the outcome. A failure toasts the
 * status code. On success the body is first parsed as a BaseResponse, and only if doSuccess0
 * accepts it is a UserAddress rebuilt from the form fields, the chosen area and the default
 * checkbox. Any exception while parsing or building is only printed, so the dialog still closes
 * but no result reaches the screen.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.LogisticsAddressResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;

import org.apache.http.Header;

class AddressEditSaveHandler
    extends TextHttpResponseHandler
{

    final StockAddressEditActivity activity;

    AddressEditSaveHandler(StockAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The status code is put into the toast text through %d; the response body and throwable
        // are not used.
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        activity.dismissDialog();
    }

    @Override
    public void onStart() {
        activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // This first parse only reads the common status fields, so the type-specific parse can
            // be skipped when the server rejects the request.
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(baseResponse)) {
                UserAddressListResponse.UserAddress userAddress = new UserAddressListResponse.UserAddress();
                userAddress.full_name = activity.getViewString(activity.fullNameInput);
                userAddress.phone = activity.getViewString(activity.phoneInput);
                userAddress.detail = activity.getViewString(activity.detailInput);
                // With no area chosen, the province, city, county and address_id fields stay unset
                // on the rebuilt address.
                if (activity.areaEditModel != null) {
                    userAddress.province_name = activity.areaEditModel.p_name;
                    userAddress.city_name = activity.areaEditModel.c_name;
                    userAddress.county_name = activity.areaEditModel.r_name;
                    userAddress.address_id = activity.areaEditModel.id;
                }
                // The default flag is stored as the string "1" or "0", not as a boolean.
                if (activity.defaultCheckBox.isChecked()) {
                    userAddress.is_default = "1";
                } else {
                    userAddress.is_default = "0";
                }
                // Event 38 is posted in both modes, before the type decides whether to finish.
                QGEvent.post(38);
                // In type 2 the activity stays open and receives the parsed response with the form
                // address. Any other type closes the screen.
                if (activity.addressType == 2) {
                    // The same body is parsed a second time, as the logistics type, to get the
                    // fields this branch passes on.
                    LogisticsAddressResponse logisticsAddressResponse = JSONRest.parseAs(LogisticsAddressResponse.class, responseString);
                    activity.applyLogisticsResult(logisticsAddressResponse, userAddress);
                } else {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
