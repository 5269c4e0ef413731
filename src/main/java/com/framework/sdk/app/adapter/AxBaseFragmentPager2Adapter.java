/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter. The page
 * count follows the list size, and a position past the end falls back to the first fragment. Every
 * item reports POSITION_NONE, so notifyDataSetChanged makes the pager rebuild all pages. Creating
 * and destroying items is left to the base class.
 */
package com.framework.sdk.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public abstract class AxBaseFragmentPager2Adapter extends FragmentPagerAdapter
{
    protected List<Fragment> mFragmentList   = null;

    protected FragmentManager mFragmentManager;

    /**
     * @param fm
     * @param fragments
     */
    public AxBaseFragmentPager2Adapter(FragmentManager fm, List<Fragment> fragments)
    {
        super(fm);
        mFragmentManager = fm;
        mFragmentList = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position)
    {
        // With two fragments, position 3 fails the size check and returns element 0.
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
