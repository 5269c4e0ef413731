/*
 * Home screen of the stock section, with a banner web view, a six-entry menu grid carrying a cart
 * badge, and sections of recommended goods for each retail. initData opens a progress dialog, sets
 * up the location client, and loads cart retail info and the user address list. Address event 56
 * supplies coordinates and triggers the retail list request. handleStockResponse then fills
 * recommendContainer on the UI thread. Cart events 57 and 41 refresh the badge. cartNum stays -1
 * while cart retail info is loading, which disables the cart menu entry. Pull-to-refresh repeats
 * the startup requests.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.ui.material_progress_dialogs.ColaProgress;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.adapter.GridViewAdapterByMenu;
import com.gartevia.retail.adapter.GridViewAdapterByStockRecommendGoodList;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.app.map.BDLocationClient;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.response.StockGoodIdGetGoodResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.MenuLogHelper;
import com.gartevia.retail.views.GridViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stock)
public class StockActivity extends BaseFragmentActivity implements
		MySwipeRefreshLayout.OnRefreshListener {

	@ViewById
	RetailDetailScrollView scrollView;

	@ViewById
	WebView adWebView;
	@ViewById
	WebView detailWebView;
	@ViewById
	GridViewForScrollView menuGrid;
	@ViewById
	MySwipeRefreshLayout refreshLayout;

	@ViewById
	LinearLayout recommendContainer;

	@ViewById
	RelativeLayout headerLayout;
	@ViewById
	RelativeLayout bannerLayout;
	@ViewById
	TextView addressText;

	@Extra
	String url;

	private GridViewAdapterByMenu menuAdapter;

	BDLocationClient locationClient;
	EmptyLayout emptyLayout;
	private String stockNids;
	Double latitude, longitude;
	/**
	 * -1 means the cart count is not known yet. loadStockInfo sets it back to -1 while a request
	 * is pending, updateCartBadge stores the real count, and initItemClick ignores the cart entry
	 * until then.
	 */
	private int cartNum = -1;

	@Trace
	@Override
	@AfterViews
	public void initView() {

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.title, R.color.title,
				R.color.title, R.color.title);

		// The banner height is three eighths of AxGlobal.width; for example, 1080 gives 405.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, AxGlobal.width * 3
						/ 8);
		bannerLayout.setLayoutParams(params);

		// 表格
		int[] drawbleResIds = new int[] { R.drawable.ic_stock_menu_category,
				R.drawable.ic_stock_menu_scan, R.drawable.ic_stock_menu_dealer,
				R.drawable.ic_stock_menu_order, R.drawable.ic_stock_menu_cart,
				R.drawable.ic_stock_menu_coupon };
		String[] labels = new String[] { "", "", "", "", "", "" };
		// Icons and labels are matched by index, so index 4 is the cart entry that updateCartBadge
		// and initItemClick refer to.
		menuAdapter = MenuLogHelper.bindMenuGrid(mContext, menuGrid,
				drawbleResIds, labels, R.layout.view_float_badge_item);

		// 设置广告
		setupAdWebView();
		// setupAdWebView must run first, so the bridge and client are in place before
		// checkUrlAndLoad can load the probed URL into adWebView.
		checkUrlAndLoad(adWebView,
				"https://report.retail.example/cms_report/index.php/level4/b2bads"
						+ UserResponse.UserMoudel.getHtmlPostfix());

		emptyLayout = new EmptyLayout(mContext, bannerLayout);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		requestData(1);
		loadStockInfo();
		QGData.doGetUserAddressListTask();
	}

	@Trace
	@Override
	@Click({ R.id.layout_retail_detail_header, R.id.txtAddress })
	public void initClick(View v) {
		Bundle bundle = new Bundle();
		// Header search receives the ids saved under stock_sids by handleStockResponse, or "-1"
		// before any response has arrived.
		if (v.getId() == R.id.layout_retail_detail_header) {
			bundle.putBoolean("isTextSearch", false);
			bundle.putString("",
					this.mApp.getAxConfig().getString("stock_sids", "-1"));
			gotoActivity(StockGoodsSearchActivity_.class, bundle);
		} else if (v.getId() == R.id.txtAddress) {
			// Type 2 is the same address-screen mode that showAddressPickerDelayed opens, and
			// event 65 with argument 2 follows the navigation.
			bundle.putInt("type", 2);
			gotoActivity(StockAddressActivity_.class, bundle);

			QGEvent.post(65, 2);
		}
	}

	@Trace
	@Subscribe
	public void initEvent(QGEvent event) {
		try {
			if (QGEvent.match(56)) {
				// Event 56 carries the chosen address as argument 0. Both coordinates must be
				// present before they replace latitude and longitude and the retail list is
				// requested again.
				UserAddressListResponse.UserAddress addr = (UserAddressListResponse.UserAddress) QGEvent.get(0);
				if (addr != null && addr.lat != null && addr.lng != null) {
					latitude = addr.lat;
					longitude = addr.lng;
					addressText.setText(addr.county_name + addr.detail);
					requestData(1);
				} else {
					showToast("地址数据有误，请重新填写！");
				}
			} else if (QGEvent.match(57)) {
				// Events 57 and 41 both just recount the cart badge.
				updateCartBadge();
			} else if (QGEvent.match(41)) {
				updateCartBadge();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void hideBanner() {
		bannerLayout.setVisibility(View.GONE);
	}

	@Background
	void checkUrlAndLoad(final WebView view, String urlString) {

		// Runs off the UI thread because getResponseCode blocks on the network. A 200 status
		// passes the URL to loadAdUrl on the UI thread, and any other status hides the banner. An
		// exception leaves the banner untouched.
		try {
			URL url = new URL(urlString);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();
			int state = urlConn.getResponseCode();
			System.out.println("" + state + "");
			if (state == 200) {
				loadAdUrl(view, urlString);

			} else {
				hideBanner();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void loadAdUrl(WebView view, String urlString) {
		// There are three cases. An .apk link opens externally through ACTION_VIEW. A host that
		// passes the contains check opens SysWebViewActivity with the url extra, not urlString,
		// plus the HTML postfix. Anything else makes the banner visible and loads into the given
		// web view.
		Uri uri = Uri.parse(urlString);

		if (urlString.endsWith(".apk")) {
			Intent i = new Intent(Intent.ACTION_VIEW, uri); // 调用系统浏览器
			startActivity(i);
		} else if (uri.getHost().contains("")) {
			Bundle bundle = new Bundle();
			bundle.putString("url", url
					+ UserResponse.UserMoudel.getHtmlPostfix());
			bundle.putString("title", "");
			gotoActivity(SysWebViewActivity_.class, bundle);
		} else {
			bannerLayout.setVisibility(View.VISIBLE);
			view.loadUrl(urlString);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupAdWebView() {
		// JavaScript is on so banner pages can call the activity through the jsObj bridge object,
		// StockActivityWrapper. LOAD_NO_CACHE makes each load fetch the page again.
		WebSettings settings = adWebView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		adWebView.addJavascriptInterface(new StockActivityWrapper(this),
				"jsObj");
		adWebView.setWebViewClient(new StockWebViewClient((this)));

	}

	@UiThread(delay = 500L)
	public void scrollToTop() {
		// Runs on the UI thread 500 ms after the call from onResume. The null check covers a call
		// before the view is injected.
		if (scrollView != null) {
			scrollView.fullScroll(View.FOCUS_UP);
		}
	}

	@UiThread(delay = 1000)
	void showAddressPickerDelayed() {
		// Runs 1 s after being called. It stops the refresh spinner, clears the address text and
		// progress dialog, then opens the address screen in type 2.
		refreshLayout.setRefreshing(false);
		addressText.setText("");
		showToast("");
		dismissDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("type", 2);
		gotoActivity(StockAddressActivity_.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		scrollToTop();
	}

	@Override
	@AfterViews
	@Trace
	public void initData() {
		try {
			addressText.setText("");
			// The dialog is kept in mProgressDialog, so a later dismissDialog call, such as the
			// one in showAddressPickerDelayed, closes it.
			mProgressDialog = ColaProgress.show(this, "正在确定你的位置",
					true, false, null);
			locationClient = new BDLocationClient(getApplicationContext());
			locationClient
					.setOnLocationListener(new StockLocationListener(this));

			loadStockInfo();
			QGData.doGetUserAddressListTask();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	@Override
	@ItemClick(R.id.menuGrid)
	public void initItemClick(int position) {
		switch (position) {
		case 0:
			gotoActivity(StockCategoryActivity_.class);
			break;
		case 1:
			gotoActivity(StockCaptureActivity_.class);
			break;
		case 2:
			gotoActivity(StockAgencyMainActivity_.class);
			break;
		case 3:
			gotoActivity(StockOrderListActivity_.class);
			break;
		case 4:
			// The cart entry does nothing while cartNum is -1, that is, until updateCartBadge has
			// counted the cart.
			if (cartNum != -1) {
				gotoActivity(StockCartListActivity_.class);
			}
			break;
		case 5:
			gotoActivity(StockCouponListActivity_.class);
			break;
		}
	}

	void requestData(int index) {
		// Index 1 sends the current lon/lat to the retail list request, and index 2 sends the
		// stockNids field to the goods info request. Any other index builds params but sends
		// nothing.
		RequestParams params;
		try {
			params = new RequestParams();
			if (index == 1) {
				params.put("lon", longitude);
				params.put("lat", latitude);
				requestRetailNidList(params);
			} else if (index == 2) {
				params.put("", stockNids);
				requestGoodsInfo(params);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	public void requestRetailNidList(RequestParams params) {
		// The user's auto_token is formatted into the URL path, and the reply goes to
		// StockInfoResponseHandler.
		AxHttpClient.get(String.format(
				"http://app.retail.example/retailstore/shop/%s/get_retail_nid_list",
				UserResponse.UserMoudel.getUser().auto_token), params,
				new StockInfoResponseHandler(this));
	}

	@Trace
	public void requestGoodsInfo(RequestParams params) {
		AxHttpClient.get(String.format(
				"http://app.retail.example/retailstore/shop/get_goods_info"),
				params, new StockActivityGoodIdResponseHandler(this));
	}

	@Trace
	@UiThread
	void showGoodsDetail(StockGoodIdGetGoodResponse result) {
		try {
			// The goods record is passed as a Serializable extra under mStockGood for the detail
			// screen.
			Bundle bundle = new Bundle();
			bundle.putSerializable("mStockGood", result.result);
			gotoActivity(StockGoodsDetailActivity_.class, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	@UiThread
	void handleStockResponse(StockResponse result) {
		try {
			// The sid is saved under stock_sids for the header search, and the whole response goes
			// to the StockResponse static holder. Retails without brand_retail are skipped.
			// Sections are appended with addView, so each call adds to what recommendContainer
			// already holds.
			mApp.getAxConfig().setString("stock_sids", result.result.sid);
			StockResponse.setStockResponse(result);
			if (result.result.b2b_retails.size() == 0) {
				showToast("您的周围暂时没有供货商！");
			} else {
				for (StockResponse.StockRetail stock : result.result.b2b_retails) {
					if (stock.brand_retail != null) {
						addRetailSection(stock, stock.brand_retail.brand_img);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addRetailSection(final StockResponse.StockRetail stock, String brandImg) {
		// A retail with no goods list adds no section.
		if (stock.brand_retail.goods_list == null) {
			return;
		}

		final List<StockResponse.StockGood> goodsList = stock.brand_retail.goods_list;

		View stockView = View.inflate(mContext,
				R.layout.view_recommend_retail_brand_item, null);

		ImageView brandImagView = (ImageView) stockView
				.findViewById(R.id.brandImagView);

		GridViewForScrollView myGrid = (GridViewForScrollView) stockView
				.findViewById(R.id.myGrid);

		// A tap on the brand image gets the retail and its whole goods list, while a tap on a grid
		// cell goes to StockGoodDetailItemClickListener.
		brandImagView.setOnClickListener(new StockRetailClickListener(this,
				goodsList, stock));

		myGrid.setOnItemClickListener(new StockGoodDetailItemClickListener(this));

		GridViewAdapterByStockRecommendGoodList adapter = new GridViewAdapterByStockRecommendGoodList(
				mContext, R.layout.view_recommend_goods_item);
		myGrid.setAdapter(adapter);
		adapter.setData(goodsList);

		// An empty image URL falls back to the default goods background instead of loading an
		// image.
		if (AxStringUtil.isEmpty(brandImg)) {
			brandImagView
					.setBackgroundResource(R.drawable.bg_default_goods_1_1);
		} else {
			mApp.getAxImageLoader().displayImage(brandImg, brandImagView);
		}

		recommendContainer.addView(stockView);
	}

	private void updateCartBadge() {
		cartNum = StockShoppingCart.newInstance(mContext)
				.getStockShoppingCartNum();
		try {
			// The count comes from the local cart store; for example, 3 shows "3" on menu item 4,
			// and 0 or less hides the badge.
			if (cartNum > 0) {
				menuAdapter.showRedPoint(true, 4, cartNum + "");
			} else
				menuAdapter.showRedPoint(false, 4);
		} catch (Exception e) {
			e.printStackTrace(); // item 4 has no badge until the grid has drawn it
		}
	}

	private void loadStockInfo() {
		// With cart retail ids, cartNum is reset to -1 and retail info is fetched, which disables
		// the cart entry until updateCartBadge runs again. Without ids, the badge is counted at
		// once.
		String stockNids = StockShoppingCart.getStockNids();
		if (!AxStringUtil.isEmpty(stockNids)) {
			cartNum = -1;
			RequestParams params = new RequestParams();
			params.put("", stockNids);
			QGData.doGetStockRetailInfoTask(params);
		} else {
			updateCartBadge();
		}
	}

}
