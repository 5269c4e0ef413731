package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockGoodListResponse;

import org.apache.http.Header;

/**
 * HTTP handler for one page of the goods list; page 1 reloads the list, later pages add to it.
 */
class StockGoodListResponseHandler extends TextHttpResponseHandler {

  final StockGoodsActivity activity;

  StockGoodListResponseHandler(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // Only page 1 clears the rows and shows full loading; later pages keep the rows and show the
    // load-more state.
    if (activity.page.intValue() == 1) {
      activity.goodsAdapter.clear();
      activity.doShowLoading();
    } else {
      activity.doShowMore();
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers,
      String responseString) {
    try {
      BaseResponse response = JSONRest.parseAs(BaseResponse.class,
          responseString);
      if (activity.doSuccess1(response)) {
        StockGoodListResponse goodsList = JSONRest.parseAs(
            StockGoodListResponse.class, responseString);
        activity.showGoodsList(goodsList);
      } else {
        // A rejected envelope shows the error state; a parse exception below is handled like a
        // failed request.
        activity.doShowError();
      }
    } catch (Exception e) {
      e.printStackTrace();
      onFailure(statusCode, headers, responseString, e);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers,
      String responseString, Throwable throwable) {
    // Network failures on later pages keep the rows already loaded, end the load-more state and
    // are not counted as loaded.
    if (activity.page.intValue() == 1) {
      activity.doShowNetWork();
    } else {
      activity.page--;
      activity.doShowFinishMore(false);
    }
  }
}
