/*
 * Dialog click listener that dismisses the given progress dialog, and does nothing when it was
 * built with null.
 */
package com.minevio.pay.wxapi;

import android.content.DialogInterface;

import com.minevio.pay.utils.ProgressInfoDialog;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private final ProgressInfoDialog dialog;

  DismissClickListener(ProgressInfoDialog dialog) {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int i) {
	  if (this.dialog != null) {
		  this.dialog.dismiss();
	  }
  }
}
