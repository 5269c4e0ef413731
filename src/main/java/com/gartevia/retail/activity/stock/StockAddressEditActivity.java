/*
 * Edits an existing delivery address or creates a new one. initView fills the form from the
 * address extra and builds areaEditModel from its ids and names. Tapping the area opens
 * SysAreaActivity_, and the chosen model comes back through initEvent, where it replaces
 * areaEditModel. Submit checks the four fields, then runAction(1) packs the form and the area ids
 * into RequestParams for editAddress. The toolbar delete item calls runAction(2), which sends
 * deleteAddress. Both requests put the current user's auto_token in the path and pass a handler
 * built with this activity.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.sys.SysAreaActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.response.LogisticsAddressResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.TextUtil;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stock_address_edit)
public class StockAddressEditActivity extends BaseFragmentActivity {

    @ViewById
    EditText fullNameInput;

    @ViewById
    EditText phoneInput;

    @ViewById
    TextView areaText;

    @ViewById
    EditText detailInput;

    @ViewById
    Button submitButton;

    @ViewById
    Button cancelButton;

    @ViewById
    CheckBox defaultCheckBox;

    @Extra
    Integer addressType;

    /**
     * A null address means add mode. When it is set, it decides the title, the prefilled fields,
     * the delete menu item and the address_id kept across area changes.
     */
    @Extra
    UserAddressListResponse.UserAddress address; // 当前收货地址

    /**
     * Supplies the province, city and county ids sent on save. It is null until initView (edit
     * mode) or an area pick sets it, and then the save leaves out the three area keys. Submit
     * cannot reach runAction while areaText is empty, and only those same two paths give areaText
     * text.
     */
    AreaModel.CustomAreaEditModel areaEditModel; // 地址编辑模型

    /**
     * 执行动作
     * 
     * @param type
     */
    private void runAction(int type) {
        // Type 1 saves, type 2 deletes, and any other value does nothing. An exception while
        // building params or starting a request is printed and swallowed, so the user sees no
        // message for it.
        try {
            if (type == 1) {
                // 保存执行动作
                RequestParams params = new RequestParams();
                if (areaEditModel != null) {
                    // address_id is sent only when known, so a new address goes out without it and
                    // an edit carries the existing id.
                    if (!AxStringUtil.isEmpty(areaEditModel.id)) {
                        params.put("address_id", areaEditModel.id);
                    }
                    params.put("province", areaEditModel.p_id);
                    params.put("city", areaEditModel.c_id);
                    params.put("county", areaEditModel.r_id);
                }
                params.put("full_name", getViewString(fullNameInput));
                params.put("phone", getViewString(phoneInput));
                params.put("detail", getViewString(detailInput));
                // The checkbox becomes the string "1" or "0", the same "1" that initView checks
                // when it prefills the box.
                if (defaultCheckBox.isChecked()) {
                    params.put("is_default", "1");
                } else {
                    params.put("is_default", "0");
                }
                editAddress(params);
            } else if (type == 2) {
                // 删除执行动作
                deleteAddress(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示省市区信息
     * 
     * @param resultModel
     */
    private void showArea(AreaModel.CustomAreaEditModel resultModel) {
        // The picked model arrives without this id. Copying address_id in edit mode keeps it in
        // areaEditModel, so a save after changing the area still sends address_id instead of
        // leaving it out.
        if (address != null) {
            resultModel.id = address.address_id;
        }
        // A non-empty area text is what lets the submit check on areaText pass.
        String areaString = TextUtil.formatAreaModel(resultModel);
        areaText.setText(areaString);
    }

    /**
     * 保存收货地址信息
     * 
     * @param requestParams
     */
    @Trace
    public void editAddress(RequestParams requestParams) {
        // Sends a GET with the form as query parameters, and the reply goes to
        // AddressEditSaveHandler.
        AxHttpClient.get(String.format("http://app.shop.example/mapi/retail/%s/user/address/edit",
                UserResponse.UserMoudel.getUser().auto_token), requestParams, new AddressEditSaveHandler(this));
    }

    /**
     * 保存执行后的响应
     * 
     * @param response
     */
    @UiThread
    @Trace
    void onSaveResult(BaseResponse response) {
        // Shows the message and closes only when doSuccess0 accepts the response. Otherwise the
        // form stays open with the user's input.
        if (doSuccess0(response)) {
            showToast(response.message);
            finish();
        }
    }

    /**
     * 应用物流地址（保存执行后的响应）
     * 
     * @param logisticsAddressModel
     */
    @UiThread
    @Trace
    void applyLogisticsResult(LogisticsAddressResponse logisticsAddressModel, UserAddressListResponse.UserAddress address) {
        try {
            // A null result leaves the address untouched and the screen open. The parameter
            // address shadows the field, so the ids, coordinates and postcode are written into
            // whatever object the caller passed, and that object is what event 56 carries.
            if (logisticsAddressModel.result != null) {
                address.province_id = logisticsAddressModel.result.province;
                address.city_id = logisticsAddressModel.result.city;
                address.county_id = logisticsAddressModel.result.county;
                address.lat = logisticsAddressModel.result.lat;
                address.lng = logisticsAddressModel.result.lng;
                address.postcode = logisticsAddressModel.result.postcode;
                showToast(logisticsAddressModel.message);

                Bundle bundle = new Bundle();
                bundle.putInt("whichTab", 1);
                // Tab 1 of SysMainActivity_ is opened before finishing, so the user lands there
                // and not on the previous screen.
                gotoActivity(SysMainActivity_.class, bundle);

                QGEvent.post(56, address);

                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除地址
     * 
     * @param address
     */
    @Trace
    public void deleteAddress(UserAddressListResponse.UserAddress address) {
        // address must be non-null, since address_id is read for the path. onOptionsItemSelected
        // checks this before calling runAction(2).
        AxHttpClient.get(String.format("http://app.shop.example/mapi/retail/%s/user/address/%s/delete",
                UserResponse.UserMoudel.getUser().auto_token, address.address_id),
                new LogisticsAddressDeleteHandler(this));
    }

    @Override
    @Click({R.id.areaText, R.id.submitButton, R.id.cancelButton })
    public void initClick(View view) {
        if (view.getId() == R.id.areaText) {
            // 选择省市区
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowR", true);
            gotoActivity(SysAreaActivity_.class, bundle);
        } else if (view.getId() == R.id.submitButton) {
            // Fields are checked in form order, and the first empty one shows its message and
            // stops the submit. areaText only has text after initView found all three area ids or
            // an area was picked.
            if (AxStringUtil.isEmpty(fullNameInput.getText().toString())) {
                showToast(R.string.stock_address_edit_message_fullname_input);
                return;
            }
            if (AxStringUtil.isEmpty(phoneInput.getText().toString())) {
                showToast(R.string.stock_address_edit_message_phone_input);
                return;
            }
            if (AxStringUtil.isEmpty(areaText.getText().toString())) {
                showToast(R.string.stock_address_edit_message_area_input);
                return;
            }
            if (AxStringUtil.isEmpty(detailInput.getText().toString())) {
                showToast(R.string.stock_address_edit_message_detail_input);
                return;
            }
            runAction(1);
        } else if (view.getId() == R.id.cancelButton) {
            finish();
        }
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        try {
            // Only events matching code 2 are handled, and their first argument is taken as the
            // chosen area. An argument of another type throws ClassCastException, which is caught
            // and printed, leaving areaEditModel unchanged.
            if (QGEvent.match(2)) {
                areaEditModel = (AreaModel.CustomAreaEditModel) QGEvent.get(0);
                if (areaEditModel != null) {
                    showArea(areaEditModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AfterViews
    @Trace
    @Override
    public void initView() {
        initToolBar(0);
        setSupportActionBar(mToolBar);
        try {
            if (address != null) {
                // Edit mode: the area model is rebuilt from the address's own ids and names so a
                // save without a new pick resends the same province, city and county.
                mToolBar.setTitle(R.string.stock_address_edit_btn_edit);
                areaEditModel = new AreaModel.CustomAreaEditModel();
                areaEditModel.p_name = address.province_name;
                areaEditModel.p_id = address.province_id;
                areaEditModel.c_name = address.city_name;
                areaEditModel.c_id = address.city_id;
                areaEditModel.r_name = address.county_name;
                areaEditModel.r_id = address.county_id;
                areaEditModel.id = address.address_id;

                fullNameInput.setText(address.full_name);
                phoneInput.setText(address.phone);

                // Only the county name is shown, and only when the province, city and county ids
                // are all present. Otherwise areaText stays empty and the user must pick an area
                // before submitting.
                if (!AxStringUtil.isEmpty(areaEditModel.p_id) && !AxStringUtil.isEmpty(areaEditModel.c_id)
                        && !AxStringUtil.isEmpty(areaEditModel.r_id)) {
                    areaText.setText(address.county_name);
                }

                detailInput.setText(address.detail);

                // Any value other than "1", including null, leaves the box unchecked.
                if ("1".equals(address.is_default)) {
                    defaultCheckBox.setChecked(true);
                } else {
                    defaultCheckBox.setChecked(false);
                }
            } else {
                mToolBar.setTitle(R.string.stock_address_edit_btn_add);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (address != null) {
            // The delete item is added only for an address with a non-empty address_id and is
            // always shown in the action bar. A new address has no delete action.
            if (!AxStringUtil.isEmpty(address.address_id)) {
                menu.add(Menu.NONE, R.id.edittext_action_clear, 0, "删除").setIcon(R.drawable.ic_action_delete)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edittext_action_clear) {
            if (address != null) {
                // The super call still runs for every item, so base handling of other items is
                // kept.
                runAction(2);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
