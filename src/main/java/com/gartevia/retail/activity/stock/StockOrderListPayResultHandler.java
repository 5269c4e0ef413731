/*
 * Turns a payment-result message into a short toast and then refreshes the pager. For
 * message.what, 0 and 1 each show a fixed message, 2 shows a fixed message followed by message.obj
 * on a new line, and other values show nothing. Every message is logged, and the pager adapter is
 * notified.
 */
package com.gartevia.retail.activity.stock;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class StockOrderListPayResultHandler extends Handler
{

    StockOrderListPayResultHandler(StockOrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        Log.i("Retail", (new StringBuilder()).append("msg.what--").append(message.what).append(",obj-->").append(message.obj).toString());
        switch(message.what)
        {
        case 0:
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity.mContext, "\u652F\u4ED8\u6210\u529F", 0).show();
            break;
        case 1:
            Toast.makeText(activity.mContext, "\u652F\u4ED8\u5931\u8D25", 0).show();
            break;
        case 2:
            // obj must be a String or null; a null obj is appended as "null", and any other type
            // throws ClassCastException.
            Toast.makeText(activity.mContext, (new StringBuilder()).append("\u652F\u4ED8\u5F85\u786E\u8BA4\n").append((String)message.obj).toString(), 0).show();
            break;
        default:
            break;
        }
        // This runs for every code, including unknown ones, so the pager pages always rebind after
        // a message.
        activity.viewPager.getAdapter().notifyDataSetChanged();
    }

    final StockOrderListActivity activity;
}
