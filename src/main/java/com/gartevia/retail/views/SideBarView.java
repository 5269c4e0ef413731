/*
 * Draws the section names in equal vertical slots and maps the touch height to a slot.
 * onTouchEvent updates chosen, notifies the listener and the overlay, and invalidates, so onDraw
 * highlights the chosen name. setBarNames clears the selection.
 */
package com.gartevia.retail.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index bar of section names (e.g. initials). Touching or sliding over it reports the
 * name under the finger once per change and shows it in the optional overlay TextView, which is
 * hidden again when the finger lifts.
 */
public class SideBarView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final int TEXT_COLOR = 0xFF666666;
	private static final int SELECTED_COLOR = 0xFFFF6600;

	private String[] barNames = new String[0];
	private TextView textView;
	private OnTouchingLetterChangedListener listener;
	/**
	 * Index into barNames of the name under the finger, or -1 when nothing is touched.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBarView(Context context) {
		this(context, null);
	}

	public SideBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setBarNames(String[] names) {
		barNames = names == null ? new String[0] : names;
		chosen = -1;
		invalidate();
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (barNames.length == 0)
			return;
		float density = getResources().getDisplayMetrics().density;
		float slot = (float) getHeight() / barNames.length;
		// Text fills at most 80% of a slot and never exceeds 13 dp: 26 names on a 260 px bar give
		// 10 px slots and 8 px text.
		paint.setTextSize(Math.min(slot * 0.8f, 13 * density));
		for (int i = 0; i < barNames.length; i++) {
			paint.setColor(i == chosen ? SELECTED_COLOR : TEXT_COLOR);
			paint.setFakeBoldText(i == chosen);
			// ascent is negative, so subtracting the mean of descent and ascent centers the glyphs
			// vertically in slot i.
			float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(barNames[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Handled before the empty check so the overlay is always hidden when the finger lifts.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			setBackgroundColor(Color.TRANSPARENT);
			if (textView != null)
				textView.setVisibility(View.INVISIBLE);
			invalidate();
			return true;
		}
		if (barNames.length == 0 || getHeight() == 0)
			return true;
		if (action == MotionEvent.ACTION_DOWN)
			setBackgroundColor(0x22000000);
		// The same slot arithmetic as onDraw: y 135 on a 260 px bar of 26 names gives 13.5,
		// truncated to 13. A y just above the top truncates to 0 and picks the first name; the
		// range check drops every other out-of-bar position.
		int index = (int) (event.getY() / getHeight() * barNames.length);
		if (index >= 0 && index < barNames.length && index != chosen) {
			chosen = index;
			if (listener != null)
				listener.onTouchingLetterChanged(barNames[index]);
			if (textView != null) {
				textView.setText(barNames[index]);
				textView.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		return true;
	}
}
