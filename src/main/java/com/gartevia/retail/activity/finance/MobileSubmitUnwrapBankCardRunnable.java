/*
 * Keeps a BaseResponse and hands it to superOnUnwrapBankCardSuccess when run. When the
 * FinanceMobileActivity tag has INFO logging (level 4) enabled, it also logs entry, exit and
 * elapsed time.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class MobileSubmitUnwrapBankCardRunnable implements Runnable {
	final FinanceMobileActivity_ activity;
	private final BaseResponse response;

    MobileSubmitUnwrapBankCardRunnable(FinanceMobileActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		response = baseResponse;
	}

	public void run() {
		if (Log.isLoggable("FinanceMobileActivity", 4)) {
			Log.i("FinanceMobileActivity", String.format("Entering [void doSubmitUnwrapBankCardTaskUI(baseResponse = %s)]", new Object[] { response }));
			long l = System.currentTimeMillis();
			try {
                activity.superOnUnwrapBankCardSuccess(response);
			} finally {
				// Because the exit line is in finally, it is logged even if the call throws. A
				// start at 2000 ms and an end at 2005 ms logs 5.
				Log.i("FinanceMobileActivity", String.format("Exiting [void doSubmitUnwrapBankCardTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
			}
		} else {
            activity.superOnUnwrapBankCardSuccess(response);
		}
	}
}
