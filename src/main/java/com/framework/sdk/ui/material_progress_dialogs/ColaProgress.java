/*
 * Shows a spinner with a text label on a dark rounded panel whose views are created in onCreate,
 * which the platform runs on the first show. Message and indeterminate mode are stored in fields
 * until then, so the static show() sets them before calling show() and onCreate applies them.
 * setMessage works before or after creation, because applyMessage does nothing until the text view
 * exists.
 */
package com.framework.sdk.ui.material_progress_dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinning progress bar with a message beside it, on a dark rounded
 * panel. Its views are built in code.
 */
public class ColaProgress extends Dialog {

	private TextView mMessageView;

	private ProgressBar mProgressBar;

	private CharSequence mMessage;

	/**
	 * Read only in onCreate, so it takes effect only when set before the first show, as the static
	 * show() does.
	 */
	private boolean mIndeterminate = true;

	public ColaProgress(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate and setContentView, since the platform rejects feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		Context context = getContext();
		int pad = dp(context, 16);

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setGravity(Gravity.CENTER_VERTICAL);
		panel.setPadding(pad, pad, pad, pad);
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xE0333333);
		background.setCornerRadius(dp(context, 8));
		panel.setBackground(background);

		mProgressBar = new ProgressBar(context);
		mProgressBar.setIndeterminate(mIndeterminate);
		panel.addView(mProgressBar, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));

		mMessageView = new TextView(context);
		mMessageView.setTextColor(Color.WHITE);
		mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = pad;
		panel.addView(mMessageView, textParams);

		setContentView(panel);
		if (getWindow() != null) {
			// Clearing the window background leaves only the rounded panel visible, not a
			// rectangle around it.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// Applies any message set before the views existed, because the earlier setMessage call
		// returned early.
		applyMessage();
	}

	/**
	 * Replaces the message; an empty message hides the text.
	 */
	public void setMessage(CharSequence message) {
		mMessage = message;
		applyMessage();
	}

	private void applyMessage() {
		if (mMessageView == null) {
			return;
		}
		mMessageView.setText(mMessage);
		// GONE rather than INVISIBLE, so an empty message lets the panel shrink to the spinner
		// alone.
		mMessageView.setVisibility(mMessage == null || mMessage.length() == 0 ? View.GONE
				: View.VISIBLE);
	}

	/**
	 * Builds and shows a progress dialog.
	 *
	 * @param message shown beside the progress bar
	 * @param indeterminate whether the progress bar spins without a value
	 * @param cancelable whether back cancels it
	 * @param cancelListener told when it is cancelled, may be null
	 */
	public static ColaProgress show(Context context, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		ColaProgress dialog = new ColaProgress(context);
		dialog.mIndeterminate = indeterminate;
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		// Touches outside never cancel, even when cancelable is true; only back does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	private static int dp(Context context, float value) {
		// Rounds to the nearest pixel, so dp(context, 8) at density 1.5 gives 12.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
