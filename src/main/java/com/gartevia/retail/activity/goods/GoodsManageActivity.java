/*
 * Goods-management home screen: it shows on-shelf and off-shelf goods counts, opens the goods list
 * in either mode, opens the add screen and starts barcode scanning. dispatchTask routes numeric
 * codes to the HTTP requests: 1 loads the counts, 2 loads retail detail, and 3 looks up the
 * scanned code held in s_code. A scan starts GoodsCaptureActivity_ with request code 530, and
 * onScanResult stores the returned string in s_code and dispatches code 3. A bus event that
 * matches 3 reloads both the counts and the retail detail.
 */
package com.gartevia.retail.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.GoodsNumTaskResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.retail)
public class GoodsManageActivity extends BaseFragmentActivity {

	@ViewById
	TextView shangjiaCountView;

	@ViewById
	TextView xiajiaCountView;

	@ViewById
	Button captureButton;

	@ViewById
	Button addGoodsButton;

	/**
	 * Last scanned code; it must be set before dispatchTask(3), which reads it to build the lookup
	 * parameters.
	 */
	private String s_code;
	
    /**
     * Codes other than 1, 2 and 3 do nothing; any exception thrown while starting a request is
     * printed and swallowed.
     */
    private void dispatchTask(int retryTask) { 
    	try {
	        if (retryTask == 1) {
	    		doGetGoodsNumTask2();
	        } else if (retryTask == 2) {
	        	doGetRetailDetailTask3();
	        } else if (retryTask == 3) {
		        RequestParams params = new RequestParams();
		        params.add("s_code", s_code);
	        	doGetCodebarInfoTask2(params, s_code);
	        }    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
	
	/**
	 * The request path embeds the current user's auto_token, and the response goes to
	 * GoodsNumTaskResponseHandler.
	 */
	@Trace
	public void doGetGoodsNumTask2() {
		// 初始化加载商品波段数量
		AxHttpClient.get(String.format("https://api.shop.example/retailstore/shop/%s/merchant/goods/totalnum",
				UserResponse.UserMoudel.getUser().auto_token), new GoodsNumTaskResponseHandler(this));
	}

	/**
	 * Runs only for RESULT_OK. A null intent or missing extras throws inside the try and is
	 * printed, and an empty result string leaves s_code and the lookup untouched.
	 */
	@OnActivityResult(530)
	public void onScanResult(int result, Intent intent) {
		// 处理扫描结果
		if (result == RESULT_OK) {
			try {
				String resultString = intent.getExtras().getString("result");
				if (!AxStringUtil.isEmpty(resultString)) {
					s_code = resultString;
					dispatchTask(3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Trace
	public void doGetCodebarInfoTask2(RequestParams params, String s_code) {
		AxHttpClient.get("https://api.shop.example/mapi/shop/san_config_query", params, new BarcodeLookupResponseHandler(this, s_code));
	}


	/**
	 * Both views are made visible before the nested result fields are read, so a null field there
	 * is printed after the views already show.
	 */
	@Trace
	@UiThread
	public void showGoodsNum(GoodsNumTaskResponse result) {
		try {
			shangjiaCountView.setVisibility(View.VISIBLE);
			xiajiaCountView.setVisibility(View.VISIBLE);
			shangjiaCountView.setText(result.result.result_number_shangjia.totalNUmber);
			xiajiaCountView.setText(result.result.result_number_xiajia.totalNUmber);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Trace
	public void doGetRetailDetailTask3() {
		AxHttpClient.get(String.format("https://api.shop.example/mapi/shop/%s/get_retail_detail_for_list",
				UserResponse.UserMoudel.getUser().auto_token), new RetailDetailResponseHandler(this));
	}

	@Override
	@Trace
	@Click({ R.id.qg_up_shop, R.id.qg_down_shop, R.id.btn_add_shopping,
			R.id.qg_btn_scan })
	public void initClick(View v) {
		// The on-shelf button opens the list with no extra, so isOnShelf keeps its default; the
		// off-shelf button passes isShangjiaType=false.
		switch (v.getId()) {
		case R.id.qg_up_shop:
			gotoActivity(GoodsListActivity_.class);
			break;
		case R.id.qg_down_shop:
			Bundle bundle = new Bundle();
			bundle.putBoolean("isShangjiaType", false);
			gotoActivity(GoodsListActivity_.class, bundle);
			break;
		case R.id.btn_add_shopping:
			gotoActivity(GoodsAddActivity_.class);
			break;
		case R.id.qg_btn_scan:
			Intent intent = new Intent(mContext, GoodsCaptureActivity_.class);
			// 530 must match @OnActivityResult(530) so the scan result reaches onScanResult.
			startActivityForResult(intent, 530);
			break;
		}
	}

	@AfterViews
	@Trace
	@Override
	public void initData() {
		try {
			dispatchTask(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			// The check goes through the static QGEvent.match(3); when it holds, both the counts
			// and the retail detail are requested again.
			if (QGEvent.match(3)) {
				dispatchTask(1);
				dispatchTask(2);
			}    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}		
	}

	@AfterViews
	@Trace
	@Override
	public void initView() {
		initToolBar(0, 0, true, true);
		mToolBar.setTitle("商品管理");
		setSupportActionBar(mToolBar);
		try {
			// The counts stay hidden until showGoodsNum makes them visible.
			shangjiaCountView.setVisibility(View.GONE);
			xiajiaCountView.setVisibility(View.GONE);    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}

}
