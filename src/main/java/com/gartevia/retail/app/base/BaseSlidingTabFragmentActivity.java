/*
 * Gives tabbed screens a page list, an adapter slot and three FragmentPagerAdapter subclasses. The
 * adapters differ in two ways: whether pages carry titles, and whether page views are kept
 * (AxBaseFragmentPagerAdapter) or released (AxBaseFragmentPager2Adapter). initSlidingTabStrip
 * connects the chosen adapter, a pager and a strip. The adapter must be set on the pager before
 * the strip is bound.
 */
package com.gartevia.retail.app.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.framework.sdk.app.adapter.AxBaseFragmentPager2Adapter;
import com.framework.sdk.app.adapter.AxBaseFragmentPagerAdapter;
import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;

import org.androidannotations.annotations.EActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens made of fragment pages under a sliding tab strip. Subclasses fill mFragments, build one
 * of the adapters below into mFragmentPagerAdapter and call initSlidingTabStrip.
 */
@EActivity
public abstract class BaseSlidingTabFragmentActivity extends BaseFragmentActivity {

	/**
	 * Starts empty for each screen. Subclasses add pages before building an adapter, which takes
	 * this list.
	 */
	protected List<Fragment> mFragments = new ArrayList<>();

	protected FragmentPagerAdapter mFragmentPagerAdapter;

	/**
	 * Gives the pager its adapter, then binds the strip to the pager so it shows one tab per page
	 * title and follows the selected page.
	 */
	public void initSlidingTabStrip(PagerSlidingTabStrip tabStrip, ViewPager viewPager,
			FragmentPagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		// Called after setAdapter, so the strip can read the pager's page titles.
		tabStrip.setViewPager(viewPager);
	}

	/**
	 * Titled pages that are never destroyed once created.
	 */
	public static class BasePagerHasTabAdapter extends AxBaseFragmentPagerAdapter {

		/**
		 * May be null or shorter than the page list; getPageTitle allows both.
		 */
		private final String[] mTitles;

		public BasePagerHasTabAdapter(Activity activity, FragmentManager fm,
				List<Fragment> fragments, String[] titles) {
			// The activity argument is ignored; only the manager and the pages go to the parent.
			super(fm, fragments);
			mTitles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Missing titles become empty strings. With titles {"A", "B"} and three pages, page 2
			// gets "".
			return mTitles != null && position < mTitles.length ? mTitles[position] : "";
		}
	}

	/**
	 * Titled pages whose views are released when they leave the offscreen range.
	 */
	public static class BasePagerHasTab2Adapter extends AxBaseFragmentPager2Adapter {

		private final String[] mTitles;

		public BasePagerHasTab2Adapter(Activity activity, FragmentManager fm,
				List<Fragment> fragments, String[] titles) {
			super(fm, fragments);
			mTitles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Same rule as above: a position past the last title, or null titles, gives "".
			return mTitles != null && position < mTitles.length ? mTitles[position] : "";
		}
	}

	/**
	 * Pages without titles (switched by other controls), released like BasePagerHasTab2Adapter.
	 */
	public static class BasePagerNoTab2Adapter extends AxBaseFragmentPager2Adapter {

		public BasePagerNoTab2Adapter(Activity activity, FragmentManager fm,
				List<Fragment> fragments) {
			// No getPageTitle override, so the titles come from the parent adapter, and activity
			// is unused here too.
			super(fm, fragments);
		}
	}
}
