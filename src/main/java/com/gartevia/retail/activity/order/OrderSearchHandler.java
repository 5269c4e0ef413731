/*
 * Shows a short toast for each message code the search activity receives and then refreshes the
 * list adapter. Codes 0 and 7 share one fixed text, 1 and 8 share another, and any other code
 * shows nothing.
 */
package com.gartevia.retail.activity.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderSearchHandler
    extends Handler
{

    final OrderSearchActivity activity;

    OrderSearchHandler(OrderSearchActivity ordersearchactivity) {
        super();
        activity = ordersearchactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u6210\u529F", 0).show();
                break;

            case 1:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u5931\u8D25", 0).show();
                break;

            case 2:
                // Code 2 puts msg.obj after a fixed prefix and a newline; the cast throws for a
                // non-String obj, and a null obj appends "null".
                Toast.makeText(activity.mContext, (new StringBuilder("\u652F\u4ED8\u5F85\u786E\u8BA4\n")).append((String)msg.obj).toString(), 0).show();
                break;

            case 7:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u6210\u529F", 0).show();
                break;

            case 8:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u5931\u8D25", 0).show();
                break;

            default:
                break;
        }
        // Runs after every message, with or without a toast, so the list redraws from the current
        // adapter data.
        activity.adapter.notifyDataSetChanged();
    }
}
