/*
 * Finishes PayCouponCaptureActivity when the dialog's positive button is pressed; this callback
 * handles no other button.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class CouponCaptureDialogCallback extends MaterialDialog.ButtonCallback
{
	final PayCouponCaptureActivity activity;

	CouponCaptureDialogCallback(PayCouponCaptureActivity paramPayCouponCaptureActivity) {
		activity = paramPayCouponCaptureActivity;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		activity.finish();
	}
}
