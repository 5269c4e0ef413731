/*
 * Handles the reply to a delivery submission made from the search activity. A progress dialog is
 * shown on start and dismissed on finish, a failed request shows a toast with the HTTP status
 * code, and an accepted response posts event 9. A body that fails to parse is only printed, with
 * no toast.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class SubmitDeliveryResponseHandler
    extends TextHttpResponseHandler
{

    final OrderSearchActivity activity;

    SubmitDeliveryResponseHandler(OrderSearchActivity ordersearchactivity) {
        super();
        activity = ordersearchactivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // String.format fills the %d slot of the fixed text with the status code, boxed as an
        // Integer.
        activity.showToast(String.format("\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25(%d)", new Object[] {
            Integer.valueOf(statusCode)
        }));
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
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // Only a response that doSuccess0 accepts posts the event; a rejected one does nothing
            // further in this handler.
            if (activity.doSuccess0(baseresponse))
                QGEvent.post(9);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
