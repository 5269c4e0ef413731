/*
 * Load-state callback that applies a parsed favorites response to the fragment. On complete it
 * fills the adapter with the response's store list and shows the finished state. On no data it
 * shows the empty state. Failure and has-more are ignored.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.entity.response.UserFavListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class FavoriteListCallback
    implements LoadStateCallback
{

    final StockAgencyMainActivity$StockAgencyFavoriteFragment fragment;
    private final UserFavListResponse response;

    FavoriteListCallback(StockAgencyMainActivity$StockAgencyFavoriteFragment fragment, final UserFavListResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public void onComplete() {
        // The response, result and stores_list are dereferenced without null checks, so they must
        // be present whenever this callback reports completion.
        fragment.adapter.setData(response.result.stores_list);
        fragment.doShowFinish();
    }

    /**
     * Left empty: failures get no separate state from this callback.
     */
    public void onFailure() {
    }

    public void onHasMore(boolean hasMore) {
    }

    public void onNoData() {
        fragment.doShowEmpty();
    }

}
