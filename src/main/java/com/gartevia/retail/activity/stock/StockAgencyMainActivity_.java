/*
 * Binds the stock agency screen's tab strip and pager and starts its setup after the content view
 * is set. onCreate registers the activity with its own notifier, restores the previous one and
 * then sets a fixed layout. Every setContentView overload notifies, so onViewChanged rebinds the
 * fields and calls the timed initView each time content is replaced. showSoftInput is deferred by
 * 500 ms through a main-looper handler.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockAgencyMainActivity_
  extends StockAgencyMainActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Main-looper handler used only to delay showSoftInput.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  @Override
  public void initView()
  {
    if (Log.isLoggable("StockAgencyMainActivity", 4))
    {
      Log.i("StockAgencyMainActivity", "Entering [void initView()]");
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.initView();
      }
      finally
      {
        Log.i("StockAgencyMainActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.initView();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The own notifier is active only while super.onCreate runs; setContentView comes after the
    // restore, yet it still notifies this activity, because the activity registered directly on
    // onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903184);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK 5, a first (non-repeated) press of key code 4 is routed to onBackPressed; the
    // event still goes on to super.onKeyDown either way.
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  // Lets the delayed runnable reach the superclass implementation
  static void callSuperShowSoftInput(StockAgencyMainActivity_ activity)
  {
    activity.superShowSoftInput();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after super ensures the new views exist when onViewChanged looks them up.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void showSoftInput()
  {
    // Instead of showing input now, a runnable is queued for 500 ms later on the main thread;
    // calling this twice queues two runnables.
    this.handler_.postDelayed(new StockAgencyMainActivityRunnable(this), 500L);
  }
  
  private void superShowSoftInput()
  {
    // Reaches the superclass behaviour directly, bypassing the delaying override above.
    super.showSoftInput();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.slidingTabStrip = ((PagerSlidingTabStrip)hasViews.findViewById(2131230767));
    this.viewPager = ((ChildViewPager)hasViews.findViewById(2131231423));
    // initView runs only after both fields are bound; they are null if the layout lacks those ids.
    initView();
  }
}
