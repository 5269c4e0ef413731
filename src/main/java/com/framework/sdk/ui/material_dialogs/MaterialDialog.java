/*
 * Builds the whole dialog view tree once, in the constructor, from the Builder's fields, so
 * everything must be set on the Builder before show() runs. The Builder stays referenced: its
 * callbacks and items are read again on every click, while the views reflect the values at
 * construction. onClick is the single listener for both buttons and every list item, and tells
 * them apart by identity or by an Integer tag. mSelectedIndex is the only state that changes after
 * construction; list taps write it and the positive button reads it.
 */
package com.framework.sdk.ui.material_dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A plain dialog in the material layout: a title, then a message, a custom view or a single-choice
 * list, then the negative and positive buttons at the bottom right. Its views are built in code.
 *
 * A button press first tells the callbacks (for a list, the selection callback gets the checked
 * item on the positive button), then closes the dialog. A list without a positive button reports
 * the item as soon as it is tapped and closes.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

	/**
	 * Read again in onClick, so setting a new callback on the Builder after show() changes what a
	 * later click calls, though the views do not change.
	 */
	private final Builder mBuilder;

	private Button mPositiveButton;

	private Button mNegativeButton;

	/**
	 * Stays null when no items were given; onClick checks it before treating a tag as an item
	 * index.
	 */
	private RadioButton[] mItemViews;

	/**
	 * -1 means nothing is chosen. It starts from the Builder's value, is reset to -1 in buildView
	 * when out of range, and is then changed only by item taps.
	 */
	private int mSelectedIndex;

	protected MaterialDialog(Builder builder) {
		super(builder.context);
		mBuilder = builder;
		mSelectedIndex = builder.selectedIndex;
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(buildView());
		setCancelable(builder.cancelable);
		// A single flag drives both back-press and outside-touch cancelling; they cannot be set
		// apart through the Builder.
		setCanceledOnTouchOutside(builder.cancelable);
	}

	private View buildView() {
		Context context = mBuilder.context;
		// Converted once and reused for the left, top and right padding; at density 3 it is 72 px.
		int pad = dp(24);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, dp(8));

		if (!isEmpty(mBuilder.title)) {
			TextView titleView = new TextView(context);
			titleView.setText(mBuilder.title);
			titleView.setTextColor(0xDE000000);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			LinearLayout.LayoutParams lp = matchWrap();
			lp.bottomMargin = dp(16);
			root.addView(titleView, lp);
		}

		if (!isEmpty(mBuilder.content)) {
			TextView contentView = new TextView(context);
			contentView.setText(mBuilder.content);
			contentView.setTextColor(0x8A000000);
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			ScrollView scroll = new ScrollView(context);
			scroll.addView(contentView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Message, custom view and list can all appear together; each is weighted, so they
			// share the leftover height and the button row keeps its size.
			root.addView(scroll, weighted());
		}

		if (mBuilder.customView != null) {
			View custom = mBuilder.customView;
			// addView throws if the child already has a parent, so a view reused from an earlier
			// dialog or layout is detached first.
			if (custom.getParent() instanceof ViewGroup) {
				((ViewGroup) custom.getParent()).removeView(custom);
			}
			if (mBuilder.wrapInScrollView) {
				ScrollView scroll = new ScrollView(context);
				scroll.addView(custom, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				root.addView(scroll, weighted());
			} else {
				root.addView(custom, weighted());
			}
		}

		if (mBuilder.items != null && mBuilder.items.length > 0) {
			RadioGroup group = new RadioGroup(context);
			group.setOrientation(RadioGroup.VERTICAL);
			mItemViews = new RadioButton[mBuilder.items.length];
			for (int i = 0; i < mBuilder.items.length; i++) {
				RadioButton item = new RadioButton(context);
				// RadioGroup.check selects by id, so each button needs a unique id for the initial
				// check below to work.
				item.setId(View.generateViewId());
				item.setText(mBuilder.items[i]);
				item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				item.setMinHeight(dp(48));
				// The index in the tag is how onClick recognises an item tap and which item it
				// was.
				item.setTag(Integer.valueOf(i));
				item.setOnClickListener(this);
				group.addView(item, new RadioGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				mItemViews[i] = item;
			}
			// With 3 items, a selectedIndex of 5 or -2 checks nothing and becomes -1, so the
			// positive button then reports no selection.
			if (mSelectedIndex >= 0 && mSelectedIndex < mItemViews.length) {
				group.check(mItemViews[mSelectedIndex].getId());
			} else {
				mSelectedIndex = -1;
			}
			ScrollView scroll = new ScrollView(context);
			scroll.addView(group, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			root.addView(scroll, weighted());
		}

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		// Negative is added first, so it sits left of positive, and END gravity pushes both to the
		// right.
		if (!isEmpty(mBuilder.negativeText)) {
			mNegativeButton = newButton(context, mBuilder.negativeText);
			buttons.addView(mNegativeButton);
		}
		if (!isEmpty(mBuilder.positiveText)) {
			mPositiveButton = newButton(context, mBuilder.positiveText);
			buttons.addView(mPositiveButton);
		}
		// With neither text set, no button row is added; the dialog then closes only by cancelling
		// or by a list tap that has a callback.
		if (buttons.getChildCount() > 0) {
			LinearLayout.LayoutParams lp = matchWrap();
			lp.topMargin = dp(16);
			root.addView(buttons, lp);
		}
		return root;
	}

	private Button newButton(Context context, CharSequence text) {
		Button button = new Button(context);
		button.setText(text);
		button.setAllCaps(false);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setTextColor(0xFF009688);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		if (v == mPositiveButton) {
			// The selection callback fires before onPositive; when nothing is selected it is
			// skipped, but onPositive still runs and the dialog still closes.
			if (mBuilder.listCallbackSingleChoice != null && mItemViews != null
					&& mSelectedIndex >= 0) {
				mBuilder.listCallbackSingleChoice.onSelection(this, mItemViews[mSelectedIndex],
						mSelectedIndex, mBuilder.items[mSelectedIndex]);
			}
			if (mBuilder.callback != null) {
				mBuilder.callback.onPositive(this);
			}
			dismiss();
		} else if (v == mNegativeButton) {
			if (mBuilder.callback != null) {
				mBuilder.callback.onNegative(this);
			}
			dismiss();
		} else if (v.getTag() instanceof Integer && mItemViews != null) {
			mSelectedIndex = (Integer) v.getTag();
			// When a positive button exists, a tap only records the index and the dialog waits for
			// the button.
			if (mPositiveButton == null && mBuilder.listCallbackSingleChoice != null) {
				mBuilder.listCallbackSingleChoice.onSelection(this, v, mSelectedIndex,
						mBuilder.items[mSelectedIndex]);
				dismiss();
			}
		}
	}

	private LinearLayout.LayoutParams matchWrap() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/** Takes the free height, so a long body scrolls and the buttons stay visible. */
	private LinearLayout.LayoutParams weighted() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		return lp;
	}

	private int dp(float value) {
		// Rounds to the nearest pixel: dp(16) at density 1.33 is 21.28, plus 0.5, truncated to 21.
		return (int) (value * mBuilder.context.getResources().getDisplayMetrics().density + 0.5f);
	}

	private static boolean isEmpty(CharSequence text) {
		// A null or zero-length text counts as absent, so its view or button is left out entirely.
		return text == null || text.length() == 0;
	}

	/** Collects the dialog's parts; show() builds and shows it. */
	public static class Builder {

		protected final Context context;
		protected CharSequence title;
		protected CharSequence content;
		protected View customView;
		protected boolean wrapInScrollView;
		protected CharSequence positiveText;
		protected CharSequence negativeText;
		protected ButtonCallback callback;
		/**
		 * Defaults to cancelable unless cancelable(false) is called.
		 */
		protected boolean cancelable = true;
		protected CharSequence[] items;
		/**
		 * -1 means no item is checked at first.
		 */
		protected int selectedIndex = -1;
		protected ListCallbackSingleChoice listCallbackSingleChoice;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder title(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder content(CharSequence content) {
			this.content = content;
			return this;
		}

		public Builder customView(View view, boolean wrapInScrollView) {
			this.customView = view;
			this.wrapInScrollView = wrapInScrollView;
			return this;
		}

		public Builder positiveText(CharSequence text) {
			this.positiveText = text;
			return this;
		}

		public Builder negativeText(CharSequence text) {
			this.negativeText = text;
			return this;
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		/** false: back and outside touches do not close the dialog. */
		public Builder cancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * Items without itemsCallbackSingleChoice still show and can be checked, but no one is
		 * told the choice.
		 */
		public Builder items(CharSequence[] items) {
			this.items = items;
			return this;
		}

		/**
		 * Shows the items as a single-choice list with selectedIndex checked (-1 for none).
		 */
		public Builder itemsCallbackSingleChoice(int selectedIndex,
				ListCallbackSingleChoice callback) {
			this.selectedIndex = selectedIndex;
			this.listCallbackSingleChoice = callback;
			return this;
		}

		public MaterialDialog show() {
			// Every call builds and shows a new dialog from the Builder's current values.
			MaterialDialog dialog = new MaterialDialog(this);
			dialog.show();
			return dialog;
		}
	}

	/** Told which button closed the dialog. */
	public abstract static class ButtonCallback {

		/**
		 * Empty default bodies let a subclass override just the button it cares about.
		 */
		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}
	}

	/** Told the chosen item of a single-choice list. */
	public interface ListCallbackSingleChoice {

		boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
	}

}
