/*
 * Drives the order-submit request. onStart shows the progress dialog and onFinish dismisses it. A
 * reply whose BaseResponse passes doSuccess0 goes to onOrderSubmitted. A network failure shows a
 * toast with a fixed message that includes the HTTP status code.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class StockOrderSubmitHandler extends TextHttpResponseHandler
{

    StockOrderSubmitHandler(StockOrderSubmitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        Object args[] = new Object[1];
        args[0] = Integer.valueOf(statusCode);
        // %d takes the status code; for example, 503 gives a message ending in "(503)".
        activity.showToast(String.format("\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25(%d)", args));
    }

    @Override
    public void onFinish()
    {
        activity.dismissDialog();
    }

    @Override
    public void onStart()
    {
        activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if(activity.doSuccess0(baseResponse))
                activity.onOrderSubmitted(baseResponse);
            return;
        }
        catch(Exception exception)
        {
            // A parse error is only printed, and onOrderSubmitted is not called. onFinish still
            // dismisses the dialog.
            exception.printStackTrace();
        }
    }

    final StockOrderSubmitActivity activity;
}
