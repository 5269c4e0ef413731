/*
 * Contract a list screen fulfils so the list bases can find their widgets; initListControl wires
 * them up, with flags for refresh and load-more.
 */
package com.gartevia.retail.app.base;

import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;

public interface BaseListImpl {

	public PullRefreshListView getPullRefreshListView();// 获取列表

	public MySwipeRefreshLayout getMySwipeRefreshLayout();// 获取刷新控件

	public RelativeLayout getLayout();// 页布局

	public void initListControl(boolean stateRefresh, boolean stateMore);// 初始化列表控件
}
