/*
 * Fragment counterpart of the list screen base: it keeps a swipe-to-refresh layout, a
 * pull-to-load-more list and an empty-state layout in step through a set of doShow state methods.
 * The subclass supplies the widgets through the BaseListImpl getters, and any of them may be null
 * because every use is null-checked. The subclass calls initListControl before any doShow method,
 * and the inherited mContext must already be set, since it is passed to the EmptyLayout.
 */
package com.gartevia.retail.app.base;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.support.v4.widget.MySwipeRefreshLayout.OnRefreshListener;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.ui.list_refresh.PullRefreshListView.OnGetMoreListener;
import com.gartevia.retail.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public abstract class BaseListFragment extends BasePhotoFragment implements OnRefreshListener,
        OnGetMoreListener, BaseListImpl {

    private PullRefreshListView mListView;
    private MySwipeRefreshLayout mRefreshLayout;
    private EmptyLayout mEmptyLayout;

    /**
     * 设置刷新与加载的样式
     * 
     * @param stateRefresh 是否启用刷新
     * @param stateMore 是否启用加载
     */
    protected void doListUseListener(boolean stateRefresh, boolean stateMore) {
        // doShowFinishMore enables refresh unconditionally, so stateRefresh is set afterwards to
        // have the final say.
        doShowFinishMore(stateMore);
        if (mRefreshLayout != null)
            mRefreshLayout.setEnabled(stateRefresh);
    }

    /**
     * No data: stops the refresh indicator, marks the list as having no more and shows the empty
     * view.
     */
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

    /**
     * Ends both refresh and load-more, closes further loading and shows the error view.
     */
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

    /**
     * Stops refreshing and shows the finished state without changing the load-more setting.
     */
    public void doShowFinish() {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
        if (mListView != null)
            mListView.refreshComplete();
        if (mEmptyLayout != null)
            mEmptyLayout.showFinish();

    }

    /**
     * Ends load-more and re-enables the refresh that doShowMore turned off; stateMore decides
     * whether the list offers another page.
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
     * Shows the refresh spinner and the loading view, and closes load-more so it cannot run
     * alongside the full load.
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

    public void doShowMore() {
        if (mRefreshLayout != null)
            mRefreshLayout.setEnabled(false);
    }

    /**
     * No network: both indicators stop, but the list's has-more state is kept.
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
                    R.color.main_tone_color, R.color.main_tone_color, R.color.main_tone_color);
        }
        if (mListView != null)
            mListView.setOnGetMoreListener(this);
        doListUseListener(stateRefresh, stateMore);
    }
}
