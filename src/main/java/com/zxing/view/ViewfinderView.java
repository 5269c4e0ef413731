/*
 * Each draw recomputes a centred square frame five eighths of the smaller side, paints the mask,
 * corner marks and scan line, then schedules another draw of the frame area after 30 ms. The scan
 * line therefore steps down for as long as the view keeps drawing. drawViewfinder resets the line
 * so it starts over.
 */
package com.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the camera preview: darkens everything outside a centred square scan frame, marks
 * the frame's corners and moves a scan line through it while it is shown.
 */
public final class ViewfinderView extends View {

	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFF00CC66;
	private static final long ANIMATION_DELAY_MS = 30L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect frame = new Rect();
	private final float density;
	/**
	 * -1 lies above any frame top, so the next draw starts the line at the top of the frame.
	 */
	private int scanLineY = -1;

	public ViewfinderView(Context context) {
		this(context, null);
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	/** Redraws the viewfinder from a fresh state (scan line back at the top of the frame). */
	public void drawViewfinder() {
		scanLineY = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0)
			return;
		// Example: a 1080x1920 view gives size 675, left 202 and top 622.
		int size = Math.min(width, height) * 5 / 8;
		int left = (width - size) / 2;
		int top = (height - size) / 2;
		frame.set(left, top, left + size, top + size);

		paint.setColor(MASK_COLOR);
		// Four rectangles: full-width bands above and below the frame and side bands between them,
		// so no pixel is darkened twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setColor(FRAME_COLOR);
		// Each corner is two bars, corner long and thick wide. At density 3 these are 48 px and 9
		// px.
		int corner = (int) (16 * density);
		int thick = Math.max(2, (int) (3 * density));
		canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
		canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
		canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
		canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
		canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

		// Restarts at the top when the line is outside the frame or about to cross its bottom
		// edge. Otherwise it moves down 2 dp, and at least 1 px, per draw.
		if (scanLineY < frame.top || scanLineY >= frame.bottom - thick)
			scanLineY = frame.top;
		else
			scanLineY += Math.max(1, (int) (2 * density));
		// Inset by thick on both sides so the line stays inside the corner marks. Its height is
		// thick/2+1, for example 5 px when thick is 9.
		canvas.drawRect(frame.left + thick, scanLineY, frame.right - thick, scanLineY + thick / 2 + 1,
				paint);

		// Only the frame's rectangle is invalidated, and that keeps the 30 ms loop running for as
		// long as the view draws.
		postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
	}
}
