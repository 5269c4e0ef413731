/*
 * Turns the pay type list choice into state and a task. Index 0 sets the online pay type and runs
 * task 3; any other index sets the offline pay type and runs task 4.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ListCallbackSingleChoice;
import com.gartevia.retail.entity.response.StockOrderListResponse;

class PayTypeSelectionCallback implements ListCallbackSingleChoice {

	final StockOrderDetailActivity activity;
	
	PayTypeSelectionCallback(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public boolean onSelection(MaterialDialog dialog, View itemview, int which,
			CharSequence text) {
		if (which == 0) { // 在线支付
			// payType is stored before executeTask, so it is already set by the time the task
			// starts.
			activity.payType = StockOrderListResponse.StockPayType_online;
			activity.executeTask(3);
		} else { // 线下支付
			activity.payType = StockOrderListResponse.StockPayType_offline;
			activity.executeTask(4);
		}
		return true;
	}

}
