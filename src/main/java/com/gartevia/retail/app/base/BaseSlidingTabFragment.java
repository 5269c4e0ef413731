/*
 * Gives tabbed fragments a page list, an adapter slot and a helper that wires a pager to a strip.
 * The nested adapter reuses the activity version's title handling. Subclasses must give the pager
 * its adapter before the strip is bound.
 */
package com.gartevia.retail.app.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;

import org.androidannotations.annotations.EFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment counterpart of BaseSlidingTabFragmentActivity: a fragment made of child fragment
 * pages under a sliding tab strip. Subclasses fill mFragments, build a BasePagerHasTabAdapter on
 * the child fragment manager into mFragmentPagerAdapter and call initSlidingTabStrip.
 */
@EFragment
public abstract class BaseSlidingTabFragment extends BaseFragment {

	/**
	 * A new empty list per instance; pages must be added before the adapter is built from it.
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
		// Bound after setAdapter, so the strip finds the pages and their titles on the pager.
		tabStrip.setViewPager(viewPager);
	}

	/**
	 * Titled pages that are never destroyed once created: BaseSlidingTabFragmentActivity's
	 * adapter, built from a fragment (neither uses the screen it is given).
	 */
	public static class BasePagerHasTabAdapter
			extends BaseSlidingTabFragmentActivity.BasePagerHasTabAdapter {

		public BasePagerHasTabAdapter(Fragment fragment, FragmentManager fm,
				List<Fragment> fragments, String[] titles) {
			// The fragment is not passed on. The parent keeps only the manager, the pages and the
			// titles, so a null activity has no effect.
			super((Activity) null, fm, fragments, titles);
		}
	}
}
