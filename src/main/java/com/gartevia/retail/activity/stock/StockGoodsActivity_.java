/*
 * Extends StockGoodsActivity to wire up its lifecycle. onCreate swaps in its own
 * OnViewChangedNotifier and copies the launch extras into the superclass fields. After
 * setContentView, the notifier calls onViewChanged, which binds views by id, attaches click
 * listeners and then runs initView. Several overrides only wrap the superclass call in info-level
 * entry and exit logging with elapsed milliseconds. showGoodsList, setCartCount and showSoftInput
 * instead post runnables to a main-looper Handler, and those runnables call back into the superX
 * methods at the end, so the superclass bodies always run on the UI thread whatever thread made
 * the call.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockGoodListResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockGoodsActivity_ extends StockGoodsActivity implements HasViews, OnViewChangedListener {

	/**
	 * Collects listener registrations during onCreate and is fired by every setContentView
	 * overload; this one shared instance is what links a new content view to onViewChanged.
	 */
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so runnables posted here run on the UI thread even when the caller
	 * is a worker or network thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Runs before super.onCreate while viewNotifier is the current notifier, so the static
	 * register call attaches this activity to viewNotifier and not to whatever notifier was
	 * current before.
	 */
	private void initState(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		badgeAnimation = AnimationUtils.loadAnimation(this, 2130968592);
		// Extras are copied here, before super.onCreate, so the superclass already sees sid, title
		// and the other fields when its own onCreate runs.
		requestGoodsList();
	}

	/**
	 * Only copies extras into fields and sends no request; a missing bundle or key leaves the
	 * field at its previous value. mGid and mCid are read as Serializable and cast, so a value of
	 * another type throws ClassCastException. Example: the bundle built in
	 * StockGoodsDetailActivity, with mTitle and mSids, sets title and sid and nothing else.
	 */
	private void requestGoodsList() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("mSids")) {
				sid = bundle.getString("mSids");
			}
			if (bundle.containsKey("mSUK")) {
				productCode = bundle.getString("mSUK");
			}
			if (bundle.containsKey("mName")) {
				productName = bundle.getString("mName");
			}
			if (bundle.containsKey("mTitle")) {
				title = bundle.getString("mTitle");
			}
			if (bundle.containsKey("mGid")) {
				groupId = (Integer) bundle.getSerializable("mGid");
			}
			if (bundle.containsKey("mCid")) {
				childId = (Integer) bundle.getSerializable("mCid");
			}
		}
	}

	@Override
	public void doGetGoodsListTask(final com.loopj.android.http.RequestParams params) {
		// Level 4 is Log.INFO; when that level is off for the tag, the superclass runs with no
		// timing work. The finally block logs the duration even if the superclass throws.
		if (Log.isLoggable("StockGoodsActivity", 4)) {
			Log.i("StockGoodsActivity", String.format("Entering [void doStockGoodsListTask(params = %s)]", params));
			long start = System.currentTimeMillis();
			try {
				super.doGetGoodsListTask(params);
			} finally {
				Log.i("StockGoodsActivity", String.format("Exiting [void doStockGoodsListTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - start));
			}
		} else {
			super.doGetGoodsListTask(params);
		}
	}

	@Override
	public void showGoodsList(final com.gartevia.retail.entity.response.StockGoodListResponse result) {
		// The response is captured in the runnable and handed to superShowGoodsList on the UI
		// thread; the post returns at once, so the list is not yet shown when this method returns.
		mainHandler.post(new StockGoodsListUiRunnable(this, result));
	}

	@Override
	public void setCartCount(final java.lang.String count) {
		// Same hand-off as showGoodsList, reaching superSetCartCount on the main thread.
		mainHandler.post(new StockGoodsNamedRunnable(this, count));
	}

	@Override
	public void initClick(final android.view.View view) {
		if (Log.isLoggable("StockGoodsActivity", 4)) {
			Log.i("StockGoodsActivity", String.format("Entering [void initClick(view = %s)]", view));
			final long start = System.currentTimeMillis();
			try {
				super.initClick(view);
			} finally {
				Log.i("StockGoodsActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis() - start));
			}
		} else {
			super.initClick(view);
		}
	}

	/**
	 * The Otto Subscribe annotation is kept on the override so the bus still delivers QGEvent
	 * here; the logging wrapper then forwards to the superclass handler.
	 */
	@Override
	@com.squareup.otto.Subscribe
	public void initEvent(final com.gartevia.retail.app.event.QGEvent qgEvent) {
		if (Log.isLoggable("StockGoodsActivity", 4)) {
			Log.i("StockGoodsActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
			final long start = System.currentTimeMillis();
			try {
				super.initEvent(qgEvent);
			} finally {
				Log.i("StockGoodsActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", System.currentTimeMillis() - start));
			}
		} else {
			super.initEvent(qgEvent);
		}
	}

	@Override
	public void initView() {
		if (Log.isLoggable("StockGoodsActivity", 4)) {
			Log.i("StockGoodsActivity", "Entering [void initView()]");
			final long start = System.currentTimeMillis();
			try {
				super.initView();
			} finally {
				Log.i("StockGoodsActivity", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis() - start));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public void setIntent(final Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads extras whenever the intent is replaced, so the fields follow the newest intent;
		// keys absent from it keep their old values.
		requestGoodsList();
	}

	@Override
	public void showSoftInput() {
		// Runs superShowSoftInput on the main thread after 500 ms; this call itself returns
		// immediately.
		mainHandler.postDelayed(new StockGoodsActivityRunnable(this), 500);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// viewNotifier is current only for initState and super.onCreate, and the previous notifier
		// is restored right after, so registrations made elsewhere later do not land on this
		// activity's notifier.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		initState(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the previous notifier is restored, which still works because the
		// setContentView override fires viewNotifier directly; onViewChanged therefore runs here
		// with the views inflated.
		setContentView(2130903202);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		// The menu is inflated before the superclass call, so the superclass receives a menu that
		// already holds these items.
		menuInflater.inflate(2131623955, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Platforms below SDK 5 do not dispatch back presses to onBackPressed, so a first,
		// non-repeated back key is routed there by hand; the key is still passed on to super.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final boolean returnValue;
		// Only the menu_item id is consumed here, returning true; every other id falls through to
		// the superclass.
		if (item.getItemId() == R.id.menu_item) {
			initMenuItem(item);
			returnValue = true;
		} else {
			returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	@Override
	public void onViewChanged(final HasViews hasViews) {
		// Each lookup returns null when the current layout lacks that id, which is why the
		// listeners below are attached only to views that were found.
		orderArrow = ((ImageView)hasViews.findViewById(R.id.img_order_arrow));
		titleView = ((TextView)hasViews.findViewById(R.id.tittle_text));
		swipeRefreshLayout = ((MySwipeRefreshLayout)hasViews.findViewById(R.id.swipeLayout));
		layout = ((RelativeLayout)hasViews.findViewById(R.id.layout_text));
		headerContainer = ((LinearLayout)hasViews.findViewById(R.id.header_container));
		filterHolder = ((FrameLayout)hasViews.findViewById(R.id.fl_filter_holder));
		pictureLayout = ((RelativeLayout)hasViews.findViewById(R.id.layout_prod_pciture));
		pictureArrow = ((ImageView)hasViews.findViewById(R.id.img_prod_pciture_arrow));
		orderLayout = ((RelativeLayout)hasViews.findViewById(R.id.layout_order));
		cartBadge = ((TextView)hasViews.findViewById(R.id.cart_badge));
		goodsListView = ((PullRefreshListView)hasViews.findViewById(R.id.list_merchant_prod));
		priceArrow = ((ImageView)hasViews.findViewById(R.id.img_price_arrow));
		orderText = ((TextView)hasViews.findViewById(R.id.tv_order_text));
		priceLayout = ((RelativeLayout)hasViews.findViewById(R.id.layout_price));
		categoryText = ((TextView)hasViews.findViewById(R.id.tv_category_text));
		pictureText = ((TextView)hasViews.findViewById(R.id.tv_prod_picture_text));
		searchButton = ((Button)hasViews.findViewById(R.id.store_search));
		categoryLayout = ((RelativeLayout)hasViews.findViewById(R.id.layout_category));
		priceText = ((TextView)hasViews.findViewById(R.id.tv_price_text));
		categoryArrow = ((ImageView)hasViews.findViewById(R.id.img_category_arrow));
		filterBar = ((LinearLayout)hasViews.findViewById(R.id.ll_filter_bar));
		if (categoryLayout != null) {
			categoryLayout.setOnClickListener(new StockGoodsFirstClickListener(this));
		}
		if (priceLayout != null) {
			priceLayout.setOnClickListener(new StockGoodsSecondClickListener(this));
		}
		if (orderLayout != null) {
			orderLayout.setOnClickListener(new StockGoodsThirdClickListener(this));
		}
		if (pictureLayout != null) {
			pictureLayout.setOnClickListener(new StockGoodsFourthClickListener(this));
		}
		if (cartBadge != null) {
			cartBadge.setOnClickListener(new StockGoodsFifthClickListener(this));
		}
		if (goodsListView != null) {
			goodsListView.setOnItemClickListener(new StockGoodsItemClickListener(this));
		}
		// initView runs last so the superclass sees every field above already bound.
		initView();
	}

	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		// Every overload fires the notifier after the view is set, so replacing the content view
		// rebinds all fields and listeners and calls initView again.
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	// Called by the posted runnables to reach the superclass implementations on the UI thread.
	void superShowGoodsList(StockGoodListResponse result) {
		// Calls the superclass directly; calling this class's showGoodsList from the runnable
		// would post again and repeat forever, and the same holds for the two methods below.
		super.showGoodsList(result);
	}

	void superSetCartCount(String count) {
		super.setCartCount(count);
	}

	void superShowSoftInput() {
		super.showSoftInput();
	}
}
