/*
 * Every public task takes the same path. It moves to the main thread, sends one request through
 * BaseNetTasK, parses the reply text with JSONRest.parseAs into a response class, checks the
 * status, and hands the result to a static saver on that class. Tasks neither return data nor
 * wait. Callers learn of completion only through QGEvent posts or by reading the caches later.
 * Parse errors are caught and printed inside each handler, so a bad reply leaves the previous
 * cache as it was. The stock retail task is the exception: it reports a parse failure on the bus.
 */
package com.gartevia.retail.app.data;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseNetTasK;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.base.BaseTextResponseHandler;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.BankResponse;
import com.gartevia.retail.entity.response.CategoryResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.entity.response.StockNidGetRetailResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Shared data loads. Each task fetches one set of data and stores it through the saver of its
 * entity class, where the screens read it back (bank list, categories, units and types, stock
 * retail entries, user addresses). A request that fails posts QGEvent 2457 (NETTASK_onFailure)
 * with a message (BaseTextResponseHandler); the stock retail load also posts QGEvent 41 when its
 * cache is filled, and 2457 when the server rejects it.
 */
public class QGData {

	/** 银行列表: a system list like the categories and units, answered with status 0. */
	static final String URL_BANK_LIST = "http://app.shop.example/mapi/shop/sys_bank_query";

	/** 商品类别: the same query StockCategoryActivity posts. */
	static final String URL_CATEGORY = "http://app.shop.example/mapi/shop/sys_categories_query";

	/** 单位与商品类型: the same query GoodsListActivity and GoodsDetailActivity send. */
	static final String URL_DANWEI_TYPE = "http://app.retail.example/mapi/shop/get_goods_type_danwei";

	/** 收货地址: the same list StockAddressActivity loads; %s is the user's auto_token. */
	static final String URL_USER_ADDRESS = "https://app.shop.example/mapi/shop/%s/user/addresses";

	/**
	 * Retail entries of the given stock nids, next to get_retail_nid_list (which finds them by
	 * location); %s is the user's auto_token. Answered with status 1 like that list.
	 */
	static final String URL_STOCK_RETAIL_INFO = "http://app.retail.example/retailstore/shop/%s/get_retail_nid_info";

	/** Install report for GDT ad tracking, sent from the splash with atype, app_type and imei. */
	static final String URL_SEND_GDT = "http://app.retail.example/mapi/shop/send_gdt";

	/**
	 * Fetches the bank list and caches it under "bank_list" for an hour (BankResponse). The reply's
	 * result is the JSON array of banks.
	 */
	public static void doGetBankListTask() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// A GET without parameters. The anonymous handler overrides only onSuccess, so
				// failures use the shared bus post.
				BaseNetTasK.get(URL_BANK_LIST, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						try {
							BankResponse response = JSONRest.parseAs(BankResponse.class, responseString);
							// result is checked before caching, so an accepted reply with no banks
							// leaves the old list in place.
							if (BaseResponse.doSuccess0(response) && response.result != null) {
								BankResponse.initBankModels(response.result);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Every link the app opens (report pages, web views, the ad page) is written into the code
	 * where it is used, and nothing reads link data from a cache or a preference. This task
	 * therefore has nothing to fetch or store.
	 */
	public static void doGetURLTask() {
	}

	/**
	 * Fetches the goods categories and caches the groups ("group_category") and their children
	 * ("child_category") through CategoryResponse. The reply's result is JSON text holding
	 * "categories".
	 */
	public static void doGetCategoryTask() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// This one is a POST, with no parameters.
				BaseNetTasK.post(URL_CATEGORY, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						try {
							CategoryResponse response = JSONRest.parseAs(CategoryResponse.class, responseString);
							// The checks run in order (response, result, then Success()), so
							// Success() is never called on a null response.
							if (response != null && response.result != null && response.Success()) {
								// result is itself JSON text and is parsed a second time. Text
								// that is not JSON throws and is caught below; a reply without
								// "categories" leaves the cache as it was.
								String categories = JSON.parseObject(response.result).getString("categories");
								if (categories != null) {
									CategoryResponse.initCategoryModels(categories);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches the goods units, goods types and retail types and caches them under
	 * "retailinfo_type_unit" (RetailInfoTypeUnitResponse).
	 */
	public static void doGetDanweiTypeTask() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				BaseNetTasK.get(URL_DANWEI_TYPE, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						try {
							RetailInfoTypeUnitResponse response = JSONRest.parseAs(
									RetailInfoTypeUnitResponse.class, responseString);
							if (BaseResponse.doSuccess0(response) && response.result != null) {
								// The whole response is cached, not only its result.
								RetailInfoTypeUnitResponse.setRetailInfoTypeUnitResponse(response);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches the retail entries of the stock nids in params (a comma list) and caches them under
	 * "stock_other_nids" (StockNidGetRetailResponse), then posts QGEvent 41. A failed request or
	 * a rejected status posts QGEvent 2457 with the message instead.
	 */
	public static void doGetStockRetailInfoTask(final RequestParams params) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The token is read when the runnable runs on the main thread, not when the task
				// is called.
				String url = String.format(URL_STOCK_RETAIL_INFO, UserMoudel.getUser().auto_token);
				BaseNetTasK.get(url, params, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						// Starts as null so that a parse failure can still reach the status check
						// below.
						StockNidGetRetailResponse response = null;
						try {
							response = JSONRest.parseAs(StockNidGetRetailResponse.class, responseString);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (BaseResponse.doSuccess1(response)) {
							// The cache is written before the event, so listeners that read it
							// when the event arrives see the new entries.
							StockNidGetRetailResponse.setStockNidGetRetail(response);
							QGEvent.post(QGEvent.UpdateStockNidDoneEvent);
						} else {
							// When there is no parsed response to take a message from, the fixed
							// fallback text is posted.
							QGEvent.post(QGEvent.NETTASK_onFailure,
									response != null ? response.message : "数据解析失败");
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches the user's delivery addresses and caches them under "address_list"
	 * (UserAddressListResponse). An empty list clears the cache, as the address screen does.
	 */
	public static void doGetUserAddressListTask() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String url = String.format(URL_USER_ADDRESS, UserMoudel.getUser().auto_token);
				BaseNetTasK.get(url, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						try {
							UserAddressListResponse response = JSONRest.parseAs(
									UserAddressListResponse.class, responseString);
							if (BaseResponse.doSuccess0(response)) {
								// A null result, null contents and zero entries all count as an
								// empty list.
								if (response.result != null && response.result.contents != null
										&& response.result.contents.size() > 0) {
									UserAddressListResponse.setUserAddressListResult(response.result);
								} else {
									// Only an accepted reply clears the cache. A rejected status
									// skips both branches and keeps the old addresses.
									UserAddressListResponse.clearUserAddressListResult();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Sends the install report. Once the server accepts it (status 0), "is_send_gdt" is stored as
	 * false, so the splash does not send it again.
	 */
	public static void doSendGdtTask(final RequestParams params) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The caller's params are sent as they are.
				BaseNetTasK.get(URL_SEND_GDT, params, new BaseTextResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						try {
							BaseResponse response = JSONRest.parseAs(BaseResponse.class, responseString);
							if (BaseResponse.doSuccess0(response)) {
								// A failed or rejected report leaves the flag unchanged, so the
								// next splash sends the report again.
								GarteViaApp.getInstance().getAxConfig().setBoolean("is_send_gdt", false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * Callers may run on a background thread (StockActivity.initData is @Background). The reply
	 * handlers are made on the main thread, so their callbacks, the cache writes and the bus posts
	 * happen there.
	 */
	private static void runOnMainThread(Runnable task) {
		// Comparing loopers tells whether the caller is on the main thread. There the task runs
		// before this method returns; from another thread it runs later, after the caller has
		// moved on.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			// A Handler bound to the main looper queues the task on the main thread, whatever
			// thread calls this.
			new Handler(Looper.getMainLooper()).post(task);
		}
	}
}
