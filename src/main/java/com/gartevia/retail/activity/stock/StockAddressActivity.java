/*
 * Activity that lists the signed-in user's saved addresses, offers a swipe menu on each row and
 * returns a chosen address through QGEvent. initView builds the adapter and swipe menu. initData,
 * onRefresh and code-38 events all fetch the list through doGetUserAddressListTask. The list
 * response comes back to onAddressListLoaded and delete results come back to onDeleteResult, both
 * marked to run on the UI thread. addressType comes from the "type" extra or a code-65 event; it
 * decides which event code a selection posts and which "type" the add screen receives.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.ui.material_progress_dialogs.ColaProgress;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByAddress;
import com.gartevia.retail.app.base.BaseListActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.app.map.BDLocationClient;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.LoadStateDispatcher;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.user_address_list)
public class StockAddressActivity extends BaseListActivity {


    /**
     * Boxed and null when no "type" extra was passed; onAddressItemClick and the add-address
     * branch of initClick unbox it, which throws NullPointerException while it is still null.
     */
    @Extra("type")
    Integer addressType;

    @ViewById
    MySwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    RelativeLayout layout;
    @ViewById
    SwipeMenuListView addressListView;

    ListViewAdapterByAddress adapter;
    BDLocationClient locationClient;

    /**
     * Needs addressListView bound; initView calls it last, after the adapter is attached.
     */
    private void setupSwipeMenu() {


        AddressSwipeMenuCreator creator = new AddressSwipeMenuCreator(this);
        addressListView.setMenuCreator(creator);

        addressListView.setOnMenuItemClickListener(new AddressMenuItemClickListener(this));
    }

    @Trace
    public void doGetUserAddressListTask() {

        // The request path embeds the current user's auto_token, so UserMoudel.getUser() must
        // already hold a user; the reply is handed to AddressListResponseHandler.
        AxHttpClient.get(String.format("https://app.shop.example/mapi/shop/%s/user/addresses", UserMoudel.getUser().auto_token), new AddressListResponseHandler(this));
    }

    @Trace
    @UiThread
    void onDeleteResult(BaseResponse response, UserAddress address) {
        try {
            // When Success() is false nothing changes and no toast is shown; any exception, such
            // as from a null response, is only printed.
            if (response.Success()) {
                // The row is removed from the adapter first so it disappears at once, and the list
                // is then fetched again to match the server.
                adapter.getList().remove(address);
                adapter.notifyDataSetChanged();
                doGetUserAddressListTask();
                showToast(response.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ItemClick(R.id.addressListView)
    public void onAddressItemClick(UserAddress address) {

        // A null row is ignored and the screen stays open.
        if (address != null) {
            adapter.select(address);

            // An addressType of 1 posts event code 39 with the address and any other value posts
            // 56; the activity then finishes in both cases.
            if (addressType == 1) {

                QGEvent.post(39, address);
            } else {

                QGEvent.post(56, address);
            }
            finish();
        }
    }

    @Trace
    @UiThread
    void onAddressListLoaded(UserAddressListResponse response) {
        try {
            // Passes the number of returned contents and 0 to the dispatcher, with an
            // AddressListCallback that holds the response; a missing result or contents throws,
            // the exception is only printed, and the list stays as it was.
            LoadStateDispatcher.dispatchLoadStateSimple(response.result.contents.size(), 0, new AddressListCallback(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Trace
    public void doDeleteUserAddressTask(UserAddress address) {

        // Both the token and the address's address_id go into the request path;
        // AddressDeleteHandler keeps the address so onDeleteResult can remove that same object
        // from the adapter.
        AxHttpClient.get(String.format("https://app.shop.example/mapi/shop/%s/user/address/%s/delete", UserMoudel.getUser().auto_token, address.address_id), new AddressDeleteHandler(this, address));
    }

    @Override
    public RelativeLayout getLayout() {
        return this.layout;
    }

    @Override
    public MySwipeRefreshLayout getMySwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list rather than merging into it.
        this.doGetUserAddressListTask();
    }

    @Override
    public void onGetMore() {

    }

    @Override
    public PullRefreshListView getPullRefreshListView() {
        return this.addressListView;
    }


    @Override
    @Click({R.id.btnAddAddress, R.id.btnMapLocator})
    @Trace
    public void initClick(View v) {
        // Add opens StockAddressEditActivity_ with the current addressType as "type"; the map
        // locator shows a progress dialog held in mProgressDialog and creates a location client
        // whose results go to AddressLocationListener.
        if (v.getId() == R.id.btnAddAddress) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", addressType);
            gotoActivity(StockAddressEditActivity_.class, bundle);
        } else if (v.getId() == R.id.btnMapLocator) {

            mProgressDialog = ColaProgress.show(this, "正在确定你的位置", true, false, null);

            // Each press creates a new client and overwrites the field's previous one.
            locationClient = new BDLocationClient(getApplicationContext());
            locationClient.setOnLocationListener(new AddressLocationListener(this));
        }
    }


    @Override
    @AfterViews
    @Trace
    public void initData() {

        this.doGetUserAddressListTask();
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        try {
            // Code 38 reloads the list. Code 65 replaces addressType with the event's first value;
            // a value that is not an Integer throws ClassCastException, which is caught and
            // printed.
            if (QGEvent.match(38)) {

                this.doGetUserAddressListTask();
            } else if (QGEvent.match(65)) {

                this.addressType = (Integer) QGEvent.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        // setupSwipeMenu runs last, once the list control and adapter are in place.
        initToolBar(R.string.title_address_list);

        this.initListControl(true, false);

        adapter = new ListViewAdapterByAddress(this, R.layout.user_address_list_item);

        addressListView.setAdapter(adapter);

        this.setupSwipeMenu();
    }


}
