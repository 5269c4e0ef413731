/*
 * Turns a location fix into a prefilled new address and opens the edit screen for it. A fix builds
 * a UserAddress from the region names, formatted detail text and coordinates, then passes it with
 * the activity's address type to StockAddressEditActivity_. Both the success and failure callbacks
 * dismiss the progress dialog and call stopLocation.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.gartevia.retail.app.map.BDLocationClient.OnLocationListener;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;
import com.gartevia.retail.util.TextUtil;

class AddressLocationListener implements OnLocationListener {
    final StockAddressActivity activity;

    AddressLocationListener(StockAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnUpdateLocation() {
        // The no-argument callback reports a failed fix, so the user gets a toast asking to retry.
        activity.showToast("定位失败，请重试!");
        activity.dismissDialog();
        activity.locationClient.stopLocation();
    }

    @Override
    public void OnUpdateLocation(BDLocation location) {
        if (location != null) {
            try {
                UserAddress address = new UserAddress();
                // The ids, name, postcode and phone start empty, and is_default is stored as the
                // string "false" rather than a boolean.
                address.address_id = "";
                address.province_name = location.getProvince();
                address.city_name = location.getCity();
                address.county_name = location.getDistrict();
                address.province_id = "";
                address.city_id = "";
                address.county_id = "";
                address.detail = TextUtil.formatAddress(location.getAddress());
                address.full_name = "";
                address.postcode = "";
                address.phone = "";
                address.lat = location.getLatitude();
                address.lng = location.getLongitude();
                address.is_default = "false";
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                bundle.putInt("type", this.activity.addressType);
                activity.gotoActivity(StockAddressEditActivity_.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached after a null location or a caught exception, so the dialog is dismissed and
        // stopLocation is called on every path.
        activity.dismissDialog();
        activity.locationClient.stopLocation();
    }
}
