/*
 * Mirrors a ViewPager as a row of title tabs inside a horizontal scroll view. setViewPager hooks a
 * page listener and an adapter observer, then rebuilds the tabs. The page listener writes
 * currentPosition and currentPositionOffset, which onDraw reads to slide the indicator between
 * tabs, and scrolls the strip to follow. Tab taps go back to the pager through setCurrentItem,
 * which in turn drives the same listener.
 */
package com.framework.sdk.ui.silding_tab;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page title of a ViewPager's adapter, laid out across the width (scrolling when they
 * do not fit), with an indicator line under the current page that follows the swipe. Tapping a tab
 * selects its page. The tabs are rebuilt whenever the adapter reports a data change.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private static final int INDICATOR_COLOR = 0xFFFF6600;
	private static final int TEXT_COLOR = 0xFF666666;

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	private ViewPager pager;
	private PagerAdapter observedAdapter;
	/**
	 * Page at the left of the current swipe; with currentPositionOffset, from 0 up to 1 toward the
	 * next page, it places the indicator.
	 */
	private int currentPosition;
	private float currentPositionOffset;

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// Called on every swipe frame, so the strip scroll and the indicator track the finger,
			// not only the final page.
			scrollToTab(position, positionOffset);
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			// Only text colour and selected state change here; position and indicator come from
			// onPageScrolled.
			updateTabStyles(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Snaps to the settled page with zero offset, so the indicator does not rest part way
			// between tabs.
			if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
				currentPosition = pager.getCurrentItem();
				currentPositionOffset = 0f;
				scrollToTab(currentPosition, 0f);
				invalidate();
			}
		}
	};

	private final DataSetObserver adapterObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}
	};

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		// Lets the tab container stretch to the full width when the tabs are narrower, so their
		// weights can share the spare space.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the underline and indicator would not
		// be drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		indicatorPaint.setColor(INDICATOR_COLOR);
		underlinePaint.setColor(Color.argb(0x1A, 0, 0, 0));
	}

	/**
	 * Binds the strip to the pager: builds the tabs from its adapter's page titles and follows its
	 * page changes. The pager must already have an adapter.
	 */
	public void setViewPager(ViewPager pager) {
		if (pager.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		// Detaches from any earlier pager and adapter first, so calling this again does not leave
		// old listeners feeding this strip.
		if (this.pager != null)
			this.pager.removeOnPageChangeListener(pageListener);
		if (observedAdapter != null)
			observedAdapter.unregisterDataSetObserver(adapterObserver);
		this.pager = pager;
		observedAdapter = pager.getAdapter();
		observedAdapter.registerDataSetObserver(adapterObserver);
		pager.addOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A null adapter, which the listener can meet after the pager's adapter is cleared, just
		// empties the strip.
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			addTab(i, title == null ? "" : title);
		}
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		updateTabStyles(currentPosition);
		// Tabs just added have no layout yet and report a left of 0, so scrolling waits until
		// after the next layout pass.
		post(new Runnable() {
			@Override
			public void run() {
				scrollToTab(currentPosition, 0f);
			}
		});
		invalidate();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setTextSize(14);
		int padding = (int) (12 * density);
		tab.setPadding(padding, 0, padding, 0);
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is captured per tab and stays valid until the next rebuild replaces
				// every tab.
				if (pager != null)
					pager.setCurrentItem(position);
			}
		});
		// Spare width is shared out between the tabs; titles wider than the strip make it scroll.
		tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
	}

	private void updateTabStyles(int selected) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			// Casts every child, which holds because addTab is the only code adding children.
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setTextColor(i == selected ? INDICATOR_COLOR : TEXT_COLOR);
			tab.setSelected(i == selected);
		}
	}

	private void scrollToTab(int position, float offset) {
		if (position < 0 || position >= tabsContainer.getChildCount())
			return;
		View tab = tabsContainer.getChildAt(position);
		int target = tab.getLeft() + (int) (offset * tab.getWidth());
		// Keeps the selected tab away from the left edge when the strip scrolls.
		target -= (getWidth() - tab.getWidth()) / 2;
		// Clamped at 0 for the first tabs; scrollTo itself keeps the scroll within the content's
		// right edge.
		scrollTo(Math.max(0, target), 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		// currentPosition can point past the tabs after a rebuild with fewer pages, so drawing
		// stops then.
		if (isInEditMode() || count == 0 || currentPosition >= count)
			return;
		int height = getHeight();
		float underline = 1 * density;
		canvas.drawRect(0, height - underline, tabsContainer.getWidth(), height, underlinePaint);

		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Blends toward the next tab: offset 0.25 with a tab at 0..100 and the next at
			// 100..250 gives 25..137.5.
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		canvas.drawRect(left, height - 3 * density, right, height, indicatorPaint);
	}
}
