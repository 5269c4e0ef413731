/*
 * Lists stock goods for one store id, with a filter bar of four popups (category, price, order,
 * picture), a paging pull-to-refresh list, a header that slides with scrolling and a cart badge.
 * The filter fields hold the query state: requestGoodsList copies them into RequestParams and
 * doGetGoodsListTask fetches them, and showGoodsList passes the result to LoadStateDispatcher
 * together with the current page. onRefresh resets page to 1 and onGetMore advances it. QGEvent
 * bus events update the cart count, request retail info, or reset the filters for a new sid and
 * reload. The scroll callbacks keep the header's translation between 0 and minus the toolbar
 * height.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.ui.nineoldandroid.view.ViewHelper;
import com.framework.sdk.ui.nineoldandroid.view.ViewPropertyAnimator;
import com.framework.sdk.ui.observablescrollview.ObservableScrollViewCallbacks;
import com.framework.sdk.ui.observablescrollview.ScrollState;
import com.framework.sdk.ui.observablescrollview.ScrollUtils;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByStockGood;
import com.gartevia.retail.adapter.ListViewAdapterByStockGoodCategoryChild;
import com.gartevia.retail.adapter.ListViewAdapterByStockGoodCategoryGroup;
import com.gartevia.retail.adapter.ListViewAdapterByStockGoodChoose;
import com.gartevia.retail.adapter.ListViewAdapterByStockGoodPrice;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.ChooseMoudel;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.response.CategoryResponse;
import com.gartevia.retail.entity.response.CategoryResponse.GroupCategoryModel.ChildCategoryModel;
import com.gartevia.retail.entity.response.CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval;
import com.gartevia.retail.entity.response.StockGoodListResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

/**
 * 商品列表
 */
@OptionsMenu(R.menu.menu_search2)
@EActivity(R.layout.stock_goods)
public class StockGoodsActivity extends BaseListActivity implements
		ObservableScrollViewCallbacks {

	/**
	 * Sent as "sid"; when it is null, initView and the search menu fill it from the "stock_sids"
	 * config value, with "-1" as the default.
	 */
	@Extra
	public String sid;

	// 标题
	@Extra
	public String title;

	/**
	 * Sent as "pcode"; resetFilters sets it to an empty string.
	 */
	@Extra
	public String productCode;

	// 关键字
	@Extra
	public String productName;

	// 默认设置
	// 商品分类
	@Extra
	public Integer groupId = 0;

	// 商品分类
	@Extra
	public Integer childId = 0;

	// 第x页
	public Integer page = 1;

	// 最低价
	public Integer lowPrice = 0;

	// 最高价
	public Integer highPrice = 0;

	// 排序
	public Integer orderType = 1;

	// 显示图片 1有图
	public Integer showPictures = 1;

	/**
	 * Each popup and its list and adapter are built again every time the popup opens; popupView
	 * holds the content of the popup opened most recently.
	 */
	PopupWindow categoryPopup;
	PopupWindow pricePopup;
	PopupWindow orderPopup;
	PopupWindow picturePopup;
	View popupView;
	ListView categoryGroupList;
	ListView categoryChildList;
	ListView priceList;
	ListView orderList;
	ListView pictureList;
	ListViewAdapterByStockGoodCategoryGroup categoryGroupAdapter;
	ListViewAdapterByStockGoodCategoryChild categoryChildAdapter;
	ListViewAdapterByStockGoodPrice priceAdapter;
	ListViewAdapterByStockGoodChoose orderAdapter;
	ListViewAdapterByStockGoodChoose pictureAdapter;

	// 购物车处理
	private StockShoppingCart cart;

	@ViewById
	TextView titleView;

	// 查询
	@ViewById
	Button searchButton;

	// 刷新
	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;

	// 商品列表
	ListViewAdapterByStockGood goodsAdapter;

	// 列表
	@ViewById
	PullRefreshListView goodsListView;

	// 总布局
	@ViewById
	RelativeLayout layout;

	// 头部滑动布局
	@ViewById
	LinearLayout headerContainer;

	@ViewById
	LinearLayout filterBar;

	@ViewById
	FrameLayout filterHolder;

	/**
	 * One open flag per filter: 0 category, 1 price, 2 order, 3 picture. Each tap flips its flag,
	 * which sets the arrow and text colour.
	 */
	boolean[] filterStates = new boolean[4];

	@ViewById
	RelativeLayout categoryLayout;

	@ViewById
	RelativeLayout priceLayout;

	@ViewById
	RelativeLayout orderLayout;

	@ViewById
	RelativeLayout pictureLayout;

	@ViewById
	TextView categoryText;

	@ViewById
	TextView priceText;

	@ViewById
	TextView orderText;

	@ViewById
	TextView pictureText;

	@ViewById
	ImageView categoryArrow;

	@ViewById
	ImageView priceArrow;

	@ViewById
	ImageView orderArrow;

	@ViewById
	ImageView pictureArrow;

	/**
	 * Scroll offset at which the current drag started moving the header; onUpOrCancelMotionEvent
	 * resets it to 0.
	 */
	int scrollBaseY;

	// 价格区间
	List<CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval> priceIntervals = new ArrayList<CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval>();

	@AnimationRes
	Animation badgeAnimation;

	@ViewById
	TextView cartBadge;

	// 自定义弹出层
	private PopupWindow createPopupWindow(View contentView) {
		// Full width and only as tall as its content, shown with a dark translucent background and
		// closing when touched outside.
		PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_top_animation);
		popupWindow.update();
		popupWindow
				.setOnDismissListener(new StockGoodsPopupDismissListener(this));
		return popupWindow;
	}

	/**
	 * true shows the open arrow and the selected text colour; false restores the closed arrow and
	 * the normal colour.
	 */
	final void updateFilterState(ImageView arrow, TextView text, boolean b) {
		if (b) {
			arrow.setBackgroundResource(R.drawable.filter_arrow_open);
			text.setTextColor(getResources().getColor(R.color.filter_text_selected));
		} else {
			arrow.setBackgroundResource(R.drawable.filter_arrow_closed);
			text.setTextColor(getResources().getColor(R.color.filter_text_normal));
		}
	}

	/**
	 * 开始请求商品列表
	 */
	private void requestGoodsList() {
		// Any exception while building or sending the request is only printed, so no request goes
		// out and the user sees no error.
		try {
			RequestParams params = new RequestParams();
			params.put("sid", sid);
			// 分类id
			params.put("tid", childId);
			// 第x页
			params.put("page", page);
			// 关键字
			params.put("pname", productName);
			// 排序
			params.put("p_order", orderType);
			// 最低价
			params.put("low", lowPrice);
			// 最高价
			params.put("hig", highPrice);
			params.put("pcode", productCode);

			doGetGoodsListTask(params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	private void showCategoryPopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.stock_goods_goods_pop_category_list, null);
		popupView
				.setOnTouchListener(new StockGoodsThirdPopupTouchListener(this));
		categoryPopup = createPopupWindow(popupView);

		categoryGroupList = ((ListView) popupView
				.findViewById(R.id.item_list_view));
		categoryGroupAdapter = new ListViewAdapterByStockGoodCategoryGroup(this);
		categoryGroupAdapter
				.setData(CategoryResponse.GroupCategoryModel
						.getGroupCategoryModelModels());
		// The group list marks groupId, and the child list is loaded for that same groupId with
		// childId marked, so both match the current query.
		categoryGroupAdapter.setSelectedPositionVaule(groupId);
		categoryGroupList.setAdapter(categoryGroupAdapter);
		categoryGroupList
				.setOnItemClickListener(new StockGoodsCategoryItemClickListener(
						this));

		categoryChildList = (ListView) popupView
				.findViewById(R.id.item_list_view1);
		categoryChildAdapter = new ListViewAdapterByStockGoodCategoryChild(this);
		categoryChildAdapter
				.setData(CategoryResponse.GroupCategoryModel
						.getChildCategoryModelModels(groupId));
		categoryChildAdapter.setSelectedPositionVaule(childId);
		categoryChildList.setAdapter(categoryChildAdapter);
		categoryChildList
				.setOnItemClickListener(new StockGoodsChildCategoryItemClickListener(
						this));

		// Every popup is anchored below filterBar.
		categoryPopup.showAsDropDown(filterBar);
	}

	@SuppressLint("InflateParams")
	private void showPricePopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.stock_goods_goods_pop_list, null);
		popupView
				.setOnTouchListener(new StockGoodsFourthPopupTouchListener(this));
		pricePopup = createPopupWindow(popupView);

		priceList = ((ListView) popupView.findViewById(R.id.item_list_view));
		priceAdapter = new ListViewAdapterByStockGoodPrice(this);
		priceAdapter.setData(priceIntervals);
		// The selected value is lowPrice + highPrice; with the defaults 0 and 0 the adapter
		// receives 0.
		priceAdapter.setSelectedPositionVaule(lowPrice + highPrice);
		priceList.setAdapter(priceAdapter);
		priceList
				.setOnItemClickListener(new StockGoodsPriceIntervalItemClickListener(
						this));

		pricePopup.showAsDropDown(filterBar);
	}

	@SuppressLint("InflateParams")
	private void showOrderPopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.stock_goods_goods_pop_list, null);
		popupView.setOnTouchListener(new StockGoodsPopupTouchListener(this));
		orderPopup = createPopupWindow(popupView);

		orderList = ((ListView) popupView.findViewById(R.id.item_list_view));
		orderAdapter = new ListViewAdapterByStockGoodChoose(this);
		orderAdapter.setData(ChooseMoudel.initGoodOrders());
		orderAdapter.setSelectedPositionVaule(orderType);
		orderList.setAdapter(orderAdapter);
		orderList
				.setOnItemClickListener(new StockGoodsModelItemClickListener(
						this));

		orderPopup.showAsDropDown(filterBar);
	}

	@SuppressLint("InflateParams")
	private void showPicturePopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.stock_goods_goods_pop_list, null);
		popupView
				.setOnTouchListener(new StockGoodsSecondPopupTouchListener(this));
		picturePopup = createPopupWindow(popupView);

		pictureList = ((ListView) popupView.findViewById(R.id.item_list_view));
		pictureAdapter = new ListViewAdapterByStockGoodChoose(this);
		pictureAdapter.setData(ChooseMoudel.initGoodPictures());
		pictureAdapter.setSelectedPositionVaule(showPictures);
		pictureList.setAdapter(pictureAdapter);
		pictureList
				.setOnItemClickListener(new StockGoodsPicSwitchItemClickListener(
						this));

		picturePopup.showAsDropDown(filterBar);
	}

	private boolean isHeaderShown() {
		// Exact float comparison, so while the header is animating, or partly scrolled, this
		// returns false.
		if (ViewHelper.getTranslationY(headerContainer) == 0) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isHeaderHidden() {
		// Exactly minus the toolbar height means fully hidden; both checks are false for any
		// position in between.
		if (ViewHelper.getTranslationY(headerContainer) == -mToolBar.getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	private void showHeader() {
		if (ViewHelper.getTranslationY(headerContainer) != 0) {

			// The running animation is cancelled first so an unfinished hide cannot fight the new
			// one; nothing happens if the header is already at 0.
			ViewPropertyAnimator.animate(headerContainer).cancel();
			ViewPropertyAnimator.animate(headerContainer).translationY(0)
					.setDuration(300).start();
		}
	}

	private void hideHeader() {
		float headerT = ViewHelper.getTranslationY(headerContainer);
		float toolbarH = mToolBar.getHeight();
		// Skips the animation when the header already sits at minus the toolbar height.
		if (headerT != -toolbarH) {
			ViewPropertyAnimator.animate(headerContainer).cancel();
			ViewPropertyAnimator.animate(headerContainer).translationY(-toolbarH)
					.setDuration(300).start();
		}
	}

	private void resetFilters() {
		// Clears the query fields and resets the three labels; page, sid, showPictures and the
		// picture label are left unchanged.
		title = "";
		groupId = 0;
		childId = 0;
		lowPrice = 0;
		highPrice = 0;
		orderType = 1;
		productName = "";
		productCode = "";

		categoryText.setText("全部分类");
		priceText.setText("全部");
		orderText.setText("由高到低");
	}

	/**
	 * 商品列表
	 * 
	 * @param params
	 */
	@Trace
	public void doGetGoodsListTask(RequestParams params) {
		// The user's auto_token is put into the request path, and the reply is handled by
		// StockGoodListResponseHandler.
		AxHttpClient.get(String.format("http://app.retail.example/retailstore/store/%s/get_goods_list_query_for_bussiness",
				UserResponse.UserMoudel.getUser().auto_token), params,
				new StockGoodListResponseHandler(this));
	}

	/**
	 * 显示商品列表数据
	 * 
	 * @param response
	 */
	@Trace
	@UiThread
	void showGoodsList(StockGoodListResponse response) {
		try {
			// Passes the size of this page's contents, the server's total count and the current
			// page. A null result or field throws, and the exception is only printed.
			LoadStateDispatcher.dispatchLoadState(response.result.contents.size(),
					response.result.totalnum.intValue(), page.intValue(), new StockGoodListCallback(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RelativeLayout getLayout() {
		return layout;
	}

	@Override
	public MySwipeRefreshLayout getMySwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public PullRefreshListView getPullRefreshListView() {
		return goodsListView;
	}

	@ItemClick(R.id.refresh_list)
	public void onGoodItemClick(StockResponse.StockGood item) {
		// A null item is ignored; otherwise the item is passed to the detail screen under
		// "mStockGood" and also posted as event 55.
		if (item != null) {
			Bundle boundle = new Bundle();
			boundle.putSerializable("mStockGood", item);
			gotoActivity(StockGoodsDetailActivity_.class, boundle);
			QGEvent.post(55, item);
		}
	}

	@UiThread
	void setCartCount(String count) {
		titleView.setText(count);
	}

	@Override
	@Click({ R.id.layout_category, R.id.layout_price, R.id.layout_order,
			R.id.layout_prod_pciture, R.id.cart_badge })
	@Trace
	public void initClick(View v) {

		// Filter taps do nothing while a refresh is running or refreshing is disabled; the
		// cart-badge check below is outside this block, so it always works.
		if (!swipeRefreshLayout.isRefreshing() && swipeRefreshLayout.isEnabled()) {

			if (v.getId() == R.id.layout_category) {
				// The flag flips on every tap, but the popup is opened in both cases; the flag
				// only changes the arrow and text colour.
				filterStates[0] = !filterStates[0];

				updateFilterState(categoryArrow, categoryText, filterStates[0]);
				showCategoryPopup();
				filterHolder.setVisibility(View.VISIBLE);
			} else if (v.getId() == R.id.layout_price) {
				filterStates[1] = !filterStates[1];
				updateFilterState(priceArrow, priceText, filterStates[1]);
				showPricePopup();
				filterHolder.setVisibility(View.VISIBLE);
			} else if (v.getId() == R.id.layout_order) {
				filterStates[2] = !filterStates[2];
				updateFilterState(orderArrow, orderText, filterStates[2]);
				showOrderPopup();
				filterHolder.setVisibility(View.VISIBLE);
			} else if (v.getId() == R.id.layout_prod_pciture) {
				filterStates[3] = !filterStates[3];
				updateFilterState(pictureArrow, pictureText, filterStates[3]);
				showPicturePopup();
				filterHolder.setVisibility(View.VISIBLE);
			}
		}

		if (v.getId() == R.id.cart_badge) {
			gotoActivity(StockCartListActivity_.class);
		}
	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent event) {
		try {
			// On event 17 the badge animates, StockGoodsHideRunnable is posted to run after 1000
			// ms, and the count is taken from the size of getStockNidsList.
			if (QGEvent.match(17)) {
				cartBadge.setVisibility(View.VISIBLE);
				cartBadge.startAnimation(badgeAnimation);
				new Handler().postDelayed(
						new StockGoodsHideRunnable(this), 1000);
				setCartCount(String.valueOf(cart.getStockNidsList().size()));
			} else if (QGEvent.match(40)) {
				// 获取库存零售信息
				RequestParams params = new RequestParams();
				// The first event argument is cast to String and sent as "nid".
				params.put("nid", (String) QGEvent.get(0));
				QGData.doGetStockRetailInfoTask(params);
			} else if (QGEvent.match(41)) {
				// 刷新数据
				if (cart.getStockCart() != null) {
					setCartCount(String.valueOf(cart.getStockCart().size()));
				}
			} else if (QGEvent.match(50)) {
				// The filters are reset before the event's values are applied; an empty title or
				// name from arguments 1 and 2 keeps the reset empty string.
				resetFilters();
				sid = (String) QGEvent.get(0);

				String t = (String) QGEvent.get(1);
				if (!AxStringUtil.isEmpty(t)) {
					title = t;
				}

				String p = (String) QGEvent.get(2);
				if (!AxStringUtil.isEmpty(p)) {
					productName = p;
				}

				mToolBar.setTitle(title);

				// Reloads from page 1 with the new sid and filters.
				onRefresh();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@OptionsItem(R.id.menu_search)
	public void initMenuItem(MenuItem item) {
		if (item.getItemId() == R.id.menu_search) {
			// 搜索商品
			Bundle boundle = new Bundle();
			if (sid == null) {
				// Same fallback as in initView, so the search screen always receives a sid.
				sid = mApp.getAxConfig().getString("stock_sids", "-1");
			}
			boundle.putString("mSid", sid);
			gotoActivity(StockGoodsSearchActivity_.class, boundle);
		}
	}

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0);
		mToolBar.setTitle(title);
		setSupportActionBar(mToolBar);

		// The cart must exist before the setCartCount calls below and in onResume.
		cart = StockShoppingCart.newInstance(this);

		// Read from config with 1 as the default; 1 shows "有图" on the picture label and anything
		// else shows "无图".
		showPictures = mApp.getAxConfig().getInt("goods_pic_switch", 1);
		// 默认为-1
		if (sid == null) {
			sid = mApp.getAxConfig().getString("stock_sids", "-1");
		}

		// 数据适配器
		initListControl(true, true);
		goodsAdapter = new ListViewAdapterByStockGood(this, R.layout.stock_goods_list_item);

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Both padding headers are added before setAdapter, as ListView requires on older
		// platforms.
		goodsListView.addHeaderView(layoutInflater.inflate(
				R.layout.list_padding_actionbar, goodsListView, false));
		goodsListView.addHeaderView(layoutInflater.inflate(
				R.layout.list_padding_tabbar, goodsListView, false));
		goodsListView.setScrollViewCallbacks(this);

		goodsListView.setAdapter(goodsAdapter);

		try {
			// The first child category of groupId supplies the category label and the price
			// intervals; when the list is empty the label and intervals stay unchanged.
			if (CategoryResponse.GroupCategoryModel
					.getChildCategoryModelModels(groupId.intValue()).size() != 0) {
				CategoryResponse.GroupCategoryModel.ChildCategoryModel childCategory = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) CategoryResponse.GroupCategoryModel
						.getChildCategoryModelModels(groupId).get(0);
				categoryText.setText(childCategory.group_name);
				priceIntervals.addAll(childCategory.price_array);
			}

			priceText.setText("全部");
			orderText.setText("由高到低");
			pictureText.setText(showPictures == 1 ? "有图" : "无图");

			if (cart.getStockCart() != null) {
				setCartCount(String.valueOf(cart.getStockCart().size()));
			}

			// Loads page 1 once the list, labels and cart count are set up.
			onRefresh();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetMore() {
		// page advances before the request; for example, after page 2 is loaded the next request
		// asks for page 3.
		page = page + 1;
		requestGoodsList();
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestGoodsList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the count each time the screen returns, using the cart created in initView.
		setCartCount(String.valueOf(cart.getStockCart().size()));
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
		// The header moves only while the user is dragging. On the first scroll of a drag the base
		// is moved to the current offset unless the header is already fully hidden, so the header
		// then follows the finger from where it is.
		if (dragging) {
			int toolbarHeight = mToolBar.getHeight();

			if (firstScroll) {
				float currentHeaderTranslationY = ViewHelper
						.getTranslationY(headerContainer);
				if (-toolbarHeight < currentHeaderTranslationY) {
					scrollBaseY = scrollY;
				}
			}
			// Offset clamped to [-toolbarHeight, 0]. With a toolbar of 56, a base of 100 and a
			// scrollY of 130 it gives -30; a scrollY of 200 gives -100, which is clamped to -56.
			float newTranslationY = ScrollUtils.getFloat(
					-(scrollY - scrollBaseY), -toolbarHeight, 0);

			// Cancels any snap animation so it cannot overwrite the position set directly below.
			ViewPropertyAnimator.animate(headerContainer).cancel();

			ViewHelper.setTranslationY(headerContainer, newTranslationY);
		}
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		// The base is cleared so the next drag records a fresh one.
		scrollBaseY = 0;
		if (scrollState == ScrollState.DOWN) {
			showHeader();
		} else if (scrollState == ScrollState.UP) {
			// Scrolling up hides the header only once the list has scrolled at least one toolbar
			// height; for example, with a toolbar of 56, a scroll of 40 shows it again and a
			// scroll of 80 hides it.
			if (mToolBar.getHeight() <= goodsListView.getCurrentScrollY()) {
				hideHeader();
			} else {
				showHeader();
			}
		} else {
			// With no direction, a header left partly visible snaps back to shown; a fully shown
			// or fully hidden header stays as it is.
			if (!isHeaderShown() && !isHeaderHidden()) {
				showHeader();
			}
		}
	}

}
