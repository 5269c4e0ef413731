/*
 * Handler on the order main screen that turns payment result codes into toasts and then refreshes
 * the pager. Codes 0 and 7 show the same text, code 2 shows its own text with the message's obj
 * appended, and codes 1 and 8 share a third text. Any other code shows no toast. Every message is
 * logged first.
 */
package com.gartevia.retail.activity.order;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class OrderMainHandler
extends Handler {
    final OrderMainActivity activity;

    OrderMainHandler(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Log.i("Retail", "OrderMainActivity---msg.what--" + message.what + ",obj-->" + message.obj);
        switch (message.what) {
            case 2: {
                // obj is cast to String, so a sender of code 2 must put a String or null in obj. A
                // null value is appended as the text null.
                Toast.makeText(this.activity.mContext, "\u652f\u4ed8\u5f85\u786e\u8ba4\n" + (String)message.obj, 0).show();
                break;
            }
            case 7: {
                Toast.makeText(this.activity.mContext, "\u652f\u4ed8\u6210\u529f", 0).show();
                break;
            }
            case 0: {
                Toast.makeText(this.activity.mContext, "\u652f\u4ed8\u6210\u529f", 0).show();
                break;
            }
            case 1: 
            case 8: {
                Toast.makeText(this.activity.mContext, "\u652f\u4ed8\u5931\u8d25", 0).show();
                break;
            }
        }
        // This runs for every code, including unknown ones, so the pager adapter is notified after
        // each message.
        this.activity.viewPager.getAdapter().notifyDataSetChanged();
    }
}
