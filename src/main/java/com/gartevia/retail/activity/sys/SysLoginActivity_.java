/*
 * Subclass of SysLoginActivity that binds views and click listeners once the layout is set.
 * doSubmitLoginTask2 and initClick are wrapped in timing logs. handleLoginResult is posted to the
 * main thread, and showSoftInput is delayed by 500 ms. onCreate installs this activity's notifier
 * during init_ and super.onCreate, then sets the content view. That fires onViewChanged, which
 * assigns the fields and listeners before calling initView.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysLoginActivity_
  extends SysLoginActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Main-looper handler shared by handleLoginResult and showSoftInput, so both always run their
   * work on the UI thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Static entry point to the superclass showSoftInput, skipping the 500 ms delay of the override.
   */
  static void access$3800(SysLoginActivity_ activity)
  {
    activity.super$showSoftInput();
  }
  
  /**
   * Static entry point that runs the superclass result handling directly, on whatever thread calls
   * it.
   */
  static void access$5600(SysLoginActivity_ activity, UserResponse response, BaseResponse base)
  {
    activity.super$handleLoginResult(response, base);
  }
  
  @Override
  public void doSubmitLoginTask2(RequestParams params)
  {
    // Timing applies only when logging is enabled for this tag; the finally block logs even when
    // the superclass throws.
    if (Log.isLoggable("SysLoginActivity", 4))
    {
      Log.i("SysLoginActivity", String.format("Entering [void doSubmitLoginTask(params = %s)]", new Object[] { params }));
      long start = System.currentTimeMillis();
      try
      {
        super.doSubmitLoginTask2(params);
        return;
      }
      finally
      {
        long end = System.currentTimeMillis();
        Log.i("SysLoginActivity", String.format("Exiting [void doSubmitLoginTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(end - start) }));
      }
    }
    super.doSubmitLoginTask2(params);
  }
  
  @Override
  public void handleLoginResult(UserResponse response, BaseResponse base)
  {
    // Returns immediately; LoginUiRunnable carries response and base to the main thread, so
    // callers on any thread are allowed.
    this.handler_.post(new LoginUiRunnable(this, response, base));
  }
  
  @Override
  public void initClick(View view)
  {
    // Same pattern as above: the finally block records the duration and the return keeps the click
    // from being handled twice.
    if (Log.isLoggable("SysLoginActivity", 4))
    {
      Log.i("SysLoginActivity", String.format("Entering [void initClick(v = %s)]", new Object[] { view }));
      long start = System.currentTimeMillis();
      try
      {
        super.initClick(view);
        return;
      }
      finally
      {
        long end = System.currentTimeMillis();
        Log.i("SysLoginActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] { Long.valueOf(end - start) }));
      }
    }
    super.initClick(view);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is restored before setContentView, so only registrations made in init_
    // and super.onCreate are fired for this activity.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903233);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Casts assume the layout's view types; a missing id leaves the field null.
    this.usernameInput = ((EditText)hasViews.findViewById(2131231129));
    this.rememberCheckBox = ((CheckBox)hasViews.findViewById(2131231552));
    this.passwordInput = ((EditText)hasViews.findViewById(2131231551));
    View loginView = hasViews.findViewById(2131231553);
    View findPwdView = hasViews.findViewById(2131231555);
    View registerView = hasViews.findViewById(2131231556);
    // Clickable views are null-checked, so a missing button simply gets no listener.
    if (loginView != null) {
      loginView.setOnClickListener(new LoginClickListener(this));
    }
    if (findPwdView != null) {
      findPwdView.setOnClickListener(new LoginSecondClickListener(this));
    }
    if (registerView != null) {
      registerView.setOnClickListener(new LoginThirdClickListener(this));
    }
    // Called last so that initView, and anything it starts, runs after every field and listener
    // above is in place.
    initView();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Fires onViewChanged after the layout is installed; each setContentView call binds again and
    // calls initView again.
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
    // The superclass soft-input work is not run here; LoginInitRunnable is queued for 500 ms
    // later.
    this.handler_.postDelayed(new LoginInitRunnable(this), 500L);
  }
  
  private void super$showSoftInput()
  {
    super.showSoftInput();
  }
  
  /**
   * Private bridge used by access$5600 to reach the superclass implementation past the posting
   * override.
   */
  private void super$handleLoginResult(UserResponse response, BaseResponse base)
  {
    super.handleLoginResult(response, base);
  }
}
