/*
 * Drives the pay-submit request for the order list. onStart shows the activity's progress dialog
 * and onFinish dismisses it. A reply is parsed as BaseResponse for doSuccess0, and only an
 * accepted reply is parsed again as PaySubmitOrderWFTResponse and passed to
 * handlePaySubmitResponse. A network failure shows a toast with a fixed message that includes the
 * status code.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class StockOrderListPaySubmitHandler extends TextHttpResponseHandler
{

    StockOrderListPaySubmitHandler(StockOrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        Object args[] = new Object[1];
        args[0] = Integer.valueOf(statusCode);
        // %d takes the status code; for example, 500 gives a message ending in "(500)".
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
            {
                PaySubmitOrderWFTResponse payResponse = JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
                activity.handlePaySubmitResponse(payResponse);
            }
            return;
        }
        catch(Exception exception)
        {
            // A parse error is only printed, with no toast and no callback to the activity.
            // onFinish still closes the dialog.
            exception.printStackTrace();
        }
    }

    final StockOrderListActivity activity;
}
