/*
 * Handles the HTTP response for the favorites list. onStart clears the adapter and shows loading.
 * A network failure shows the network state. On success the body is parsed as a BaseResponse, and
 * when doSuccess0 accepts it, it is parsed again as UserFavListResponse and handed to
 * onListLoaded. Each path ends in a visible fragment state, so the loading view is always
 * replaced.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserFavListResponse;

import org.apache.http.Header;

class FavoriteListResponseHandler
    extends TextHttpResponseHandler
{

    final StockAgencyMainActivity$StockAgencyFavoriteFragment fragment;

    FavoriteListResponseHandler(StockAgencyMainActivity$StockAgencyFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport failure gets its own network state, separate from the error state used for
        // bad or rejected responses.
        fragment.doShowNetWork();
    }

    @Override
    public void onStart() {
        // The adapter is cleared before loading starts, so old rows are gone even if this request
        // then fails.
        fragment.adapter.clear();
        fragment.doShowLoading();
    }

    /**
     * A non-success status shows the error state. So does a parse exception, after printing.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (fragment.doSuccess0(baseResponse)) {
                // The second parse reads the same body as the typed favorites response, only after
                // the status check has passed.
                UserFavListResponse userFavListResponse = JSONRest.parseAs(UserFavListResponse.class, responseString);
                fragment.onListLoaded(userFavListResponse);
            } else {
                fragment.doShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.doShowError();
        }
    }

}
