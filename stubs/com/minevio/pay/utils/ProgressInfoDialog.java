/*
 * Stand-in for the payment plugin's ProgressInfoDialog, which no registry serves: a wait dialog
 * (spinner, message and one "取消" button). The button calls HandleBtn.handleOkBtn(); the back key
 * does not close it. Own code, written from the plugin's WXPayEntryActivity, CancelTradeHandler,
 * DismissClickListener and OrderQueryListener.
 */
package com.minevio.pay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressInfoDialog extends Dialog {

	public ProgressInfoDialog(Activity activity, String message, final HandleBtn handleBtn) {
		super(activity);
		setCancelable(false);
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setPadding(pad, pad, pad, pad);

		layout.addView(new ProgressBar(activity));

		TextView text = new TextView(activity);
		text.setText(message);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, pad, 0, pad);
		layout.addView(text);

		Button button = new Button(activity);
		button.setText("取消");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handleBtn != null) {
					handleBtn.handleOkBtn();
				}
			}
		});
		layout.addView(button);

		setContentView(layout);
	}

	public interface HandleBtn {
		void handleOkBtn();
	}
}
