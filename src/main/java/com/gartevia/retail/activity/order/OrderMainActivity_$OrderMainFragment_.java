/*
 * Subclass of the order main fragment that registers with its own view-change notifier during
 * onCreate and copies the optional "flag" argument into pageType. onCreateView keeps the root
 * view, inflating a fixed layout when the parent supplies none, so that findViewById can search
 * it. onViewCreated triggers onViewChanged, which binds viewPager and tabStrip before calling
 * initTabs. initTabs delegates to the parent, with timed info-level logging when the tag is
 * loggable.
 */
package com.gartevia.retail.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderMainActivity_$OrderMainFragment_
    extends OrderMainActivity$OrderMainFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null outside the window between onCreateView and onDestroyView, and findViewById returns
     * null during that time.
     */
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    public static OrderMainFragmentBuilder newInstance() {
        return new OrderMainFragmentBuilder();
    }

    @Override
    public void initTabs() {
        if (Log.isLoggable("OrderMainFragment", 4)) {
            Log.i("OrderMainFragment", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initTabs();
            } finally {
                Log.i("OrderMainFragment", String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.initTabs();
        }
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers init_ and the parent onCreate only, and the previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(2130903144, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are bound before initTabs runs, so tab setup sees the pager and the strip.
        // Either field is null if its view is absent from the layout.
        viewPager = ((ChildViewPager) hasViews.findViewById(2131231203));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(2131230767));
        initTabs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * pageType keeps its prior value when the "flag" argument is absent or when there are no
     * arguments at all.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("flag")) {
                pageType = args.getInt("flag");
            }
        }
    }

}
