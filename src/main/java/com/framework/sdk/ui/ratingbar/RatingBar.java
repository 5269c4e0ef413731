/*
 * Sizes and paints five star outlines on the canvas. setStar stores the clamped count and asks for
 * a redraw; onDraw fills that many stars from the left and greys the rest. onMeasure asks for 14
 * dp per star plus padding, but onDraw fits the stars to whatever size it is given.
 */
package com.framework.sdk.ui.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars; setStar fills that many of them (clamped to 0..5, null as 0).
 */
public class RatingBar extends View {

	private static final int STAR_COUNT = 5;
	private static final int FILL_COLOR = 0xFFFFB400;
	private static final int EMPTY_COLOR = 0xFFDDDDDD;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path star = new Path();
	private int stars;

	public RatingBar(Context context) {
		this(context, null);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStar(Integer rating) {
		int value = rating == null ? 0 : rating.intValue();
		// setStar(7) stores 5 and setStar(-1) stores 0.
		stars = Math.max(0, Math.min(STAR_COUNT, value));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// At density 2 each star wants 28 px, so the wanted width is 140 px plus horizontal
		// padding.
		int size = (int) (14 * density);
		int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(),
				widthMeasureSpec);
		int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Stars are square and fit both directions: a 200 by 30 content area gives size 30, outer
		// radius 15 and inner radius 6, leaving 50 px unused on the right.
		float size = Math.min(width / STAR_COUNT, height);
		if (size <= 0)
			return;
		float outer = size / 2;
		float inner = outer * 0.4f;
		for (int i = 0; i < STAR_COUNT; i++) {
			float cx = getPaddingLeft() + size * i + outer;
			float cy = getPaddingTop() + height / 2;
			star.reset();
			// Ten points alternate between outer and inner radius, 36 degrees apart, starting
			// straight up; y is subtracted because canvas y grows downward.
			for (int p = 0; p < 10; p++) {
				double angle = Math.PI / 2 + p * Math.PI / 5;
				float r = p % 2 == 0 ? outer : inner;
				float x = cx + (float) (r * Math.cos(angle));
				float y = cy - (float) (r * Math.sin(angle));
				if (p == 0)
					star.moveTo(x, y);
				else
					star.lineTo(x, y);
			}
			star.close();
			paint.setColor(i < stars ? FILL_COLOR : EMPTY_COLOR);
			canvas.drawPath(star, paint);
		}
	}
}
