/*
 * LoadStateCallback bound to one GoodsListResponse that applies each load outcome to
 * GoodsListActivity. Complete replaces the adapter data with the response's goods and enables the
 * bottom bar, and hasMore is forwarded to doShowFinishMore. Failure appends the goods and unchecks
 * select-all, while no data disables the bottom bar and shows the empty view.
 */
package com.gartevia.retail.activity.goods;

import com.gartevia.retail.entity.response.GoodsListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class GoodsListDataCallbackImpl implements LoadStateCallback {
	final GoodsListActivity activity;
	private final GoodsListResponse response;

	GoodsListDataCallbackImpl(GoodsListActivity activity, GoodsListResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onComplete() {
		activity.adapter.setData(response.result.goods);
		activity.setBottomEnabled(true, false);
		activity.doShowFinish();
	}

	@Override
	public void onHasMore(final boolean hasMore) {
		activity.doShowFinishMore(hasMore);
	}

	@Override
	public void onFailure() {
		activity.adapter.add(response.result.goods);
		activity.selectAllBox.setChecked(false);
	}

	@Override
	public void onNoData() {
		activity.setBottomEnabled(false, false);
		activity.doShowEmpty();
	}
}
