/*
 * Wraps the nearby list fragment to bind its views once they exist. onCreate registers the
 * fragment with its own notifier, onCreateView keeps the root view, and onViewCreated triggers
 * onViewChanged, which binds the refresh layout, list and root layout. An item click listener is
 * attached, and then initList runs inside optional timing logs.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockAgencyMainActivity_$StockAgencyNearListFragment_
  extends StockAgencyMainActivity$StockAgencyNearListFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Root view searched by findViewById; null outside the span from onCreateView to onDestroyView.
   */
  private View contentView_;
  
  public static StockAgencyNearListFragmentBuilder builder()
  {
    return new StockAgencyNearListFragmentBuilder();
  }
  
  @Override
  public void initList()
  {
    if (Log.isLoggable("StockAgencyNearListFrag", 4))
    {
      Log.i("StockAgencyNearListFrag", "Entering [void initView()]");
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.initList();
      }
      finally
      {
        Log.i("StockAgencyNearListFrag", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.initList();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping the notifier routes registrations made during creation to this fragment; the prior
    // notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged after super has handled the new view; this happens for every view
    // creation, so bindings and initList repeat.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public View findViewById(int id)
  {
    // Returns null when no view exists yet or it has been destroyed, so fields bound in
    // onViewChanged would be null then.
    return this.contentView_ == null ? null : this.contentView_.findViewById(id);
  }
  
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      // Used only when the superclass returned no view; attachToRoot false leaves adding the view
      // to the caller.
      this.contentView_ = inflater.inflate(2130903185, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    // Nulling first makes lookups during super.onDestroyView return null.
    this.contentView_ = null;
    super.onDestroyView();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.swipeRefreshLayout = ((MySwipeRefreshLayout)hasViews.findViewById(2131230924));
    this.listView = ((PullRefreshListView)hasViews.findViewById(2131230951));
    this.rootLayout = ((RelativeLayout)hasViews.findViewById(2131230950));
    // Only a single-click listener is attached here, and unlike the favorites fragment there is no
    // data-loading call before initList.
    if (this.listView != null) {
      this.listView.setOnItemClickListener(new StockAgencyNearListItemClickListener(this));
    }
    initList();
  }
}
