/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter.
 * destroyItem does nothing, so pages that scroll away are never detached and keep their fragment
 * state and views. The page count, the fallback to the first fragment and POSITION_NONE work as in
 * the Pager2 adapter.
 */
package com.framework.sdk.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * <br>功能简述:fragment adapter
 *
 */
public abstract class AxBaseFragmentPagerAdapter extends FragmentPagerAdapter
{
    protected List<Fragment> mFragmentList   = null;

    protected FragmentManager mFragmentManager;

    /**
     * 功能简述: 构造函数<br>
     * @param fm 管理器
     * @param fragments fragment
     */
    public AxBaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments)
    {
        super(fm);
        mFragmentManager = fm;
        mFragmentList = fragments;
    }

    /**
     * Because super is not called, the base class never detaches these fragments, so every page
     * that has been visited stays in memory.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // 不销毁已创建的fragment
    }

    @Override
    public int getCount()
    {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position)
    {
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return super.instantiateItem(container, position);
    }
    
    
}
