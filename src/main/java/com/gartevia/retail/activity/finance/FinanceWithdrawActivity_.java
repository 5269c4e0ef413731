/*
 * Wraps FinanceWithdrawActivity with view binding, intent-extra reading, timing logs and
 * main-thread dispatch. onCreate installs its own view-change notifier while the base onCreate
 * runs. The later setContentView then fires onViewChanged, which binds the widgets, attaches click
 * and text listeners and calls initView. The task methods, initClick, initEvent and initView
 * forward to the base class and log entry, exit and duration at INFO. The two response callbacks
 * and showSoftInput are instead posted to a main-looper handler. Extras are read on creation and
 * read again on every setIntent.
 */
package com.gartevia.retail.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.toogle_button.ToggleButton;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceWithdrawActivity_
  extends FinanceWithdrawActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Each instance has one notifier. It receives the listener registered in onCreate and is
   * notified after each setContentView.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
   * onAutoWithdrawDisabled, onWithdrawSuccess or showSoftInput.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private void registerNotifier(Bundle paramBundle)
  {
    // Registers on whichever notifier is current at this moment, which onCreate has just swapped
    // to viewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readExtras();
  }

  // Static bridges that let the posted runnables run the superclass implementations.
  static void callSuperOnManualWithdrawSubmitted(FinanceWithdrawActivity_ paramActivity, BaseResponse paramBaseResponse)
  {
    paramActivity.superOnManualWithdrawSubmitted(paramBaseResponse);
  }

  private void readExtras()
  {
    // Missing extras or absent keys leave toggleState and balance unchanged. Values that are
    // present are cast from Serializable, so a value of another type throws ClassCastException.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("mAutoWithdraw"))
        this.toggleState = ((Integer)localBundle.getSerializable("mAutoWithdraw"));
      if (localBundle.containsKey("mBlance"))
        this.balance = ((Double)localBundle.getSerializable("mBlance"));
    }
  }

  static void callSuperShowSoftInput(FinanceWithdrawActivity_ paramActivity)
  {
    paramActivity.superShowSoftInput();
  }

  /**
   * This bridge ends in the base onAutoWithdrawDisabled, while callSuperOnManualWithdrawSubmitted
   * ends in the base onWithdrawSuccess.
   */
  static void callSuperOnWithdrawSubmitted(FinanceWithdrawActivity_ paramActivity, BaseResponse paramBaseResponse)
  {
    paramActivity.superOnWithdrawSubmitted(paramBaseResponse);
  }

  @Override
  public void doDisableAutoWithdrawTask(RequestParams paramRequestParams)
  {
    // 4 is Log.INFO. When that level is off, the call goes straight to the base method with no
    // timing.
    if (Log.isLoggable("FinanceWithdrawActivity", 4))
    {
      Log.i("FinanceWithdrawActivity", String.format("Entering [void doSubmitWithdrawTask(params = %s)]", new Object[] { paramRequestParams }));
      long l = System.currentTimeMillis();
      try
      {
        super.doDisableAutoWithdrawTask(paramRequestParams);
        return;
      }
      finally
      {
        // The finally block logs the exit and elapsed time even when the base call throws.
        Log.i("FinanceWithdrawActivity", String.format("Exiting [void doSubmitWithdrawTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.doDisableAutoWithdrawTask(paramRequestParams);
  }

  @Override
  public void onAutoWithdrawDisabled(BaseResponse paramBaseResponse)
  {
    // Nothing is handled now: the handler queues the work, so the response is processed later on
    // the main thread.
    this.handler_.post(new WithdrawSubmitRunnable(this, paramBaseResponse));
  }

  @Override
  public void doSubmitWithdrawTask2(RequestParams paramRequestParams)
  {
    if (Log.isLoggable("FinanceWithdrawActivity", 4))
    {
      Log.i("FinanceWithdrawActivity", String.format("Entering [void doSubmitManualWithdrawTask(params = %s)]", new Object[] { paramRequestParams }));
      long l = System.currentTimeMillis();
      try
      {
        super.doSubmitWithdrawTask2(paramRequestParams);
        return;
      }
      finally
      {
        Log.i("FinanceWithdrawActivity", String.format("Exiting [void doSubmitManualWithdrawTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.doSubmitWithdrawTask2(paramRequestParams);
  }

  @Override
  public void onWithdrawSuccess(BaseResponse paramBaseResponse)
  {
    // Deferred to the UI thread like onAutoWithdrawDisabled.
    this.handler_.post(new WithdrawManualSubmitRunnable(this, paramBaseResponse));
  }

  @Override
  public void initClick(View paramView)
  {
    if (Log.isLoggable("FinanceWithdrawActivity", 4))
    {
      Log.i("FinanceWithdrawActivity", String.format("Entering [void initClick(view = %s)]", new Object[] { paramView }));
      long l = System.currentTimeMillis();
      try
      {
        super.initClick(paramView);
        return;
      }
      finally
      {
        Log.i("FinanceWithdrawActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.initClick(paramView);
  }

  @Override
  @Subscribe
  public void initEvent(QGEvent paramQGEvent)
  {
    if (Log.isLoggable("FinanceWithdrawActivity", 4))
    {
      Log.i("FinanceWithdrawActivity", String.format("Entering [void initEvent(qgEvent = %s)]", new Object[] { paramQGEvent }));
      long l = System.currentTimeMillis();
      try
      {
        super.initEvent(paramQGEvent);
        return;
      }
      finally
      {
        Log.i("FinanceWithdrawActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.initEvent(paramQGEvent);
  }

  @Override
  public void initView()
  {
    if (Log.isLoggable("FinanceWithdrawActivity", 4))
    {
      Log.i("FinanceWithdrawActivity", "Entering [void initView()]");
      long l = System.currentTimeMillis();
      try
      {
        super.initView();
        return;
      }
      finally
      {
        Log.i("FinanceWithdrawActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else
      super.initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the previous notifier, which is restored right after the base
    // onCreate so the swap lasts only for this call.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    // Extras are read before the base onCreate, so toggleState and balance already hold the intent
    // values when it runs.
    registerNotifier(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Called after the old notifier is restored. The override notifies viewChangedNotifier_
    // directly, so onViewChanged still fires and binds the views.
    setContentView(2130903087);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is KeyEvent.KEYCODE_BACK. Below API 5 the first press is sent to onBackPressed here, and
    // the key still goes on to the base onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.balanceView = ((TextView)paramHasViews.findViewById(2131230994));
    this.confirmButton = ((Button)paramHasViews.findViewById(2131230974));
    this.withdrawToggle = ((ToggleButton)paramHasViews.findViewById(2131230990));
    this.amountInput = ((EditText)paramHasViews.findViewById(2131230997));
    this.bankInfoLayout = ((RelativeLayout)paramHasViews.findViewById(2131230991));
    // A listener is attached only when its view exists in the layout, so a missing id just skips
    // that listener.
    View localView4 = paramHasViews.findViewById(2131230996);
    if (localView4 != null)
      localView4.setOnClickListener(new WithdrawClickListener(this));
    if (this.confirmButton != null)
      this.confirmButton.setOnClickListener(new WithdrawClickListenerTwo(this));
    // This uses the same id as amountInput, looked up again as a TextView so WithdrawAmountWatcher
    // can be added.
    TextView localTextView = (TextView)paramHasViews.findViewById(2131230997);
    if (localTextView != null)
      localTextView.addTextChangedListener(new WithdrawAmountWatcher(this));
    // initView runs last, after every field is bound and every listener is attached.
    initView();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each setContentView variant notifies after the base call, so every content change runs
    // onViewChanged and rebinds the fields to the new views.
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
    // Re-reads the extras so a replacement intent updates toggleState and balance, while keys
    // absent from it keep the old values.
    readExtras();
  }

  @Override
  public void showSoftInput()
  {
    // Runs after a 500 ms delay on the main thread; callSuperShowSoftInput is the static route to
    // the base showSoftInput.
    this.handler_.postDelayed(new WithdrawRefreshRunnable(this), 500L);
  }

  /**
   * These private methods reach the base implementations through super, which the static bridges
   * cannot call directly.
   */
  private void superOnManualWithdrawSubmitted(BaseResponse paramBaseResponse)
  {
    super.onWithdrawSuccess(paramBaseResponse);
  }

  private void superShowSoftInput()
  {
    super.showSoftInput();
  }

  private void superOnWithdrawSubmitted(BaseResponse paramBaseResponse)
  {
    super.onAutoWithdrawDisabled(paramBaseResponse);
  }
}
