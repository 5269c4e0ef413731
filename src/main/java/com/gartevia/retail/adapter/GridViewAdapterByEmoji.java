/*
 * Grid adapter for one page of an emoji picker. The constructor copies that page's slice of
 * drawable ids. Tapping a cell appends the matching emoji text to the given EditText.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartevia.retail.R;
import com.gartevia.retail.util.EmojiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: emoji显示adapter
 */
public class GridViewAdapterByEmoji extends BaseAdapter {
	private ViewHolder holder;
	private Context mContext;
	private List mLists;
	private LayoutInflater mInflater;

	static class ViewHolder {
		final GridViewAdapterByEmoji adapter;
		ImageView emojiView;
		ViewHolder(GridViewAdapterByEmoji adapter) {
			this.adapter = adapter;
		}
	}

	EditText postText;
	public static final int PAGE_SIZE = 20;
	private int page;
	public GridViewAdapterByEmoji(Context mContext, int[] EmojiDrawable, EditText postText, int page) {
		this.mContext = mContext;
		this.mLists = new ArrayList();
		this.page = page;
		// The slice is [page*20, page*20+20), clipped to the array; e.g. page 2 of a 50-entry
		// array gives start 40 and end 60, the loop stops at 50, and the page holds 10 ids.
		int start = page * PAGE_SIZE, end = PAGE_SIZE + start;
		for (; start < EmojiDrawable.length && start < end; start++) {
			mLists.add(EmojiDrawable[start]);
		}
		this.postText = postText;
		mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.griditem_emoji, parent, false);
			holder = new ViewHolder(this);
			holder.emojiView = (ImageView) convertView.findViewById(R.id.iv_emoji);
			convertView.setTag(holder);
		}
		// Entries were stored as boxed int drawable ids by the constructor, so the Integer cast
		// matches.
		holder.emojiView.setBackgroundResource((Integer) mLists.get(position));
		holder.emojiView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				// The index passed is global, not page-local: page 2, position 3 asks for emoji
				// 43, so EmojiUtil's order must match the drawable array's order.
				sb.append(postText.getText().toString()).append(EmojiUtil.getEmojiByIndex(page * PAGE_SIZE + position));
				postText.setText(sb.toString());
				// The emoji goes after the existing text, and the cursor is then placed at the
				// very end.
				postText.setSelection(sb.toString().length());
			}
		});
		return convertView;
	}
}
