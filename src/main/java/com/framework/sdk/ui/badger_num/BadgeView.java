/*
 * The constructor styles the badge as white text on a red oval with horizontal padding. When the
 * target already has a ViewGroup parent, the constructor moves the target into a new FrameLayout
 * that also holds the badge, and applyPosition sets the badge's gravity in that frame. Callers set
 * the badge text through the inherited TextView methods.
 */
package com.framework.sdk.ui.badger_num;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small TextView drawn over a corner of a target view. On construction the target is wrapped
 * in a FrameLayout that takes the target's place (and layout params) in its parent, and the badge
 * is added to that frame, hidden. show() and hide() toggle it. Without a parent the target cannot
 * be wrapped and the badge just keeps its visibility state.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private final View target;
	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		float density = context.getResources().getDisplayMetrics().density;
		// 4 dp converted to pixels and truncated: 6 px at density 1.5, 11 px at density 2.75.
		int padding = (int) (4 * density);
		setPadding(padding, 0, padding, 0);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.getPaint().setColor(Color.RED);
		setBackgroundDrawable(background);
		// Starts hidden, so show() must be called to display the badge.
		setVisibility(View.GONE);
		// The target must already sit in its parent; a target added to a parent later is never
		// wrapped.
		if (target != null)
			attachToTarget(context);
	}

	private void attachToTarget(Context context) {
		ViewParent parent = target.getParent();
		// A target without a ViewGroup parent leaves the badge unattached, and setBadgePosition
		// then has no effect.
		if (!(parent instanceof ViewGroup))
			return;
		ViewGroup group = (ViewGroup) parent;
		FrameLayout container = new FrameLayout(context);
		// The index and layout params are read before removal, so the frame takes the target's
		// exact slot and size in the parent.
		int index = group.indexOfChild(target);
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		// The target must leave its parent first, since a view can have only one parent.
		group.removeView(target);
		group.addView(container, index, targetParams);
		// The target fills the frame, and the badge wraps its text and sits over the target.
		container.addView(target, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		container.addView(this, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		applyPosition();
	}

	/**
	 * One of POSITION_TOP_LEFT (1), POSITION_TOP_RIGHT (2), POSITION_BOTTOM_LEFT (3),
	 * POSITION_BOTTOM_RIGHT (4), POSITION_CENTER (5).
	 */
	public void setBadgePosition(int position) {
		// Stored even when unattached, but applied only while the badge has FrameLayout params.
		badgePosition = position;
		applyPosition();
	}

	private void applyPosition() {
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams))
			return;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		case POSITION_TOP_RIGHT:
		default:
			// Unknown values fall back to top-right.
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		// Setting the params again triggers a new layout pass, so the gravity change shows.
		setLayoutParams(lp);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
