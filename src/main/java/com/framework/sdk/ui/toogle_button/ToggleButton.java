/*
 * Keeps one boolean that onDraw reads on every frame for both the track color and the side the
 * knob sits on. Each path that changes it ends in invalidate, so the next frame shows the new
 * state. Only a real click also calls the listener. When the parent leaves the size open,
 * onMeasure asks for a 50 × 30 dp box.
 */
package com.framework.sdk.ui.toogle_button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A drawn on/off switch. A tap flips it and reports the new state to OnToggleChanged;
 * setToggleOn()/setToggleOff() only change what is shown and report nothing.
 */
public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private static final int ON_COLOR = 0xFF4EBB7F;
	private static final int OFF_COLOR = 0xFFDADBDA;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private boolean toggleOn;
	private OnToggleChanged listener;

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A plain View is not clickable, so without this a tap would never reach performClick and
		// the switch would not flip.
		setClickable(true);
	}

	@Override
	public boolean performClick() {
		// The state flips before super runs, so a listener added with setOnClickListener already
		// reads the new state.
		toggle();
		return super.performClick();
	}

	private void toggle() {
		toggleOn = !toggleOn;
		invalidate();
		// The listener gets the state after the flip. With no listener set, a tap only redraws.
		if (listener != null)
			listener.onToggle(toggleOn);
	}

	public void setToggleOn() {
		toggleOn = true;
		invalidate();
	}

	public void setToggleOff() {
		toggleOn = false;
		invalidate();
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// resolveSize keeps the wanted size unless the spec forbids it. At density 2 this wants
		// 100 × 60 px; an EXACTLY spec of 80 px gives 80, and an AT_MOST limit of 90 px caps the
		// width at 90.
		int width = resolveSize((int) (50 * density), widthMeasureSpec);
		int height = resolveSize((int) (30 * density), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float radius = h / 2;
		paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(0xFFFFFFFF);
		// The gap between knob and track is a fifteenth of the height, but at least 1 px. At h =
		// 60 the gap is 4 and the knob radius 26; at h = 12, 12/15 = 0.8 is raised to 1.
		float inset = Math.max(1f, h / 15);
		// The knob centre is one radius in from the left edge when off and one radius in from the
		// right edge when on, so it always sits inside the rounded end.
		float cx = toggleOn ? w - radius : radius;
		canvas.drawCircle(cx, radius, radius - inset, paint);
	}
}
