/*
 * Shows banks in a sticky-header list grouped by each BankModel's initial, with a letter index for
 * fast scrolling. Section starts come from a list that must already keep equal initials together.
 * The constructor derives mSectionIndices and then mSectionLetters, in that order, because the
 * letters are read at those indices. restore() recomputes both from the adapter's own listItems
 * after they change, or empties them through clear(). Each header uses the first character of the
 * initial as its id, so neighbouring rows that share that character share one header.
 */
package com.gartevia.retail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.ui.sticky_headers.list.StickyListHeadersAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.BankResponse.BankModel;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapterByBank extends AxBaseListImageAdapter<BankModel>
		implements SectionIndexer, StickyListHeadersAdapter {

	/**
	 * Row position where each section begins, in ascending order; it runs parallel to
	 * mSectionLetters.
	 */
	private int[] mSectionIndices;
	/**
	 * Index i holds the initial of the row at mSectionIndices[i], and getSections returns this
	 * array as is.
	 */
	public String[] mSectionLetters;// 首字母集

	// 获取section位置的数组
	private int[] getSectionIndices(List<BankModel> infos) {

		// Walks the list once and records i whenever the initial differs from the previous row's,
		// so it assumes equal initials are contiguous. Example: initials A, A, B, C, C give starts
		// [0, 2, 3]. An empty list fails at get(0), which is why restore() checks the size before
		// calling this.
		ArrayList<Integer> sectionIndices = new ArrayList<Integer>();

		String lastFirstName = infos.get(0).initial;

		// Row 0 always starts the first section.
		sectionIndices.add(0);

		for (int i = 1; i < infos.size(); i++) {

			BankModel info = infos.get(i);

			if (!info.initial.equals(lastFirstName)) {

				lastFirstName = info.initial;

				sectionIndices.add(i);

			}

		}

		// Unboxes the starts into a primitive array for the index lookups.
		int[] sections = new int[sectionIndices.size()];

		for (int i = 0; i < sectionIndices.size(); i++) {

			sections[i] = sectionIndices.get(i);

		}

		return sections;

	}

	// 获取首字母集合
	private String[] getSectionLetters(List<BankModel> infos) {
		// Must run after mSectionIndices is set. For starts [0, 2, 3] over A, A, B, C, C it
		// returns [A, B, C].
		String[] letters = new String[mSectionIndices.length];
		for (int i = 0; i < mSectionIndices.length; i++) {
			letters[i] = infos.get(mSectionIndices[i]).initial;
		}
		return letters;
	}

	/**
	 * The given list is read here only to build the two section arrays and is not stored by this
	 * constructor, so it must be non-empty.
	 */
	public ListViewAdapterByBank(Context context, List<BankModel> list) {
		super(context);
		mSectionIndices = getSectionIndices(list);
		mSectionLetters = getSectionLetters(list);
	}

	/**
	 * Empties the index without touching the row items, then redraws.
	 */
	public void clear() {
		mSectionIndices = new int[0];
		mSectionLetters=new String[0];
		notifyDataSetChanged();
	}

	@Override
	public int getPositionForSection(int section) {
		// The int overload always maps to position 0; lookups by letter go through the String
		// overload below.
		return 0;
	}

	/**
	 * Searches mSectionLetters in order for an exact match and returns that section's start row,
	 * or 0 if the letter is absent. Example: letters [A, B, C] with starts [0, 2, 3] turn "C" into
	 * 3.
	 */
	public int getPositionForSection(String string) {
		int position = 0;
		for (int i = 0; i < mSectionIndices.length; i++) {
			if (string.equals(mSectionLetters[i])) {
				position = mSectionIndices[i];
				break;
			}
		}
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {

		// Returns the index of the last section whose start is at or before position. With starts
		// [0, 2, 3], position 2 stops at i = 2 (2 < 3) and yields 1. Position 4 passes every start
		// and falls through to the last section, 2.
		for (int i = 0; i < mSectionIndices.length; i++) {
			if (position < mSectionIndices[i]) {
				return i - 1;
			}
		}
		return mSectionIndices.length - 1;
	}

	@Override
	public Object[] getSections() {
		return mSectionLetters;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder as its tag, so the two findViewById lookups
		// run only when a row is first inflated.
		BankViewHolder holder;
		if (convertView == null) {
			holder = new BankViewHolder(this);
			convertView = listItemsContainer.inflate(R.layout.item_bank_listview_child, parent, false);
			
			holder.tv_child_name = (TextView) convertView.findViewById(R.id.tv_bank_child_name);
			holder.img_child_pic = (ImageView) convertView.findViewById(R.id.img_bank_child_pic);
			
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}
		
		final BankModel item = (BankModel) getItem(position);
		holder.tv_child_name.setText(item.name);

		// The logo loads through the base adapter's shared loader, options and animation.
		listItemImageLoader.displayImage(item.logo, holder.img_child_pic, listItemImageOptions, listItemImageAnimate);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		
		BankModel letter=(BankModel) getItem(position);
		
		// The header id is the char code of the initial's first character, e.g. 'A' gives 65, and
		// consecutive rows with equal ids share one sticky header. The initial must be non-empty
		// for charAt(0).
		return letter.initial.charAt(0);
		
	}

	@Override
	@SuppressLint("DefaultLocale")
	public View getHeaderView(int position, View convertView,
			ViewGroup parent) {
		BankHeaderViewHolder holder;
		if (convertView == null) {
			
			holder = new BankHeaderViewHolder(this);
			convertView = listItemsContainer.inflate(R.layout.item_bank_listview_group, parent, false);
			
			holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_bank_group_name);
			
			convertView.setTag(holder);
			
		} else {
			
			holder = (BankHeaderViewHolder) convertView.getTag();
			
		}
		
		final BankModel item = (BankModel) getItem(position);
		
		// The header shows the row's full initial, while grouping uses only its first character.
		holder.tv_group_name.setText(item.initial);
		
		return convertView;
		
	}

	/**
	 * Call this after listItems changes so the index matches the rows on screen. An empty list
	 * goes to clear() because the section computation reads element 0.
	 */
	public void restore() {

		if (listItems.size() > 0) {

			mSectionIndices = getSectionIndices(listItems);

			mSectionLetters = getSectionLetters(listItems);

			notifyDataSetChanged();

		} else {

			clear();

		}

	}

}
