/*
 * Response handler for unfavouriting a retail store. It brackets the request with the fragment's
 * showDialog and dismissDialog, and toasts the status code on failure. On success it parses the
 * body as BaseResponse. Only when doSuccess0 accepts that does it call onUnfavoriteSuccess with
 * the response and the RetailModel captured at construction.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.RetailModel;

import org.apache.http.Header;

class StockAgencyFavoriteResponseHandler extends TextHttpResponseHandler {
    /**
     * The store this request concerns, kept so the success callback knows which entry was removed.
     */
    private final RetailModel model;
    final StockAgencyMainActivity$StockAgencyFavoriteFragment fragment;

    StockAgencyFavoriteResponseHandler(StockAgencyMainActivity$StockAgencyFavoriteFragment stockAgencyFavoriteFragment, RetailModel retailModel) {
        this.fragment = stockAgencyFavoriteFragment;
        this.model = retailModel;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.fragment.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(statusCode)}));
    }

    @Override
    public void onFinish() {
        this.fragment.dismissDialog();
    }

    @Override
    public void onStart() {
        this.fragment.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.fragment.doSuccess0(baseResponse)) {
                this.fragment.onUnfavoriteSuccess(baseResponse, this.model);
            }
        } catch (Exception e) {
            // Parse errors are only printed; the dialog still closes in onFinish.
            e.printStackTrace();
        }
    }
}
