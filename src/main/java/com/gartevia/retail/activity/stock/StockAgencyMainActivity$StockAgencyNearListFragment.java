/*
 * Lists nearby dealers from the b2b_retails list already held by StockResponse, without making any
 * request. onRefresh and onGetMore do nothing, so the list only changes when the views are
 * rebuilt. A tap opens StockGoodsActivity_ with the dealer's retail_name and retail_nid and posts
 * event 50 with the same pair.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByAgencyNear;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.StockResponse.StockRetail;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.include_stock_agency_list_fragment)
public class StockAgencyMainActivity$StockAgencyNearListFragment extends BaseListFragment {

	@ViewById
	MySwipeRefreshLayout swipeRefreshLayout;

	@ViewById
	PullRefreshListView listView;

	@ViewById
	RelativeLayout rootLayout;

	private ListViewAdapterByAgencyNear adapter;
	
	private List<StockResponse.StockRetail> retails;

	@AfterViews
	@Trace
	public void initList() {
		// Both flags are off here, while the favourites list passes true for the first one.
		initListControl(false, false);
		adapter = new ListViewAdapterByAgencyNear(getActivity().getBaseContext(),
				R.layout.include_stock_agency_near_list_item);
		listView.setAdapter(adapter);
		try {
			// The adapter gets the cached list object itself. A missing response, result or list
			// throws, which is printed, and the empty-state check is skipped, leaving a blank
			// list.
			retails = StockResponse.getStockResponse().result.b2b_retails;
			adapter.setData(retails);
			// 空状态显示
			if (retails.size() == 0) {
				doShowEmpty();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onGetMore() {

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
	public void onItemClick(StockResponse.StockRetail retail) {
		if (retail != null) {
			Bundle bundle = new Bundle();
			bundle.putString("mTitle", retail.retail_name);
			bundle.putString("mSids", retail.retail_nid);
			gotoActivity(StockGoodsActivity_.class, bundle);
			QGEvent.post(50, retail.retail_nid, retail.retail_name);
		}
	}
}
