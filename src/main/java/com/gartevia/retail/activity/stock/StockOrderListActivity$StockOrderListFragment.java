/*
 * Shows a paged list of stock orders filtered by one order status, with three tabs that switch the
 * status and show per-status counts. Every fetch goes through requestOrders, which sends the
 * current orderStatus and page to the list endpoint under the user's token. The reply returns
 * through StockOrderListFragmentHandler to handleStockOrderListResponse on the main thread, which
 * updates the list state and the three counts. The page field is the shared paging state: tab
 * clicks and pull-to-refresh reset it to 1, and load-more increments it before the request reads
 * it.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByStockOrderList;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse.StockOrder;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.activity_seller_order_list_root)
public class StockOrderListActivity$StockOrderListFragment extends BaseListFragment {
	@ViewById RelativeLayout rootLayout;
	@ViewById PullRefreshListView listView;
	@ViewById MySwipeRefreshLayout swipeRefreshLayout;
	@ViewById LinearLayout filterContainer;
	@ViewById LinearLayout deliveryTab, payTab, receiveTab;
	@ViewById TextView deliveryCount, deliveryLabel, payCount, payLabel, receiveCount, receiveLabel;

	/**
	 * Status filter sent as order_status. It starts as the fragment argument and is replaced by
	 * tab clicks.
	 */
	@FragmentArg Integer orderStatus;
	ListViewAdapterByStockOrderList adapter;
	/**
	 * 1-based page number that requestOrders reads at send time.
	 */
	int page = 1;

	@AfterViews
	@Trace
	public void initView() {
		initListControl(true, true);
		adapter = new ListViewAdapterByStockOrderList(getActivity(),R.layout.list_item_stock_order);
		listView.setAdapter(adapter);
	}

	@AfterViews
	@Trace
	public void initData(){
		try{
			// Only these three status values highlight a tab and show the filter bar. A null or
			// any other status leaves colours and visibility as the layout defines them, but page
			// 1 is still requested.
			if(orderStatus!= null){
				if(orderStatus.equals(StockOrderListResponse.StockOrderList_Status_waitDelivery)){
					updateTabColors(true,false,false);
					filterContainer.setVisibility(View.VISIBLE);
				}else if(orderStatus.equals(StockOrderListResponse.StockOrderList_Status_waitPay)){
					updateTabColors(false,true,false);
					filterContainer.setVisibility(View.VISIBLE);
				}else if(orderStatus.equals(StockOrderListResponse.StockOrderList_Status_delivered)){
					updateTabColors(false,false,true);
					filterContainer.setVisibility(View.VISIBLE);
				}
			}
			// The view-binding step calls initData before initView, so this request is sent before
			// the adapter is created.
			requestOrders(1);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Colours each tab's count and label with the theme colour when its flag is true and dark grey
	 * otherwise. Every caller passes exactly one true; for example, (false,true,false) highlights
	 * only the pay tab.
	 */
	private void updateTabColors(boolean selectedDelivery, boolean selectedPay, boolean selectedReceive){
		if(selectedDelivery){
			deliveryCount.setTextColor(getResources().getColor(R.color.app_theme_color));
			deliveryLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
		}else{
			deliveryCount.setTextColor(getResources().getColor(R.color.dark_grey));
			deliveryLabel.setTextColor(getResources().getColor(R.color.dark_grey));
		}
		if(selectedPay){
			payCount.setTextColor(getResources().getColor(R.color.app_theme_color));
			payLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
		}else{
			payCount.setTextColor(getResources().getColor(R.color.dark_grey));
			payLabel.setTextColor(getResources().getColor(R.color.dark_grey));
		}

		if(selectedReceive){
			receiveCount.setTextColor(getResources().getColor(R.color.app_theme_color));
			receiveLabel.setTextColor(getResources().getColor(R.color.app_theme_color));
		}else{
			receiveCount.setTextColor(getResources().getColor(R.color.dark_grey));
			receiveLabel.setTextColor(getResources().getColor(R.color.dark_grey));
		}
	}


	/**
	 * Switching tabs starts the new status from page 1.
	 */
	@Click({R.id.deliveryTab,R.id.payTab,R.id.receiveTab})
	@Trace
	public void initClick(View v){
		// Reset before requestOrders reads it, so a new status loads from page 1 instead of the
		// previous status's page.
		page = 1;
		if(v.getId() == R.id.deliveryTab){
			orderStatus = StockOrderListResponse.StockOrderList_Status_waitDelivery;
			// The request is asynchronous, so the highlight changes at once while the rows and
			// counts arrive later.
			requestOrders(1);
			updateTabColors(true,false,false);
		}else if(v.getId() == R.id.payTab){
			orderStatus = StockOrderListResponse.StockOrderList_Status_waitPay;
			requestOrders(1);
			updateTabColors(false,true,false);
		}else if(v.getId() == R.id.receiveTab){
			orderStatus = StockOrderListResponse.StockOrderList_Status_delivered;
			requestOrders(1);
			updateTabColors(false, false, true);
		}
	}

	/**
	 * Only type 1 builds and sends a request; any other value sends nothing. Every caller in this
	 * class passes 1.
	 */
	private void requestOrders(int type){
		try{
			RequestParams rp = new RequestParams();
			if(type == 1){
				rp.put("order_status",orderStatus);
				rp.put("page",page);
				doGetStockOrdeListTask(rp);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Trace
	public void doGetStockOrdeListTask(RequestParams params) {
		UserResponse.UserMoudel user = UserResponse.UserMoudel.getUser();
		// The user's token goes into the URL path. If getUser returns null, this line throws, and
		// the catch in requestOrders absorbs it.
		String url = String.format("https://app.retail.example/retailstore/store/%s/user/order/b2blist", user.auto_token);
		AxHttpClient.get(url, params, new StockOrderListFragmentHandler(this));
	}

	@ItemClick(R.id.listView)
	public void onOrderClick(StockOrderListResponse.StockOrder item) {
		// Null items are ignored. Otherwise the detail screen receives the order id under
		// stockOrderId and transfer_status under stockOrderStatus.
		if (item != null) {
			Bundle bundle = new Bundle();
			bundle.putString("stockOrderId", item.id);
			bundle.putInt("stockOrderStatus", item.transfer_status);
			gotoActivity(StockOrderDetailActivity_.class, bundle);
		}
	}

	
	/**
	 * The subclass posts this call to the main looper, so the views can be touched here.
	 */
	@Trace
	@UiThread
	void handleStockOrderListResponse(final StockOrderListResponse response) {
		try {
			// The callback receives the whole response, so rows are applied there. A null result
			// or contents throws here and is caught below, which also skips the count updates.
			LoadStateDispatcher.dispatchLoadStateSimple(response.result.contents.size(), page, new StockOrderListFragmentResultCallback(this, response));

			// Counts are rewritten on every reply, including load-more pages. A null count stops
			// the updates at that line.
			deliveryCount.setText(response.result.daifahuo_num.toString());
			payCount.setText(response.result.daifukuan_num.toString());
			receiveCount.setText(response.result.daishouhuo_num.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * These three getters give the base list class the root layout, swipe layout and list view
	 * that it drives for refresh and load-more.
	 */
	@Override
	public RelativeLayout getLayout() {
		return rootLayout;
	}

	@Override
	public MySwipeRefreshLayout getMySwipeRefreshLayout() {
		return swipeRefreshLayout;
	}	

	@Override
	public PullRefreshListView getPullRefreshListView() {
		return listView;
	}

	@Override
	public void onGetMore() {
		// The page is incremented before the request, so a load-more after page 1 asks for page 2.
		page = page + 1;
		requestOrders(1);
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestOrders(1);
	}
}
