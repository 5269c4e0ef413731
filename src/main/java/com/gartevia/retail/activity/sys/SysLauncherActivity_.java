/*
 * Subclass of SysLauncherActivity that adds view binding and a few runtime wrappers. onCreate
 * installs this activity's notifier while init_ and the superclass onCreate run, then sets the
 * content view. Each setContentView overload fires the notifier, and onViewChanged then binds
 * launcherLayout. initView is wrapped in entry and exit timing logs. showSoftInput is deferred by
 * 500 ms through a main-looper handler.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysLauncherActivity_
  extends SysLauncherActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Listeners registered in init_ land here, and every setContentView fires it; one final instance
   * guarantees registration and notification use the same notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables always run on the UI thread whichever thread
   * posts them.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  private void init_(Bundle savedInstanceState)
  {
    // This reaches onViewChangedNotifier_ only because onCreate has made it the current notifier
    // before calling init_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Window features must be requested before content is set, which is why this runs in init_
    // ahead of setContentView in onCreate.
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
  }
  
  /**
   * Static entry point that runs the superclass showSoftInput through the private bridge, skipping
   * the delayed override below.
   */
  static void access$4200(SysLauncherActivity_ activity)
  {
    activity.super$showSoftInput();
  }
  
  @Override
  public void initView()
  {
    // When logging is enabled for this tag, the call is timed; the finally block logs the duration
    // even if super.initView throws, and the return stops super.initView from running a second
    // time.
    if (Log.isLoggable("SysLauncherActivity", 4))
    {
      Log.i("SysLauncherActivity", "Entering [void initView()]");
      long start = System.currentTimeMillis();
      try
      {
        super.initView();
        return;
      }
      finally
      {
        long end = System.currentTimeMillis();
        Log.i("SysLauncherActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(end - start) }));
      }
    }
    super.initView();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is saved and restored around init_ and super.onCreate, so only
    // registrations made there go to this activity's notifier; setContentView runs after the
    // restore and fires it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903232);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, the first non-repeated press of this key code calls onBackPressed
    // explicitly before normal key handling.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // If the layout lacks this id, findViewById returns null and launcherLayout is left null.
    this.launcherLayout = ((LinearLayout)hasViews.findViewById(2131231549));
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Listeners are notified only after the superclass has installed the layout, so lookups find
    // the new views.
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
    // Returns at once; LauncherInitRunnable receives this activity and is run on the main thread
    // 500 ms later.
    this.handler_.postDelayed(new LauncherInitRunnable(this), 500L);
  }
  
  private void super$showSoftInput()
  {
    super.showSoftInput();
  }
}
