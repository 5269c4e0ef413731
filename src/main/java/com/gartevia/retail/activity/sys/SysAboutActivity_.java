/*
 * Subclass of SysAboutActivity that binds labelText, versionText and the two buttons once the
 * layout is set, and routes both button clicks to initClick. It wraps initView and initClick in
 * optional timing logs, delays showSoftInput by 500 ms and adds a back-key path for old SDK
 * levels. Control runs onCreate, then setContentView, notifyViewChanged and onViewChanged, and
 * ends in initView, so initView runs after the fields are bound.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysAboutActivity_
  extends SysAboutActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds this activity's view-change listener; each setContentView override below fires it.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only while registerViewListener and
        // super.onCreate run, so the registration lands on it rather than on the notifier current
        // before. The previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, which binds the views and then runs
        // initView.
        setContentView(R.layout.activity_about);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after super.setContentView means findViewById already sees the new layout; the
        // other two overloads do the same.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when an id is missing from the layout. The buttons are null-checked
        // before a listener is set, while the TextViews are assigned as found.
        labelText = ((TextView) hasViews.findViewById(R.id.labelText));
        View view_updateButton = hasViews.findViewById(R.id.updateButton);
        if (view_updateButton!= null) {
            view_updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick(view);
                }
            }
            );
        }
        View view_serviceButton = hasViews.findViewById(R.id.serviceButton);
        if (view_serviceButton!= null) {
            view_serviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick(view);
                }
            }
            );
        }
        versionText = ((TextView) hasViews.findViewById(R.id.versionText));
        initView();
    }

    @Override
    public void initView() {
        // Timing is logged only if the "SysAboutActivity" tag is loggable at INFO. The finally
        // block writes the exit line even if super.initView throws; for example, start 1000 and
        // end 1042 logs 42 ms.
        if (Log.isLoggable("SysAboutActivity", Log.INFO)) {
            Log.i("SysAboutActivity", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long endTime = System.currentTimeMillis();
                Log.i("SysAboutActivity", String.format("Exiting [void initView()], duration in ms: %d", (-startTime + endTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void initClick(View view) {
        if (Log.isLoggable("SysAboutActivity", Log.INFO)) {
            Log.i("SysAboutActivity", String.format("Entering [void initClick(view = %s)]", view));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                long endTime = System.currentTimeMillis();
                Log.i("SysAboutActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (-startTime + endTime)));
            }
        } else {
            super.initClick(view);
        }
    }
    @Override
    public void showSoftInput() {
        // super.showSoftInput runs 500 ms later on the main looper, not at once.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                SysAboutActivity_.super.showSoftInput();
            }
        }
        , 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                // On SDK levels below 5, a first (non-repeated) BACK press calls onBackPressed
                // here. The key then still goes to super.onKeyDown in every case.
                if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                return super.onKeyDown(keyCode, event);
        }
    }
}
