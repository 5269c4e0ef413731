/*
 * Draws a vertical picker from an ArrayWheelAdapter and turns vertical drags into one-row steps of
 * the current index. Touch moves build up scrollOffset, and each half row crossed calls
 * changeItem, which updates currentItem and tells every listener. onDraw paints the rows around
 * currentItem, shifted by the leftover offset. setViewAdapter and setCurrentItem reset the offset
 * so that drawing starts from a still position, but only setCurrentItem and dragging report
 * changes.
 */
package com.gartevia.retail.views.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of the adapter's texts around the current item,
 * which sits between two lines in the middle. Dragging moves the current item one row at a time
 * (dragging down goes to earlier items); every change, whether by dragging or by setCurrentItem,
 * is reported to the changing listeners with the old and new index.
 */
public class WheelView extends View {

	private static final int TEXT_COLOR = 0xFF333333;
	private static final int LINE_COLOR = 0xFFDDDDDD;

	/**
	 * Null until setViewAdapter is called. getItemsCount treats null as zero items, which stops
	 * touch handling and leaves no texts to draw.
	 */
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	/** Drag distance not yet turned into item changes; positive when dragged down. */
	private float scrollOffset;
	/**
	 * Y of the previous touch event, so that each move adds only the distance travelled since
	 * then.
	 */
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextSize(18 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(TEXT_COLOR);
		linePaint.setColor(LINE_COLOR);
		linePaint.setStrokeWidth(Math.max(1f, density));
	}

	/**
	 * Shows the adapter's items. The current index is kept (moved to the last item if the new
	 * adapter is shorter) and nothing is reported.
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		int count = getItemsCount();
		if (currentItem >= count)
			currentItem = Math.max(0, count - 1);
		scrollOffset = 0;
		invalidate();
	}

	public void setVisibleItems(int count) {
		// At least one row, so the measured height is never zero from the rows alone.
		visibleItems = Math.max(1, count);
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Selects the item at index (clamped into the adapter's range); ignored without items.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0)
			return;
		index = Math.max(0, Math.min(count - 1, index));
		scrollOffset = 0;
		changeItem(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void changeItem(int index) {
		// Equal indexes report nothing, so selecting the item that is already current stays
		// silent.
		if (index == currentItem)
			return;
		int old = currentItem;
		currentItem = index;
		// Iterates over a copy, so a listener may add listeners while it is being told without a
		// ConcurrentModificationException.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private float getItemHeight() {
		// Row height is 2.2 times the text size. At density 2 the text is 36 px, so rows are 79.2
		// px.
		return textPaint.getTextSize() * 2.2f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: 5 rows of 79.2 px give 396 px plus padding. resolveSize then lets the parent's
		// measure spec cap or fix that value.
		int height = (int) (getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
		int width = (int) (textPaint.getTextSize() * 6) + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getItemHeight();
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		// The two lines sit half a row above and half a row below the centre, bracketing the
		// current row.
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
		int count = getItemsCount();
		// One row more than half of visibleItems on each side, so a row sliding in from the edge
		// during a drag is still drawn. With 5 rows, half is 3 and indexes current-3 through
		// current+3 are tried.
		int half = visibleItems / 2 + 1;
		// drawText takes the baseline, so this offset puts the text's vertical middle on y.
		float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= count)
				continue;
			float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
			// Fades rows by their distance from the centre, from alpha 255 at the centre down to
			// 76 at half+0.5 rows away or more. Example: with half 3, a row one row off gets
			// distance 1/3.5 and alpha 204.
			float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
			textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
			canvas.drawText(adapter.getItemText(i).toString(), centerX, y + baseline, textPaint);
		}
		// Restores full opacity because the same paint is reused by every draw.
		textPaint.setAlpha(255);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false without items leaves the gesture to the parent.
		if (!isEnabled() || getItemsCount() == 0)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag.
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Positive while the finger moves down, which leads to earlier items.
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			float itemHeight = getItemHeight();
			// Each half row past the centre steps one item back and takes a whole row off the
			// offset. Example: with itemHeight 80, an offset of 50 becomes -30 at the previous
			// item, so the text keeps following the finger.
			while (scrollOffset > itemHeight / 2 && currentItem > 0) {
				scrollOffset -= itemHeight;
				changeItem(currentItem - 1);
			}
			// The same stepping in the other direction, one item forward per half row dragged up,
			// stopping at the last item.
			while (scrollOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
				scrollOffset += itemHeight;
				changeItem(currentItem + 1);
			}
			// No dragging past the first or last item.
			scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The leftover offset is dropped on release, so the current row jumps back to the
			// centre without animation.
			scrollOffset = 0;
			invalidate();
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(false);
			return true;
		default:
			// Other actions, such as extra pointers, are consumed and change nothing.
			return true;
		}
	}
}
