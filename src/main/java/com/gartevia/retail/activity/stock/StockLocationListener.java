/*
 * Feeds location results into StockActivity. A fix stores the latitude and longitude, shows the
 * district and formatted street, calls requestData(1) and ends the refresh spinner. A failed fix
 * stops location and falls back to the delayed address picker.
 */
package com.gartevia.retail.activity.stock;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.gartevia.retail.app.map.BDLocationClient.OnLocationListener;
import com.gartevia.retail.util.TextUtil;

class StockLocationListener implements OnLocationListener {
    final StockActivity activity;

    StockLocationListener(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnUpdateLocation() {
        activity.locationClient.stopLocation();
        this.activity.showAddressPickerDelayed();
    }

    @Override
    public void OnUpdateLocation(BDLocation location) {
        try {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            Address addressObj = location.getAddress();
            // Without an address object the shown text stays as it was, but data is still
            // requested.
            if (addressObj != null) {
                String district = addressObj.district;
                String street = TextUtil.formatAddress(addressObj);
                // String.valueOf turns a null district into the text "null" rather than throwing.
                this.activity.addressText.setText(new StringBuilder(String.valueOf(district)).append(street).toString());
            }
            activity.requestData(1);
            activity.refreshLayout.setRefreshing(false);
            activity.locationClient.stopLocation();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
