/*
 * Restyles its RadioButton children as joined segments once inflation finishes. Each button loses
 * its radio circle and gets a state-dependent background, tinted fill when checked and an outline
 * otherwise, plus text colours that flip with it. Only the children present at that moment are
 * styled; buttons added later keep the default look.
 */
package com.framework.sdk.ui.segment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup drawn as a segmented control: its RadioButtons (from the layout) lose their radio
 * circle and get a bordered background that is filled while checked.
 */
public class SegmentedGroup extends RadioGroup {

	private static final int TINT_COLOR = 0xFFFF6600;

	public SegmentedGroup(Context context) {
		super(context);
	}

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		updateBackground();
	}

	private void updateBackground() {
		float density = getResources().getDisplayMetrics().density;
		// At least 1 px: density 0.75 still draws a 1 px border, density 2.625 draws 2 px.
		int stroke = Math.max(1, (int) density);
		float radius = 4 * density;
		int count = getChildCount();
		ColorStateList textColors = new ColorStateList(
				new int[][] { new int[] { android.R.attr.state_checked }, new int[] {} },
				new int[] { Color.WHITE, TINT_COLOR });
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (!(child instanceof RadioButton))
				continue;
			RadioButton button = (RadioButton) child;
			// Uses the index among all children, so a non-RadioButton first or last child leaves
			// the outer buttons square.
			float left = i == 0 ? radius : 0;
			float right = i == count - 1 ? radius : 0;
			// Pairs run top-left, top-right, bottom-right and bottom-left, so only the group's
			// outer corners are rounded.
			float[] radii = { left, left, right, right, right, right, left, left };

			GradientDrawable checked = new GradientDrawable();
			checked.setColor(TINT_COLOR);
			checked.setStroke(stroke, TINT_COLOR);
			checked.setCornerRadii(radii);
			GradientDrawable unchecked = new GradientDrawable();
			unchecked.setColor(Color.TRANSPARENT);
			unchecked.setStroke(stroke, TINT_COLOR);
			unchecked.setCornerRadii(radii);
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_checked }, checked);
			// The empty state set matches everything, so it must be added after the checked state
			// or it would always win.
			background.addState(new int[] {}, unchecked);

			button.setButtonDrawable(null);
			button.setBackgroundDrawable(background);
			button.setGravity(Gravity.CENTER);
			button.setTextColor(textColors);
		}
	}
}
