/*
 * Turns a payment-result Message into a toast chosen by msg.what: codes 0 and 7 show the same
 * success text, 1 and 8 the same failure text, and 2 adds msg.obj on a second line.
 */
package com.gartevia.retail.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.gartevia.retail.activity.SysMainActivity_;

/**
 * Shows the payment result, then returns to the main screen with an empty cart.
 */
class CartPayHandler
        extends Handler
{

    final PayCartActivity activity;

    CartPayHandler(PayCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        Log.i("Retail", "PayCartActivity----msg.what--" + msg.what + ",obj-->" + msg.obj);
        // Codes not listed fall to default and show no toast, but still reach the exit steps
        // below.
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity.mContext, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // msg.obj must be a String or null here; null is appended as the text "null", and
                // another type throws ClassCastException before the exit steps run.
                Toast.makeText(activity.mContext, "支付待确认\n" + (String)msg.obj, Toast.LENGTH_SHORT).show();
                break;

            case 7:
                Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(activity.mContext, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

        // These three steps run after every message, so the first message this handler receives
        // ends the cart screen.
        activity.gotoActivity(SysMainActivity_.class);
        activity.shoppingCart.clearShoppingCart();
        activity.finish();
    }
}
