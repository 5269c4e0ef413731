/*
 * Wraps a Dialog that the constructor configures once; show and dismiss only forward to it.
 */
package com.gartevia.retail.views.paykeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet dialog showing a given view (e.g. the pay password pad) across the full width of
 * the screen. It cannot be cancelled by back or outside taps; the content view decides when to
 * dismiss it.
 */
public class DialogWidget {

	private final Dialog dialog;

	public DialogWidget(Activity activity, View contentView) {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These LayoutParams fill the dialog's width; the window attributes below are what widen
		// the dialog itself.
		dialog.setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		if (window != null) {
			// A transparent window background takes away the default dialog frame, so only the
			// content view shows.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			// MATCH_PARENT width on the window attributes makes the sheet span the screen, and
			// WRAP_CONTENT height keeps it only as tall as its content.
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
