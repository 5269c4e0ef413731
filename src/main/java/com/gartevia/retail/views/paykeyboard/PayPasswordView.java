/*
 * Builds the whole pad in the constructor: buildBar, buildBoxes and buildKeypad add their rows in
 * that order, which is also their order from top to bottom. Key presses go through onKey into the
 * password buffer, and the six box views mirror it. The confirm handler reads the buffer only once
 * it holds all six digits. Cancel leaves the buffer as it is.
 */
package com.gartevia.retail.views.paykeyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password pad, built in code: a bar with 取消 (cancel) and 确认 (confirm), six boxes showing
 * one dot per entered digit, and a number pad with a delete key. Confirm passes the password to
 * OnPayListener.onSurePay once all six digits are in; cancel calls onCancelPay. Create it with
 * PayPasswordView_.build.
 */
public class PayPasswordView extends LinearLayout {

	public interface OnPayListener {
		void onSurePay(String password);

		void onCancelPay();
	}

	private static final int PASSWORD_LENGTH = 6;

	private static final int LINE_COLOR = 0xFFDDDDDD;
	private static final int ACCENT_COLOR = 0xFFFF6600;

	private final OnPayListener listener;
	/**
	 * The entered digits, never more than PASSWORD_LENGTH; boxes shows one dot per character.
	 */
	private final StringBuilder password = new StringBuilder();
	private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
	private final float density;

	/**
	 * Package-private, so code outside this package creates the pad through
	 * PayPasswordView_.build.
	 */
	PayPasswordView(Context context, OnPayListener listener) {
		super(context);
		this.listener = listener;
		density = context.getResources().getDisplayMetrics().density;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		buildBar();
		buildBoxes();
		buildKeypad();
	}

	private int dp(float value) {
		// Truncates instead of rounding: 0.5 dp at density 1.5 gives 0.75, cast to 0, which is why
		// the strokes are floored at 1 px with Math.max.
		return (int) (value * density);
	}

	private void buildBar() {
		LinearLayout bar = new LinearLayout(getContext());
		bar.setOrientation(HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		TextView cancel = barText("取消", Color.GRAY);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onCancelPay();
			}
		});
		TextView title = barText("请输入支付密码", Color.BLACK);
		title.setGravity(Gravity.CENTER);
		TextView sure = barText("确认", ACCENT_COLOR);
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With fewer than six digits, confirm does nothing and shows no message.
				if (password.length() == PASSWORD_LENGTH && listener != null)
					listener.onSurePay(password.toString());
			}
		});
		bar.addView(cancel);
		// Weight 1 with zero width gives the title all the space left between the two buttons.
		bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		bar.addView(sure);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
	}

	private TextView barText(String text, int color) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(16);
		view.setPadding(dp(16), 0, dp(16), 0);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	private void buildBoxes() {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(HORIZONTAL);
		GradientDrawable frame = new GradientDrawable();
		frame.setStroke(Math.max(1, dp(1)), LINE_COLOR);
		row.setBackgroundDrawable(frame);
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			TextView box = new TextView(getContext());
			box.setGravity(Gravity.CENTER);
			box.setTextSize(20);
			box.setTextColor(Color.BLACK);
			GradientDrawable cell = new GradientDrawable();
			cell.setStroke(Math.max(1, dp(0.5f)), LINE_COLOR);
			box.setBackgroundDrawable(cell);
			boxes[i] = box;
			// Zero width with equal weights gives each box a sixth of the row width.
			row.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
		lp.setMargins(dp(24), dp(8), dp(24), dp(16));
		addView(row, lp);
	}

	private void buildKeypad() {
		// Twelve keys form four rows of three; the empty key fills the slot left of 0 and gets no
		// click listener.
		String[] keys = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除" };
		LinearLayout row = null;
		for (int i = 0; i < keys.length; i++) {
			// A new row starts at every third key; i = 0 starts the first, so row is never null
			// when a button is added.
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
			}
			final String key = keys[i];
			TextView button = new TextView(getContext());
			button.setText(key);
			button.setGravity(Gravity.CENTER);
			button.setTextSize(key.length() == 1 ? 22 : 16);
			button.setTextColor(Color.BLACK);
			GradientDrawable cell = new GradientDrawable();
			// Single-character keys are the digits and get a white cell; the blank and delete keys
			// get grey and smaller text.
			cell.setColor(key.length() == 1 ? Color.WHITE : 0xFFEEEEEE);
			cell.setStroke(Math.max(1, dp(0.5f)), LINE_COLOR);
			button.setBackgroundDrawable(cell);
			if (key.length() > 0) {
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onKey(key);
					}
				});
			}
			row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
	}

	private void onKey(String key) {
		// Digits beyond the sixth are ignored, and delete on an empty buffer does nothing.
		if ("删除".equals(key)) {
			if (password.length() > 0)
				password.deleteCharAt(password.length() - 1);
		} else if (password.length() < PASSWORD_LENGTH) {
			password.append(key);
		}
		// All six boxes are refreshed on every key: after 1 and 2 the first two boxes show a dot
		// and the other four are empty.
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			boxes[i].setText(i < password.length() ? "●" : "");
		}
	}
}
