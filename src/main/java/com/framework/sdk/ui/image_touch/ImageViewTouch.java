/*
 * Three matrices drive the drawing: the base fits the drawable centred in the padded area, the
 * user matrix adds zoom and pan on top, and the draw matrix combines both before it is clamped and
 * applied. Touches go to a ScaleGestureDetector for pinches and, when no pinch is in progress, to
 * a GestureDetector for pan and taps. A new drawable or a new size recomputes the fit, and a new
 * drawable also drops the user's zoom.
 */
package com.framework.sdk.ui.image_touch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image into the view and lets the user zoom it (pinch, or double tap to
 * toggle between fit and 2x) and pan it while zoomed. The image never leaves the view's edges.
 */
public class ImageViewTouch extends ImageView {

	/**
	 * User zoom lies between 1 (fitted) and 4 times the fitted size.
	 */
	private static final float MAX_ZOOM = 4f;
	private static final float DOUBLE_TAP_ZOOM = 2f;

	/**
	 * The fit transform, recomputed in fitImage.
	 */
	private final Matrix baseMatrix = new Matrix();
	/**
	 * Zoom and pan relative to the fitted image; identity means the image is fitted.
	 */
	private final Matrix userMatrix = new Matrix();
	/**
	 * Reused for base followed by user, so no Matrix is allocated per update.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch array for reading userMatrix values.
	 */
	private final float[] values = new float[9];
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Calls the super method directly, because this class's own setScaleType ignores every
		// call.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// Pans only while zoomed; at the fit the scroll is left unhandled. dx and dy are
				// the distance scrolled since the last event, so negating them moves the image
				// with the finger.
				if (getUserScale() > 1f) {
					userMatrix.postTranslate(-dx, -dy);
					applyMatrix();
					return true;
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A double tap toggles: when zoomed it resets to the fit, and when fitted it zooms
				// 2x around the tapped point.
				if (getUserScale() > 1f) {
					userMatrix.reset();
					applyMatrix();
				} else {
					zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// onTouchEvent consumes every event, so a confirmed single tap is turned into
				// performClick to keep click listeners working.
				return performClick();
			}
		});
	}

	/** The scale type stays MATRIX; zooming needs it. */
	@Override
	public void setScaleType(ScaleType scaleType) {
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView's constructor may set a drawable before this class's field initialisers run,
		// while userMatrix is still null, so fitting waits until the fields exist.
		if (userMatrix != null) {
			userMatrix.reset();
			fitImage();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if (userMatrix != null) {
			userMatrix.reset();
			fitImage();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The fit depends on the view size; the user zoom is kept and clamped again by
		// applyMatrix.
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without an image, touches get the plain ImageView handling.
		if (getDrawable() == null)
			return super.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		// The gesture detector is skipped during a pinch, so moving fingers are not also taken as
		// a pan.
		if (!scaleDetector.isInProgress())
			gestureDetector.onTouchEvent(event);
		// While zoomed, keep the gesture away from scrolling parents (e.g. a gallery).
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(getUserScale() > 1f);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	private void fitImage() {
		Drawable d = getDrawable();
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		baseMatrix.reset();
		// Stays identity until the view has a size and the drawable has an intrinsic size.
		// Example: a 400x200 image in a 200x200 area scales by 0.5 to 200x100 and sits 50 px down.
		if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private float getUserScale() {
		userMatrix.getValues(values);
		// Scaling is always uniform, so the x scale stands for the whole zoom.
		return values[Matrix.MSCALE_X];
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float scale = getUserScale();
		// The target is clamped: at 3.5, a factor of 1.5 gives 5.25, which becomes 4, so postScale
		// applies 4/3.5 (about 1.14) around the focus point, which stays fixed on screen.
		float target = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
		userMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	/** Keeps the image inside the view (centred when smaller) and shows it. */
	private void applyMatrix() {
		Drawable d = getDrawable();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(userMatrix);
		if (d != null) {
			RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			int w = getWidth() - getPaddingLeft() - getPaddingRight();
			int h = getHeight() - getPaddingTop() - getPaddingBottom();
			float dx = 0, dy = 0;
			// Horizontally, an image no wider than the area is centred, and a wider one moves only
			// to close a gap at an edge. Example: in an area 200 wide, an image spanning 20..420
			// gets dx = -20, which brings its left edge to 0.
			if (rect.width() <= w)
				dx = (w - rect.width()) / 2 - rect.left;
			else if (rect.left > 0)
				dx = -rect.left;
			else if (rect.right < w)
				dx = w - rect.right;
			if (rect.height() <= h)
				dy = (h - rect.height()) / 2 - rect.top;
			else if (rect.top > 0)
				dy = -rect.top;
			else if (rect.bottom < h)
				dy = h - rect.bottom;
			// The correction also goes into userMatrix, so the next gesture starts from the
			// clamped position.
			userMatrix.postTranslate(dx, dy);
			drawMatrix.postTranslate(dx, dy);
		}
		setImageMatrix(drawMatrix);
	}
}
