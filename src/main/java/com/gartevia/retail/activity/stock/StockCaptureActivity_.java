/*
 * Completes the scanning activity by wiring its layout, menu, views and timed entry points.
 * onCreate registers with its own notifier and then sets a fixed layout, whose setContentView
 * notification drives onViewChanged. That method binds four views, attaches a click listener to
 * the torch image and runs the timed initView. The options menu is inflated before super, and one
 * item id is dispatched to initMenuItem. showSoftInput is deferred 500 ms on the main looper.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zxing.view.ViewfinderView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCaptureActivity_
  extends StockCaptureActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Used only to delay showSoftInput onto the main thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  // Lets the delayed runnable reach the superclass implementation
  static void callSuperShowSoftInput(StockCaptureActivity_ activity)
  {
    activity.superShowSoftInput();
  }
  
  @Override
  public void initView()
  {
    if (Log.isLoggable("StockCaptureActivity", 4))
    {
      Log.i("StockCaptureActivity", "Entering [void initView()]");
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.initView();
      }
      finally
      {
        Log.i("StockCaptureActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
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
    // Registration happens while this activity's notifier is active; setContentView runs after the
    // old notifier is restored and still notifies this activity directly.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903187);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Items are inflated before super runs, so super.onCreateOptionsMenu sees them and its return
    // value decides whether the menu shows.
    getMenuInflater().inflate(2131623958, menu);
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK 5, a non-repeated key code 4 press calls onBackPressed, and super.onKeyDown still
    // receives the event.
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    boolean _handled;
    // The single matched id calls initMenuItem and reports the item as consumed; any other id
    // defers to super, whose result is returned unchanged.
    switch (id)
    {
    case 2131231703: 
      initMenuItem(item);
      _handled = true;
      break;
    default: 
      _handled = super.onOptionsItemSelected(item);
    }
    return _handled;
  }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after super lets onViewChanged find the views of the layout just set.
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
  public void initClick(View v)
  {
    // When logging is enabled, the clicked view is printed on entry, and the finally block logs
    // elapsed time even if super.initClick throws.
    if (Log.isLoggable("StockCaptureActivity", 4))
    {
      Log.i("StockCaptureActivity", String.format("Entering [void initClick(v = %s)]", new Object[] { v }));
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.initClick(v);
      }
      finally
      {
        Log.i("StockCaptureActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.initClick(v);
    }
  }
  
  @Override
  public void showSoftInput()
  {
    // Queues a runnable for 500 ms later instead of acting now; each call adds another runnable.
    this.handler_.postDelayed(new StockCaptureInitRunnable(this), 500L);
  }
  
  private void superShowSoftInput()
  {
    // Direct path to the superclass behaviour, skipping the delay override.
    super.showSoftInput();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.viewfinderView = ((ViewfinderView)hasViews.findViewById(2131230918));
    this.surfaceView = ((SurfaceView)hasViews.findViewById(2131231027));
    this.bottomPanel = ((FrameLayout)hasViews.findViewById(2131231426));
    this.torchView = ((ImageView)hasViews.findViewById(2131231424));
    // The click listener is attached only if the torch image was found; initView runs whether or
    // not any lookup returned null.
    if (this.torchView != null) {
      this.torchView.setOnClickListener(new StockCaptureActivityClickListener(this));
    }
    initView();
  }
}
