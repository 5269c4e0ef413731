/*
 * Receives the load-state outcome for an already-parsed address list and updates
 * StockAddressActivity. No data clears the shared cached list and shows the empty view. Completion
 * fills the adapter with the list contents, stores the result in the shared cache and shows the
 * finished view.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class AddressListCallback implements LoadStateCallback {
    private final UserAddressListResponse response;
    final StockAddressActivity activity;

    AddressListCallback(StockAddressActivity activity, UserAddressListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onNoData() {
        UserAddressListResponse.clearUserAddressListResult();
        activity.doShowEmpty();
    }

    /**
     * Paging and failure outcomes change nothing here.
     */
    @Override
    public void onHasMore(boolean hasMore) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onComplete() {
        this.activity.adapter.setData(this.response.result.contents);
        UserAddressListResponse.setUserAddressListResult(this.response.result);
        activity.doShowFinish();
    }
}
