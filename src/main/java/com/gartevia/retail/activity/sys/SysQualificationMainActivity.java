/*
 * Qualification screen with a toolbar and two QualificationFragment tabs in a sliding tab strip,
 * business licence first and ID card second. The activity also owns imageSource, the static value
 * both fragments use to record where the image to upload came from.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;
import com.gartevia.retail.views.ChildViewPager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 运营资质
 *
 */
@EActivity(R.layout.activity_sys_qualification_main)
public class SysQualificationMainActivity extends BaseSlidingTabFragmentActivity {

    /**
     * Being static, the value is shared by both tabs and persists for the process until a fragment
     * changes it.
     */
    static int imageSource = -1;//上传图片来源：-1未选择，1位图，2裁剪文件

    @ViewById
    ChildViewPager viewPager;

    @ViewById
    PagerSlidingTabStrip tabStrip;//指标

    @Trace
    @Override
    @AfterViews
    public void initView() {

        initToolBar(0, 0, true, true);
        mToolBar.setTitle("运营资质");
        setSupportActionBar(mToolBar);

        mFragments = new ArrayList<>();
        // Fragment order must match the title array: status 2 goes with the licence title, status
        // 1 with the ID-card title.
        mFragments.add(SysQualificationMainActivity_$QualificationFragment_.builder().setStatus(Integer.valueOf(2)).buildFragment());
        mFragments.add(SysQualificationMainActivity_$QualificationFragment_.builder().setStatus(Integer.valueOf(1)).buildFragment());
        mFragmentPagerAdapter = new BasePagerHasTabAdapter(this,getSupportFragmentManager(), mFragments,new String[]{"营业执照（必填）","身份证（必填）"});

        // Runs after the adapter exists, since the tab strip and pager are set up with it.
        initSlidingTabStrip(tabStrip, viewPager, mFragmentPagerAdapter);//初始化选中状态

    }

}
