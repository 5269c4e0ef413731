/*
 * Shows one customer order to the merchant and lets them act on it. initData asks for the detail
 * of the orderId extra. bindOrderDetail fills the text fields, product list and action button from
 * the result, and keeps it in orderDetail for the button click to read later. Detail loads and
 * status updates go through requestOrderAction, which builds the RequestParams and picks the
 * request by type; refunds go through the same method. Responses are handled by handler objects
 * given this activity. The options menu is chosen from the orderStatus extra and opens the
 * cancel-reason or refund-confirm dialogs.
 */
package com.gartevia.retail.activity.order;

import android.app.Dialog;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxDESUtil;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByOrderGoods;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.OrderDetailResponse$OrderDetail;
import com.gartevia.retail.entity.response.UserResponse;
import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 用户订单详情
 */
@OptionsMenu(R.menu.menu_user_cancel)
@EActivity(R.layout.activity_user_order_detail)
public class OrderDetailUserActivity extends BaseListActivity {

	@ViewById
	RetailDetailScrollView scrollView;
	@ViewById
	RelativeLayout rootLayout;
	@ViewById
	TextView orderIdText;
	@ViewById
	TextView stateText;
	@ViewById
	TextView freightText;
	@ViewById
	TextView couponText;
	@ViewById
	TextView payTimeText;
	@ViewById
	TextView deliveryText;
	@ViewById
	TextView remarkText;
	@ViewById
	TextView userNameText;
	@ViewById
	TextView phoneText;
	@ViewById
	TextView addressText;
	@ViewById
	LinearLayout productsLayout;
	@ViewById
	ListViewForScrollView productList;
	@ViewById
	TextView goodsCostText;
	@ViewById
	TextView lotteryAmountText;
	@ViewById
	TextView totalAmountText;
	@ViewById
	Button actionButton;

	@Extra
	String orderId;
	@Extra
	Integer orderStatus;

	/**
	 * Set only by bindOrderDetail; it stays null until a detail response has been bound.
	 */
	private OrderDetailResponse$OrderDetail orderDetail;
	/**
	 * Operation code sent as order_status when requestOrderAction(2) runs.
	 */
	Integer orderOp;
	/**
	 * Optional; added to the status update only when AxStringUtil.isEmpty reports it non-empty.
	 */
	String closeReason;

	ListViewAdapterByOrderGoods goodsAdapter;

	private void showContactDialog() {
		String contact = "拨号：400-000-0000";
		MaterialDialog.Builder dialog = DialogHelper.buildMessageDialog(mContext, "", contact,
                new OrderDetailUserCallDialogCallback(this));
		dialog.show();
	}

    /**
     * 订单操作
     *
     * @param requestType 详情加载1，更新订单状态2，退款3
     */
	void requestOrderAction(int requestType) {
		try {
			RequestParams params = new RequestParams();

			// Type 1 sends just the id. Type 2 sends id, orderOp and an optional close_reason.
			// Type 3 sets orderOp to closed and sends the encrypted orderId as "parm". Any other
			// type builds params and sends nothing.
			if (requestType == 1) {
				params.put("id", orderId);
				requestOrderDetail(params);
			} else if (requestType == 2) {
				params.put("id", orderId);
				params.put("order_status", orderOp);
				if (!AxStringUtil.isEmpty(closeReason)) {
					params.put("close_reason", closeReason);
				}
				submitCancelOrder(params);
			} else if (requestType == 3) {
				orderOp = OrderDetailResponse.OrderStatus_closed;
				String desOrderId = AxDESUtil.encrypt(orderId, "CHANGEME");
				params.put("parm", desOrderId);

				submitRefund(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	public void requestOrderDetail(RequestParams params) {
		// The current user's auto_token is placed in the URL path; a null user from getUser would
		// throw here.
		AxHttpClient.get(
				String.format("http://api.retail.example/retailstore/shop/%s/merchant/order/detail",
						UserResponse.UserMoudel.getUser().auto_token),
				params, new OrderDetailUserDetailHandler(this));
	}

	@Trace
	@UiThread
	public void bindOrderDetail(OrderDetailResponse response) {
		try {
			// Any exception in this block, such as a null amount or null order_status, ends in
			// doShowNetWork instead of doShowFinish.
			orderDetail = response.result;

			orderIdText.setText(orderDetail.id);
			stateText.setText(OrderDetailResponse.convertState(orderDetail.order_status));
			userNameText.setText(orderDetail.user_name);
			phoneText.setText(orderDetail.phone);
			addressText.setText(orderDetail.address);

			goodsCostText.setText(String.format(getString(R.string.format_cny),
					Double.valueOf(orderDetail.goods_cost.doubleValue())));// 商品金额
			lotteryAmountText.setText(String.format(getString(R.string.format_cny),
					Double.valueOf(orderDetail.choujiang_amount.doubleValue())));// 抽奖金额
			totalAmountText.setText(String.format(getString(R.string.format_cny),
					Double.valueOf(orderDetail.amount.doubleValue())));// 总金额

			// A null product list hides the whole products section; an empty list still shows it.
			if (orderDetail.products != null) {
				goodsAdapter.setData(orderDetail.products);
			} else {
				productsLayout.setVisibility(View.GONE);
			}

			actionButton.setVisibility(View.VISIBLE);
			// Mirrors the states checked in initClick: awaiting delivery gives a confirm-delivery
			// button, awaiting receipt a contact button, and any other state hides it.
			if (orderDetail.order_status.equals(OrderDetailResponse.OrderStatus_waitDelivery)) {
				actionButton.setText("确认发货");
			} else if (orderDetail.order_status.equals(OrderDetailResponse.OrderStatus_waitReceive)) {
				actionButton.setText("联系客服");
			} else {
				actionButton.setVisibility(View.GONE);
			}

			// Always hides freight, coupon, pay time, delivery and remark; this screen never shows
			// them.
			setDetailVisibility(View.GONE);
			// Posted to the scroll view's queue so the scroll runs after the current binding has
			// finished.
			scrollView.post(new OrderDetailUserScrollToTop(this));

			doShowFinish();
		} catch (Exception e) {
			e.printStackTrace();
			doShowNetWork();
		}
	}

	@Trace
	public void submitCancelOrder(RequestParams params) {
		AxHttpClient.get(
				String.format("http://api.retail.example/retailstore/shop/%s/merchant/order/edit/new",
						UserResponse.UserMoudel.getUser().auto_token),
				params, new OrderDetailUserCancelHandler(this));
	}

	@Trace
	public void submitRefund(RequestParams params) {
		AxHttpClient.get(
				String.format("http://api.retail.example/retailstore/shop/%s/retail_refund",
						UserResponse.UserMoudel.getUser().auto_token),
				params, new OrderDetailUserCancelStatusHandler(this));
	}

	private void showRefundConfirmDialog() {
		MaterialDialog.Builder dialog = DialogHelper.buildMessageDialog(mContext, "", "请确认买家已收到退款？",
                new OrderDetailUserCancelDialogCallback(this));
		dialog.show();
	}

	private void setDetailVisibility(int visible) {
		freightText.setVisibility(visible);
		couponText.setVisibility(visible);
		payTimeText.setVisibility(visible);
		deliveryText.setVisibility(visible);
		remarkText.setVisibility(visible);
	}

	private void showCancelReasonDialog() {
		String[] _reasons = getResources().getStringArray(R.array.array_cancel_reason);
		String[] reasons = new String[_reasons.length];
		String[] reasonTypes = new String[_reasons.length];
		for (int i = 0, len = _reasons.length; i < len; i++) {
			// Each array entry must contain a comma: the part before it goes to reasons and the
			// part after to reasonTypes. For example, "a,b" gives reasons[i]="a" and
			// reasonTypes[i]="b". An entry with no comma throws ArrayIndexOutOfBoundsException.
			reasons[i] = _reasons[i].split(",")[0];
			reasonTypes[i] = _reasons[i].split(",")[1];
		}
		// The dialog lists the reasonTypes strings, while the listener receives the matching
		// reasons array to act on the chosen index.
		MaterialDialog.Builder dialog = DialogHelper.buildSingleChoiceDialog(mContext, "取消订单?", reasonTypes,
				4,
                new OrderDetailUserCancelSelectionListener(this, reasons));
		dialog.show();
	}

	@Override
	public RelativeLayout getLayout() {
		return rootLayout;
	}

	@Override
	public PullRefreshListView getPullRefreshListView() {
		// Returns null, as does getMySwipeRefreshLayout below, so this screen supplies no
		// pull-to-refresh list.
		return null;
	}

	@Override
	public MySwipeRefreshLayout getMySwipeRefreshLayout() {
		return null;
	}

	@Override
	@Trace
	@AfterViews
	public void initView() {
		initToolBar(0,0,
                true,true);
		mToolBar.setTitle("订单管理");
		setSupportActionBar(mToolBar);

		initListControl(true, true);

		// The adapter must exist before bindOrderDetail calls goodsAdapter.setData.
		goodsAdapter = new ListViewAdapterByOrderGoods(mContext, R.layout.lsv_goods_item);
		productList.setAdapter(goodsAdapter);
	}

	@Override
	@AfterViews
	@Trace
    public void initData() {
		try {
			// With no orderId extra, no request is made and the screen stays unbound.
			if (!AxStringUtil.isEmpty(orderId)) {
				requestOrderAction(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@Click(R.id.pay_button)
	@Trace
	public void initClick(View view) {
		switch (view.getId()) {
		case R.id.pay_button: {
			// Reads orderDetail, so it depends on bindOrderDetail having run; before that it is
			// null.
			if (orderDetail.order_status.equals(OrderDetailResponse.OrderStatus_waitDelivery)) {
				orderOp = OrderDetailResponse.OrderOp_doDelivery;// 确认发货
				closeReason = "";
				// Sends the delivery operation with an empty closeReason.
				requestOrderAction(2);
			} else if (orderDetail.order_status.equals(OrderDetailResponse.OrderStatus_waitReceive)) {
				showContactDialog();
			}
			break;
		}
		}
	}

	@OptionsItem({R.id.action_cancel_order,
            R.id.action_cancel_refund})
	@Override
	public void initMenuItem(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_cancel_order: {
			showCancelReasonDialog();
			break;
		}
		case R.id.action_cancel_refund: {
			showRefundConfirmDialog();
			break;
		}
		}
	}

	@Override
	@Trace
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Decided from the orderStatus extra, not from the loaded detail. Awaiting delivery or
		// receipt shows refund only. Awaiting payment shows cancel only. A null or any other
		// status clears the menu entirely.
		if (orderStatus != null
				&& (orderStatus.equals(OrderDetailResponse.OrderStatus_waitDelivery)
                || orderStatus.equals(OrderDetailResponse.OrderStatus_waitReceive))) {
			menu.findItem(R.id.action_cancel_refund).setVisible(true);
			menu.findItem(R.id.action_cancel_order).setVisible(false);
		} else if (orderStatus != null
				&& orderStatus.equals(OrderDetailResponse.OrderStatus_waitPay)) {
			menu.findItem(R.id.action_cancel_refund).setVisible(false);
			menu.findItem(R.id.action_cancel_order).setVisible(true);
		} else {
			menu.clear();
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onGetMore() {

	}

	@Override
	public void onRefresh() {

	}

}
