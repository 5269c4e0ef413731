/*
 * Wraps the favorites list fragment so its views are bound, its list is loaded and its network
 * results reach the UI thread. onCreate registers the fragment with its own OnViewChangedNotifier.
 * onCreateView keeps the root view that findViewById searches. onViewCreated then fires
 * onViewChanged, which binds the fields, attaches the item listeners and runs loadData and then
 * initList. initList, loadData, fetchFavorites and removeFavorite are wrapped in optional timing
 * logs, while the two result callbacks are reposted to the main looper before the superclass sees
 * them.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.RetailModel;
import com.gartevia.retail.entity.response.UserFavListResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockAgencyMainActivity_$StockAgencyFavoriteFragment_
  extends StockAgencyMainActivity$StockAgencyFavoriteFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects this fragment as a listener during onCreate and fires onViewChanged once the content
   * view exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so the reposted result callbacks always run on the UI thread, in the
   * order they were posted.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Root view returned by onCreateView; findViewById searches only inside it, and it is null
   * before that call and after onDestroyView.
   */
  private View contentView_;
  
  public static StockAgencyFavoriteFragmentBuilder builder()
  {
    return new StockAgencyFavoriteFragmentBuilder();
  }
  
  // Let the posted runnables reach the superclass implementations
  static void callSuperHandleFavResponse(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment, BaseResponse response, RetailModel store)
  {
    fragment.superHandleFavResponse(response, store);
  }
  
  /**
   * Static entry to the private superHandleUserFavList, so code holding only a fragment reference
   * can still invoke super.onListLoaded.
   */
  static void callSuperHandleUserFavList(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment, UserFavListResponse response)
  {
    fragment.superHandleUserFavList(response);
  }
  
  @Override
  public void initList()
  {
    // The logging branch writes the exit line in a finally block, so the elapsed milliseconds are
    // logged even if super.initList throws, and the exception still propagates; both branches call
    // super exactly once.
    if (Log.isLoggable("StockAgencyFavoriteFrag", 4))
    {
      Log.i("StockAgencyFavoriteFrag", "Entering [void initView()]");
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.initList();
      }
      finally
      {
        Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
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
    // The notifier is swapped in so registerListener, and anything registering during
    // super.onCreate, attaches to this fragment's notifier; the previous notifier is restored
    // afterwards so later registrations go elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // super runs first; only then does notifyViewChanged call onViewChanged, which relies on
    // contentView_ already set by onCreateView.
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public View findViewById(int id)
  {
    return this.contentView_ == null ? null : this.contentView_.findViewById(id);
  }
  
  @Override
  public void fetchFavorites(RequestParams params)
  {
    if (Log.isLoggable("StockAgencyFavoriteFrag", 4))
    {
      Log.i("StockAgencyFavoriteFrag", String.format("Entering [void doGetFavListTask(params = %s)]", new Object[] { params }));
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.fetchFavorites(params);
      }
      finally
      {
        Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void doGetFavListTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.fetchFavorites(params);
    }
  }
  
  @Override
  public void onUnfavoriteSuccess(BaseResponse response, RetailModel store)
  {
    // Posting rather than calling directly defers the superclass handling to a later main-thread
    // message, carrying both the response and the store that was removed.
    this.handler_.post(new StockAgencyFavoriteDeleteUiRunnable(this, response, store));
  }
  
  @Override
  public void onListLoaded(UserFavListResponse response)
  {
    this.handler_.post(new StockAgencyFavoriteListUiRunnable(this, response));
  }
  
  /**
   * savedInstanceState is ignored; registration goes to whichever notifier is current, which
   * onCreate has just set to onViewChangedNotifier_.
   */
  private void registerListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void loadData()
  {
    if (Log.isLoggable("StockAgencyFavoriteFrag", 4))
    {
      Log.i("StockAgencyFavoriteFrag", "Entering [void initData()]");
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.loadData();
      }
      finally
      {
        Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void initData()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.loadData();
    }
  }
  
  @Override
  public void removeFavorite(RetailModel store)
  {
    if (Log.isLoggable("StockAgencyFavoriteFrag", 4))
    {
      Log.i("StockAgencyFavoriteFrag", String.format("Entering [void doDeleteFavTask(store = %s)]", new Object[] { store }));
      long startTimeMillis = System.currentTimeMillis();
      try
      {
        super.removeFavorite(store);
      }
      finally
      {
        Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void doDeleteFavTask(RetailModel)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTimeMillis) }));
      }
    }
    else
    {
      super.removeFavorite(store);
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view from the superclass takes priority; otherwise a fixed layout is inflated with
    // attachToRoot false, leaving the container untouched.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(2130903182, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before super so any lookup during teardown returns null instead of a detached view.
    this.contentView_ = null;
    super.onDestroyView();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup yields null when the id is absent, and a view of another type would fail the
    // cast; listeners are attached only when the list view was found.
    this.swipeRefreshLayout = ((MySwipeRefreshLayout)hasViews.findViewById(2131230924));
    this.listView = ((PullRefreshListView)hasViews.findViewById(2131230951));
    this.rootLayout = ((RelativeLayout)hasViews.findViewById(2131230950));
    if (this.listView != null)
    {
      this.listView.setOnItemClickListener(new StockAgencyFavoriteItemClickListener(this));
      this.listView.setOnItemLongClickListener(new StockAgencyFavoriteItemLongClickListener(this));
    }
    // Data loading precedes list setup, and both run again each time a new view is created,
    // because onViewCreated notifies on every creation.
    loadData();
    initList();
  }
  
  /**
   * Calling super directly here skips this class's posting overrides; calling onUnfavoriteSuccess
   * instead would just post another runnable.
   */
  private void superHandleFavResponse(BaseResponse response, RetailModel store)
  {
    super.onUnfavoriteSuccess(response, store);
  }
  
  private void superHandleUserFavList(UserFavListResponse response)
  {
    super.onListLoaded(response);
  }
}
