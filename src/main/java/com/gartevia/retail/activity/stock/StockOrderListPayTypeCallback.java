/*
 * Handles a choice in the payment-type list dialog. Index 0 sets the activity's payType to the
 * online constant and submits with type 2. Any other index sets the offline constant and submits
 * with type 3.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ListCallbackSingleChoice;
import com.gartevia.retail.entity.response.StockOrderListResponse;

class StockOrderListPayTypeCallback
    implements ListCallbackSingleChoice
{

    StockOrderListPayTypeCallback(StockOrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text)
    {
        // Only index 0 counts as online; for example, index 1 or 4 both take the offline branch.
        if(i == 0)
        {
            activity.payType = StockOrderListResponse.StockPayType_online;
            activity.submitPayByType(2);
        } else
        {
            activity.payType = StockOrderListResponse.StockPayType_offline;
            activity.submitPayByType(3);
        }
        // The result is true for both branches.
        return true;
    }

    final StockOrderListActivity activity;
}
