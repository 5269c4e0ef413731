/*
 * Stand-in for the payment plugin's CancelClickListener (com.minevio.pay.wxapi), which no file of
 * the plugin holds: the negative button of the "interrupt the trade?" prompt in CancelTradeHandler.
 * It closes the prompt only, so the wait for the trade goes on. Own code, written from
 * CancelTradeHandler and its sibling DismissClickListener.
 */
package com.minevio.pay.wxapi;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener() {
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
