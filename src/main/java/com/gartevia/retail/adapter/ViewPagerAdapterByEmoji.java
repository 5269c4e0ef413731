/*
 * Pages through a fixed list of GridViews in a ViewPager, using each GridView itself as the page
 * object. instantiateItem adds the grid to the pager and returns it, so isViewFromObject can match
 * pages by identity, and destroyItem removes it again.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.List;

public class ViewPagerAdapterByEmoji extends PagerAdapter {

	private List<GridView> mLists;

	public ViewPagerAdapterByEmoji(Context context, List<GridView> mLists) {
		this.mLists = mLists;
	}

	@Override
	public int getCount() {
		// The page count follows the list passed in, so a later change to that list changes the
		// count.
		return mLists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(mLists.get(position));
		return mLists.get(position);
	}

}
