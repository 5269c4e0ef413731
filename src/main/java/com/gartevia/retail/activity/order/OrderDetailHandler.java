/*
 * Reacts to messages sent to the order detail activity by showing a short toast chosen by msg.what
 * and then calling runAction(1) on the activity. The no-argument Handler constructor binds it to
 * the looper of the thread that creates it, so messages are handled on that thread.
 */
package com.gartevia.retail.activity.order;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class OrderDetailHandler
    extends Handler
{

    /**
     * Supplies the context for every toast and receives the runAction call after each message.
     */
    final OrderDetailRetailActivity activity;

    OrderDetailHandler(OrderDetailRetailActivity orderdetailretailactivity) {
        super();
        activity = orderdetailretailactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Logs both msg.what and msg.obj for every message before any branch, so codes that show
        // no toast still leave a log line.
        Log.i("Retail", (new StringBuilder("OrderDetailRetailActivity---msg.what--")).append(msg.what).append(",obj-->").append(msg.obj).toString());
        switch (msg.what) {
            // Codes 0 and 7 show one fixed text and codes 1 and 8 show another; any other code
            // shows no toast. Duration 0 is Toast.LENGTH_SHORT.
            case 0:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u6210\u529F", 0).show();
                break;
            case 1:
                Toast.makeText(activity.mContext, "\u652F\u4ED8\u5931\u8D25", 0).show();
                break;
            case 2:
                // Code 2 puts msg.obj after a fixed prefix and a newline; a non-String obj throws
                // ClassCastException, and a null obj appends "null".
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
        // Sits after the switch, so it runs for every message, including codes that match no case.
        activity.runAction(1);
    }
}
