/*
 * Drives the loading state of a list screen across three optional widgets: a swipe-to-refresh
 * layout, a pull-to-load-more list and an empty-state layout over the page. initListControl takes
 * the widgets from the BaseListImpl getters and must run before the doShow methods; until it does,
 * they find null fields and do nothing. Each doShow method moves all three widgets into one state,
 * such as loading, finished, empty, error or no network.
 */
package com.gartevia.retail.app.base;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.support.v4.widget.MySwipeRefreshLayout.OnRefreshListener;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.ui.list_refresh.PullRefreshListView.OnGetMoreListener;
import com.gartevia.retail.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseListActivity extends BasePhotoActivity implements
		OnRefreshListener, OnGetMoreListener, BaseListImpl {

	private PullRefreshListView mListView;
	private MySwipeRefreshLayout mRefreshLayout;
	private EmptyLayout mEmptyLayout;

	/**
	 * 设置刷新与加载的样式
	 * 
	 * @param stateRefresh
	 *            是否启用刷新
	 * @param stateMore
	 *            是否启用加载
	 */
	protected void doListUseListener(boolean stateRefresh, boolean stateMore) {
		// Order matters here: doShowFinishMore always enables refresh, so stateRefresh is applied
		// after it. With stateRefresh false, refresh ends up disabled.
		doShowFinishMore(stateMore);
		if (mRefreshLayout != null)
			mRefreshLayout.setEnabled(stateRefresh);
	}

	public void doShowEmpty() {
		if (mRefreshLayout != null)
			mRefreshLayout.setRefreshing(false);
		if (mListView != null) {
			mListView.setNoMore();
			mListView.refreshComplete();
		}
		if (mEmptyLayout != null)
			mEmptyLayout.showEmpty();
	}

	public void doShowError() {
		if (mRefreshLayout != null)
			mRefreshLayout.setRefreshing(false);
		if (mListView != null) {
			mListView.getMoreComplete();
			mListView.setNoMore();
			mListView.refreshComplete();
		}
		if (mEmptyLayout != null)
			mEmptyLayout.showError();
	}

	public void doShowFinish() {
		if (mRefreshLayout != null)
			mRefreshLayout.setRefreshing(false);
		if (mListView != null)
			mListView.refreshComplete();
		if (mEmptyLayout != null)
			mEmptyLayout.showFinish();

	}

	/**
	 * Re-enables the pull-to-refresh that doShowMore turned off and ends any load-more. stateMore
	 * true keeps load-more available; false marks the list as having no more.
	 */
	public void doShowFinishMore(boolean stateMore) {
		if (mRefreshLayout != null)
			mRefreshLayout.setEnabled(true);
		if (mListView != null) {
			mListView.getMoreComplete();
			if (stateMore)
				mListView.setHasMore();
			else
				mListView.setNoMore();
		}
	}

	/**
	 * During a full load, load-more is stopped and marked as having no more, so it cannot start at
	 * the same time.
	 */
	public void doShowLoading() {
		if (mRefreshLayout != null)
			mRefreshLayout.setRefreshing(true);
		if (mListView != null) {
			mListView.getMoreComplete();
			mListView.setNoMore();
		}
		if (mEmptyLayout != null)
			mEmptyLayout.showLoading();
	}

	/**
	 * Disables pull-to-refresh while more items load, so a refresh cannot overlap the load.
	 */
	public void doShowMore() {
		if (mRefreshLayout != null)
			mRefreshLayout.setEnabled(false);
	}

	/**
	 * Unlike doShowError, this leaves the list's has-more state as it was.
	 */
	public void doShowNetWork() {
		if (mRefreshLayout != null)
			mRefreshLayout.setRefreshing(false);
		if (mListView != null) {
			mListView.refreshComplete();
			mListView.getMoreComplete();
		}
		if (mEmptyLayout != null)
			mEmptyLayout.showNetWork();
	}

	@Override
	public void initListControl(boolean stateRefresh, boolean stateMore) {
		mRefreshLayout = getMySwipeRefreshLayout();
		mListView = getPullRefreshListView();
		mEmptyLayout = new EmptyLayout(mContext, getLayout());
		if (mRefreshLayout != null) {
			mRefreshLayout.setOnRefreshListener(this);
			mRefreshLayout.setColorSchemeResources(R.color.main_tone_color,
					R.color.main_tone_color, R.color.main_tone_color,
					R.color.main_tone_color);
		}
		if (mListView != null)
			mListView.setOnGetMoreListener(this);
		doListUseListener(stateRefresh, stateMore);
	}
}
