/*
 * Lists the stock carts held in the local StockShoppingCart, one row per store, and opens
 * StockCartInfoActivity_ for a tapped row. A pull-to-refresh asks QGData to fetch retail info for
 * the cart's nids. Event 41 then rebuilds the list and settles the loading state, while events 17
 * and 48 reload the cart without touching that state.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByStockCart;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 待购商品列表，按店铺列出进货购物车
 */
@EActivity(R.layout.activity_store_backlog)
public class StockCartListActivity extends BaseListActivity {
    /**
     * Created on first use by refreshList and reused afterwards.
     */
    private ListViewAdapterByStockCart adapter;
    private StockShoppingCart shoppingCart;

    @ViewById
    MySwipeRefreshLayout refreshLayout;
    @ViewById
    PullRefreshListView listView;
    @ViewById
    RelativeLayout contentLayout;

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return listView;
    }

    @Override
    public RelativeLayout getLayout() {
        return contentLayout;
    }

    @Override
    public void onGetMore() {
    }

    @Override
    public void onRefresh() {
        loadStockRetailInfo();
    }

    /**
     * With no nids in the cart there is nothing to ask for, so the empty view is shown and no
     * request is made.
     */
    private void loadStockRetailInfo() {
        String nid = StockShoppingCart.getStockNids();
        if (!AxStringUtil.isEmpty(nid)) {
            doShowLoading();
            RequestParams params = new RequestParams();
            params.put("nid", nid);
            QGData.doGetStockRetailInfoTask(params);
        } else {
            doShowEmpty();
        }
    }

    @ItemClick(R.id.listview_storebacklog)
    @Trace
    public void onStockCartClick(StockCart stockCart) {
        if (stockCart != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stockCart", stockCart);
            gotoActivity(StockCartInfoActivity_.class, bundle);
        }
    }

    /**
     * The finish state is set only while a refresh is running. Outside a refresh only the empty
     * state is ever shown, so an idle list with rows keeps whatever state it had.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new ListViewAdapterByStockCart(mContext, R.layout.item_listview_store_backklog);
            listView.setAdapter(adapter);
        }
        adapter.setData(shoppingCart.getStockCart());
        if (refreshLayout.isRefreshing()) {
            if (shoppingCart.getStockCart().size() == 0) {
                doShowEmpty();
            } else {
                doShowFinish();
            }
        } else {
            if (shoppingCart.getStockCart().size() == 0) {
                doShowEmpty();
            }
        }
    }

    @Trace
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        try {
            // Events 17 and 48 load a fresh cart instance first, while event 41 rebuilds from the
            // instance already held.
            if (qgEvent.match(17) || qgEvent.match(48)) {
                shoppingCart = StockShoppingCart.newInstance(mContext);
                adapter.setData(shoppingCart.getStockCart());
            } else if (qgEvent.match(41)) {
                refreshList();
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
        mToolBar.setTitle("待购商品");
        setSupportActionBar(mToolBar);
        initListControl(true, false);
        // The cart must be loaded before refreshList, which reads it.
        shoppingCart = StockShoppingCart.newInstance(mContext);
        refreshList();

    }

}
