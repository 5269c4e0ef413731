/*
 * When the dialog's positive button is pressed, opens the phone dialer prefilled with a fixed
 * service number, using an ACTION_DIAL intent started from the order detail activity.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.net.Uri;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ButtonCallback;

class DialServiceCallback extends ButtonCallback {

	final StockOrderDetailActivity activity;
	
	DialServiceCallback(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
    @Override
    public void onPositive(MaterialDialog dialog) {
    	final Uri uri = Uri.parse("tel: 400-0000-000");
		final Intent it = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(it);
    }
}
