/*
 * Shows the user's favourite dealers in a swipe-refresh list. loadData runs once the views are
 * bound and requests page 1 of up to 100 favourites through fetchFavorites. The reply goes to
 * FavoriteListResponseHandler, and onListLoaded passes the counts to LoadStateDispatcher with a
 * callback. A long press asks for confirmation, and after a server delete onUnfavoriteSuccess
 * clears the flag in the cached StockRetail and drops the row. A tap opens StockGoodsActivity_ for
 * that dealer.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByAgencyFav;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.RetailModel;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.StockResponse.StockRetail;
import com.gartevia.retail.entity.response.UserFavListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.LoadStateDispatcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.include_stock_agency_fav_list_fragment)
public class StockAgencyMainActivity$StockAgencyFavoriteFragment extends BaseListFragment {

	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;

	@ViewById
	PullRefreshListView listView;

	@ViewById
	RelativeLayout rootLayout;

	ListViewAdapterByAgencyFav adapter;

	/**
	 * onGetMore is empty and pageIndex is only ever set to 1, so at most the first 100 favourites
	 * are shown.
	 */
	private int pageLimit = 100;

	private int pageIndex = 1;

	/**
	 * 请求收藏列表
	 */
	private void requestList() {
		try {
			RequestParams requestParams = new RequestParams();
			requestParams.put("page", pageIndex);
			requestParams.put("limit", pageLimit);
			fetchFavorites(requestParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterViews
	@Trace
	public void initList() {
		initListControl(true, false);
		adapter = new ListViewAdapterByAgencyFav(getActivity().getBaseContext(),
				R.layout.include_stock_agency_fav_list_item);
		listView.setAdapter(adapter);
	}

	/**
	 * 请求收藏经销商列表
	 * 
	 * @param requestParams
	 */
	@Trace
	public void fetchFavorites(RequestParams requestParams) {
		AxHttpClient.get(String.format("http://app.shop.example/mapi/retail/%s/user/favorites/index",
				UserResponse.UserMoudel.getUser().auto_token), requestParams,
				new FavoriteListResponseHandler(this));
	}

	@UiThread
	@Trace
	void onListLoaded(UserFavListResponse model) {
		try {
			// Passes the loaded count, the server's total and 0. A null result or list throws,
			// which is printed and leaves the list as it was.
			LoadStateDispatcher.dispatchLoadState(model.result.stores_list.size(), model.result.total, 0,
					new FavoriteListCallback(this, model));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always starts again from the first page.
		pageIndex = 1;
		loadData();
	}

	@Override
	public void onGetMore() {

	}

	@AfterViews
	@Trace
	public void loadData() {
		try {
			requestList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@ItemLongClick(R.id.listView)
	public void onItemLongClick(RetailModel model) {
		if (model != null) {
			// The dialog has an empty title, and the delete is started only through its callback,
			// so dismissing it keeps the favourite.
			DialogHelper.buildMessageDialog(mContext, "", "删除收藏?", new FavoriteDeleteDialogCallback(this, model))
					.show();
		}
	}

	@Trace
	public void removeFavorite(RetailModel model) {
		AxHttpClient.get(
				String.format("http://app.shop.example/mapi/retail/%s/user/favorite/%s/delete",
						UserResponse.UserMoudel.getUser().auto_token, model.id),
				new StockAgencyFavoriteResponseHandler(this, model));
	}

	@UiThread
	@Trace
	void onUnfavoriteSuccess(BaseResponse baseResponse, RetailModel model) {
		try {
			// Setting store_id to "0" in the shared cache marks the dealer as no longer favourited
			// for any screen that reads StockResponse.
			StockResponse.StockRetail stockRetail = StockResponse.getStockRetailBySid(model.sid);
			if (stockRetail != null) { // a dealer not in the cache has nothing to update there
				// 将之前的已收藏字段修改
				stockRetail.store_id = "0";
				// 然后设置stockRetail
				StockResponse.setStockRetail(stockRetail);
			}

			// Removes the same model the long press delivered, then redraws the list.
			adapter.getList().remove(model);
			adapter.notifyDataSetChanged();
			showToast(baseResponse.message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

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

	@ItemClick(R.id.listView)
	public void onItemClick(RetailModel retail) {
		if (retail != null) {
			Bundle bundle = new Bundle();
			bundle.putString("mTitle", retail.name);
			bundle.putString("mSids", retail.sid);
			gotoActivity(StockGoodsActivity_.class, bundle);
			// The event carries the dealer's sid and name after the goods screen is started.
			QGEvent.post(50, retail.sid, retail.name);
		}
	}
}
