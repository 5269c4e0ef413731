/*
 * Hosts the two store-info fragments in a tabbed pager under a toolbar titled with the store
 * information heading.
 */
package com.gartevia.retail.activity.setting;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;

import com.gartevia.retail.views.ChildViewPager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_setting_retail_detail_main)
public class SettingRetailDetailMainActivity extends BaseSlidingTabFragmentActivity
{
	@ViewById(R.id.sliding_tab_strip)
	PagerSlidingTabStrip slidingTabStrip;

	@ViewById(R.id.view_pager)
	ChildViewPager viewPager;

	@Override
	@AfterViews
	@Trace
	public void initData()
	{
		// Order matters: the required-info fragment is tab 0 and the optional-info fragment is tab
		// 1, matching the two titles passed to the adapter.
		mFragments = new ArrayList<>();
		mFragments.add(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.builder().buildFragment());
		mFragments.add(SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.builder().buildFragment());
		mFragmentPagerAdapter = new BaseSlidingTabFragmentActivity.BasePagerHasTabAdapter(this, getSupportFragmentManager(), mFragments, new String[] { "必填信息", "选填信息" });
		initSlidingTabStrip(slidingTabStrip, viewPager, mFragmentPagerAdapter);
	}

	@Override
	@AfterViews
	@Trace
	public void initView()
	{
		// Builds the toolbar through the base activity before setting its title and installing it
		// as the support action bar.
		initToolBar(0, 0, true, true);
		mToolBar.setTitle("店铺信息");
		setSupportActionBar(mToolBar);
	}

}
