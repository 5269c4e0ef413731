/*
 * Binds FinanceWithdrawSuccessActivity's two text views, reads the mBlance extra, inflates its
 * options menu and routes the finish item to initMenuItem. onCreate installs its own notifier
 * while the base onCreate runs. The later setContentView fires onViewChanged, which binds
 * amountText and bankText and then calls initView, timed at INFO when the tag is loggable.
 * showSoftInput is deferred by 500 ms on the main looper.
 */
package com.gartevia.retail.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceWithdrawSuccessActivity_
  extends FinanceWithdrawSuccessActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private void readExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // Without the key, mBlance keeps its previous value. A value that is not a Double throws
    // ClassCastException on the cast.
    if ((localBundle != null) && (localBundle.containsKey("mBlance")))
      this.mBlance = ((Double)localBundle.getSerializable("mBlance"));
  }

  private void registerNotifier(Bundle paramBundle)
  {
    // Registers on the notifier that onCreate has swapped in, which ties onViewChanged to this
    // instance's viewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readExtras();
  }

  // Static bridge that lets the posted runnable run the superclass implementation.
  static void callSuperShowSoftInput(FinanceWithdrawSuccessActivity_ paramActivity)
  {
    paramActivity.superShowSoftInput();
  }

  @Override
  public void initView()
  {
    if (Log.isLoggable("FinanceWithdrawSuccessA", 4))
    {
      Log.i("FinanceWithdrawSuccessA", "Entering [void initView()]");
      long l = System.currentTimeMillis();
      try
      {
        super.initView();
        return;
      }
      finally
      {
        Log.i("FinanceWithdrawSuccessA", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is saved and restored after the base onCreate. Extras are read before
    // that call, so mBlance is ready by then.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    registerNotifier(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // The setContentView override notifies after inflating, which leads on to onViewChanged and
    // initView.
    setContentView(2130903088);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(2131623940, menu);
    // Inflates the menu first, then still lets the base class add items and decide the return
    // value.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // KEYCODE_BACK is 4. Below API 5 the first press is sent to onBackPressed here, and the key
    // also reaches the base onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    // Only this item is consumed here, and any other item goes to the base onOptionsItemSelected.
    if (paramMenuItem.getItemId() == 2131231685)
    {
      initMenuItem(paramMenuItem);
      return true;
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.amountText = ((TextView)paramHasViews.findViewById(2131230999));
    this.bankText = ((TextView)paramHasViews.findViewById(2131230939));
    // initView writes to both text views, so it runs only after they are bound.
    initView();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // A replacement intent re-reads mBlance, but the text already on screen is not rebuilt here.
    readExtras();
  }

  @Override
  public void showSoftInput()
  {
    // Posts to the main looper with a 500 ms delay instead of showing the keyboard now.
    this.handler_.postDelayed(new WithdrawSuccessRefreshRunnable(this), 500L);
  }

  private void superShowSoftInput()
  {
    super.showSoftInput();
  }
}
