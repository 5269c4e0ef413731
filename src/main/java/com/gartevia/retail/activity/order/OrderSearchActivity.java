/*
 * Order search screen that sends the query text and current page to the order list endpoint and
 * passes the results through LoadStateDispatcher into the list. Tapping a row opens the retail or
 * user detail screen, depending on ordermaker. Bus events 18 and 19 store the order carried by the
 * event in selectedOrder and then start a WFT pay request or a delivered-state edit, and a
 * successful pay response is handed to PayPlugin. While the text is empty the search button acts
 * as a way out of the screen, and pay handlers are registered in initView and removed in
 * onDestroy.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByOrderList;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.LoadStateDispatcher;
import com.squareup.otto.Subscribe;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_search)
public class OrderSearchActivity extends BaseListActivity {
	@ViewById
	EditText searchEdit;

	@ViewById
	TextView searchButton;

	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;

	@ViewById
	PullRefreshListView listView;

	@ViewById
	RelativeLayout layout;

	ListViewAdapterByOrderList adapter;

	/**
	 * Set by initEvent just before dispatchRequest(3) or dispatchRequest(2), which read its id and
	 * amount.
	 */
	private OrderListResponse$OrderList selectedOrder;
	
	/**
	 * Page numbers start at 1. onRefresh resets the page to 1 and onGetMore increments it before
	 * requesting, so scrolling requests pages 1, 2, 3 in turn.
	 */
	int page = 1;

	// flag: 1 = search orders, 2 = mark as delivered, 3 = pay through WFT
	private void dispatchRequest(int flag) {
		// Any exception while building or sending a request is printed and goes no further, so
		// callers never see it.
		try {
			RequestParams params = new RequestParams();
			if (flag == 1) {
				params.put("orderid", getViewString(searchEdit));
				params.put("page", page);
				fetchOrderList(params);
			} else if (flag == 3) {
				params.put("ordermaker", 1);
				params.put("is_retail", 1);
				params.put("p_id", selectedOrder.id);
				params.put("p_type", "wftpay");
				params.put("p_money", selectedOrder.amount);
				submitWftPay(params);
			} else if (flag == 2) {
				params.put("id", selectedOrder.id);
				params.put("order_status", OrderDetailResponse.OrderOp_doDelivery);
				submitOrderEdit(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterTextChange(R.id.searchEdit)
	public void onSearchTextChanged(Editable s) {
		// Empty text switches the button to the label that initClick treats as leaving the screen,
		// and any other text switches it to the search label.
		if (AxStringUtil.isEmpty(s.toString()))
			searchButton.setText("取消");
		else
			searchButton.setText("搜索");
	}

	@Trace
	public void fetchOrderList(RequestParams params) {
		// The user's auto_token goes into the URL path, and orderid and page travel as request
		// parameters.
		AxHttpClient.get(String.format(String.format("https://app.retail.example/retailstore/shop/%s/merchant/order/new/list", UserResponse.UserMoudel.getUser().auto_token)), params,
				new OrderSearchResponseHandler(this));
	}

	@ItemClick(R.id.list)
	@Trace
	public void onOrderClick(OrderListResponse$OrderList item) {
		if (item != null) {
			Bundle bundle = new Bundle();
			// An ordermaker of 1 opens the retail detail screen and any other value opens the user
			// detail screen. Both receive the same orderId and orderStatus extras.
			if (item.ordermaker == 1) {
				bundle.putString("orderId", item.id);
				bundle.putInt("orderStatus", item.order_status);
				gotoActivity(OrderDetailRetailActivity_.class, bundle);
			} else {
				bundle.putString("orderId", item.id);
				bundle.putInt("orderStatus", item.order_status);
				gotoActivity(OrderDetailUserActivity_.class, bundle);
			}
		}
	}

	@Trace
	@UiThread
	public void onOrderListResult(OrderListResponse result) {
		try {
			// The row count of this result and the current page go to LoadStateDispatcher together
			// with a callback that carries the result. A null anywhere along
			// result.result.contents throws and is caught below.
			LoadStateDispatcher.dispatchLoadStateSimple(result.result.contents.size(), page, new OrderSearchCallback(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	@UiThread
	public void onPayResponse(PaySubmitOrderWFTResponse response) {
		try {
			// A code_status of 0 starts payment through PayPlugin, and any other value shows
			// code_message as a toast.
			if (response.result.code_status == 0) {
				RequestMsg msg = new RequestMsg();
				msg.setTokenId(response.result.token_id);
				msg.setServerType(response.result.services);
				// The amount is multiplied by 100 as a double, so 12.5 becomes 1250.0.
				msg.setMoney(response.result.amount.doubleValue() * 100.0);
				PayPlugin.pay(this, msg);
			} else {
				showToast(response.result.code_message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	public void submitWftPay(RequestParams params) {
		AxHttpClient.post("https://app.retail.example/huodong/index.php/wxPay/wftPay", params, new SubmitOrderResponseHandler(this));
	}

	@Trace
	public void submitOrderEdit(RequestParams params) {
		AxHttpClient.get(String.format("https://app.retail.example/retailstore/shop/%s/merchant/order/edit/new", UserResponse.UserMoudel.getUser().auto_token), params, new SubmitDeliveryResponseHandler(this));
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
		return listView;
	}

	@Override
	@Click({ R.id.searchButton, R.id.backBtn })
	@Trace
	public void initClick(View v) {
		if (v.getId() == R.id.searchButton) {
			// Compares against the empty-text label set by onSearchTextChanged. In that state the
			// button leaves the screen; otherwise it hides the keyboard and reloads from page 1.
			if (searchButton.getText().equals("取消")) {
				onBackPressed();
				return;
			} else {
				closeSoftInput();
				onRefresh();
			}
		} else if (v.getId() == R.id.backBtn) {
			// Resets the search: the text is cleared, the label is set directly, the adapter is
			// emptied and the empty view is shown.
			searchEdit.setText(null);
			searchButton.setText("取消");
			adapter.clear();
			doShowEmpty();
		}
	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			// Event 18 leads to the pay request (flag 3) and event 19 to the delivered-state edit
			// (flag 2). Any other event is ignored.
			if (QGEvent.match(18)) {
				selectedOrder = (OrderListResponse$OrderList) QGEvent.get(0);
				dispatchRequest(3);
			} else if (QGEvent.match(19)) {
				selectedOrder = (OrderListResponse$OrderList) QGEvent.get(0);
				dispatchRequest(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new OrderSearchHandler(this);

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initListControl(true, true);
		adapter = new ListViewAdapterByOrderList(this, R.layout.listitem_order, 1);
		listView.setAdapter(adapter);
		doShowEmpty();

		// The same handler is registered under keys 0 and 6, and onDestroy unregisters both.
		PayHandlerManager.registerHandler(0, handler);
		PayHandlerManager.registerHandler(6, handler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		PayHandlerManager.unregisterHandler(0, handler);
		PayHandlerManager.unregisterHandler(6, handler);
	}

	@Override
	public void onGetMore() {
		// The page is advanced before the request, so the new request asks for the next page.
		page++;
		dispatchRequest(1);
	}

	@Override
	public void onRefresh() {
		page = 1;
		dispatchRequest(1);
	}
}
