/*
 * Purchase-order screen that shows four order lists in sliding tabs and runs the pay flow for an
 * order delivered by a bus event. Event 16 refreshes the pager, event 20 stores the order and
 * opens a pay-type dialog, and event 66 reports a pay result. The dialog's callback calls
 * submitPayByType. That method either posts to the online pay endpoint, whose reply in
 * handlePaySubmitResponse launches PayPlugin, or calls the status-change endpoint, whose reply in
 * handleBaseResponse refreshes the lists. payHandler is registered under key 0 in initView and
 * removed under the same key in onDestroy.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.base.BaseSlidingTabFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse.StockOrder;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.views.ChildViewPager;
import com.squareup.otto.Subscribe;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.handle.PayHandlerManager;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 采购列表页
 * 
 */
@EActivity(R.layout.activity_stock_orderlist)
public class StockOrderListActivity extends BaseSlidingTabFragmentActivity{

	@ViewById PagerSlidingTabStrip slidingTabStrip;
	@ViewById ChildViewPager viewPager;
	/**
	 * Set only by event 20. It must be non-null before submitPayByType reads its id and amount.
	 */
	private StockOrderListResponse.StockOrder selectedOrder;

	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0, 0, true, true);
		mToolBar.setTitle("采购管理");
		setSupportActionBar(mToolBar);
		mFragments = new ArrayList<>();

		// Each fragment is fixed to one status, and their order must match the four tab titles
		// passed to the adapter below.
		mFragments.add(StockOrderListActivity_$StockOrderListFragment_.builder()
				.setOrderStatus(StockOrderListResponse.StockOrderList_Status_all)
				.buildFragment());

		mFragments.add(StockOrderListActivity_$StockOrderListFragment_.builder()
				.setOrderStatus(StockOrderListResponse.StockOrderList_Status_waitDelivery)
				.buildFragment());

		mFragments.add(StockOrderListActivity_$StockOrderListFragment_.builder()
				.setOrderStatus(StockOrderListResponse.StockOrderList_Status_done)
				.buildFragment());

		mFragments.add(StockOrderListActivity_$StockOrderListFragment_.builder()
				.setOrderStatus(StockOrderListResponse.StockOrderList_Status_closed)
				.buildFragment());

		mFragmentPagerAdapter = new BaseSlidingTabFragmentActivity.BasePagerHasTab2Adapter(this,
				getSupportFragmentManager(), mFragments, new String[] { "全部",
						"进行中", "已完成", "已关闭" });

		initSlidingTabStrip(slidingTabStrip, viewPager, mFragmentPagerAdapter);
		// Pay results reach payHandler only while it is registered; onDestroy removes it.
		PayHandlerManager.registerHandler(0, payHandler);


	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			if(qgEvent.match(16)){
				viewPager.getAdapter().notifyDataSetChanged();
			}else if(qgEvent.match(20)){
				// The event's first argument must be a StockOrder. Any other type throws, is
				// caught below, and no dialog opens.
				selectedOrder = (StockOrderListResponse.StockOrder) qgEvent.get(0);
				showPayTypeDialog();
			}else if(qgEvent.match(66)){// 支付结果
				// The first argument is unboxed as a Boolean. A null throws and is caught, so
				// there is no toast and no refresh.
				if((Boolean) qgEvent.get(0)){
					showToast("支付成功");
				}else{
					showToast("支付失败");
				}
				viewPager.getAdapter().notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler payHandler = new StockOrderListPayResultHandler(this);
	/**
	 * Sent as paytype with the offline request.
	 */
	int payType;

	private void showPayTypeDialog(){
		String[] strPayType = {"在线支付","线下支付"};
		// Index 0 is preselected. The callback decides which type number reaches submitPayByType.
		DialogHelper.buildSingleChoiceDialog(mContext, "请选择支付方式", strPayType, 0, new StockOrderListPayTypeCallback(this)).show();
	}

	void submitPayByType(int type){
		try{
			RequestParams rp = new RequestParams();
			// Type 2 sends the order id and amount to the pay endpoint, and type 3 sends the id
			// and payType to the status endpoint; other values send nothing. A null selectedOrder
			// throws and is caught.
			if(type == 2){// 在线支付
				rp.put("p_id", selectedOrder.id);
				rp.put("p_money",selectedOrder.amount);
				doSubmitOrderGetPayTask(rp);
			}else if(type == 3){// 线下支付
				rp.put("orderid",selectedOrder.id);
				rp.put("paytype",payType);
				doSubmitPayOfflineTask(rp);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}


	@Trace
	public void doSubmitOrderGetPayTask(final RequestParams params) {
		AxHttpClient.post("https://app.retail.example/huodong/index.php/wxPay/wftPay", params, new StockOrderListPaySubmitHandler(this));
	}

	@Trace
	@UiThread
	void handleBaseResponse(BaseResponse result) {
		try {
			viewPager.getAdapter().notifyDataSetChanged();
			showToast(result.message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Trace
	@UiThread
	void handlePaySubmitResponse(PaySubmitOrderWFTResponse result){
		try{
			// Only code_status 0 launches a payment; any other value does nothing and shows no
			// message.
			if(result.result.code_status == 0){
				RequestMsg requestMsg = new RequestMsg();
				requestMsg.setTokenId(result.result.token_id);
				requestMsg.setServerType(result.result.services);
				// The amount is multiplied by 100, so 12.5 becomes 1250.0.
				requestMsg.setMoney(result.result.amount.doubleValue() * 100);
				requestMsg.setAppId("YOUR_WECHAT_APP_ID");//初始化的应用id
				PayPlugin.pay(StockOrderListActivity.this, requestMsg);

			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Trace
	public void doSubmitPayOfflineTask(RequestParams params){//改变订单状态
		AxHttpClient.get("https://app.retail.example/retailstore/b2b_change_orderstatus_for_b", params, new StockOrderListSubmitHandler(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Uses the same key 0 as the registration in initView, so this handler stops receiving pay
		// results once the activity is gone.
		PayHandlerManager.unregisterHandler(0, payHandler);
	}
	

}
