/*
 * Shows the required store fields from the shared SettingRetailEditModel temporary info, opens an
 * editor or picker for each tapped row, and writes the send toggle and a chosen area back into
 * that info. fillViews reloads the temporary info each time it runs: on mount, on an event
 * matching 35, and after an area event matching 2 has been stored. The same info object goes back
 * through setSettingRetailInfo_TMP when an area arrives and in onPause, so later readers of the
 * holder see this fragment's edits.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysAreaActivity_;
import com.gartevia.retail.app.base.BaseFragment;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.model.SettingRetailEditModel;

import com.gartevia.retail.entity.response.RetailDetailResponse$RetailDetail;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

import com.gartevia.retail.util.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 门店必填信息
 * */
@EFragment(R.layout.fragment_setting_retail_detail_base_info)
public class SettingRetailDetailMainActivity$SettingRetailDetailFragmentBaseInfo extends BaseFragment
{
	@ViewById(R.id.title)
	TextView titleView;

	@ViewById(R.id.type)
	TextView typeView;

	@ViewById(R.id.phone)
	TextView phoneView;

	@ViewById(R.id.area)
	TextView areaView;

	@ViewById(R.id.address)
	TextView addressView;

	@ViewById(R.id.location)
	TextView locationView;

	@SuppressWarnings("unused")
	@ViewById(R.id.layout_location)
	RelativeLayout locationLayout;

	@ViewById(R.id.send_toggle)
	ToggleButton sendToggle;

	/**
	 * Type list loaded by fillViews when a detail is present; while it is null the type picker
	 * does nothing.
	 */
	private List<RetailInfoTypeUnitResponse.RetailType> retailTypes;

	int index = 0;

	SettingRetailEditModel.SettingRetailInfo settingInfo;

	@AfterViews
	@Trace
	public void initViews()
	{
		// Any exception while filling, such as a non-numeric tid reaching Integer.valueOf, becomes
		// an error toast and the screen is left.
		try
		{
			fillViews();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showToast(R.string.data_exception_error);
			onBackPressed();
		}
	}

	private void fillViews()
	{
		settingInfo = SettingRetailEditModel.getSettingRetailInfo_TMP();
		if (settingInfo == null)
		{
			showToast(R.string.data_exception_error);
			onBackPressed();
			return;
		}
		RetailDetailResponse$RetailDetail retailDetail = settingInfo.retailDetail;
		if (retailDetail != null)
		{
			titleView.setText(retailDetail.title);
			retailTypes = RetailInfoTypeUnitResponse.getRetailTypeList();
			// A tid of zero or below shows the no-type label; otherwise the labelled break leaves
			// the block at the first list entry whose tid string equals the detail's, and with no
			// match the type text stays as it was.
			whichbreak: if (Integer.valueOf(retailDetail.tid) <= 0)
			{
				typeView.setText(R.string.title_retail_no_type);
			}
			else if (retailTypes != null)
			{
				for (RetailInfoTypeUnitResponse.RetailType retailType : retailTypes)
				{
					if (retailDetail.tid.equals(retailType.tid))
					{
						typeView.setText(retailType.name);
						break whichbreak;
					}
				}
			}
			// Only an 11-character mobile is masked and shown; any other length leaves the phone
			// text unchanged.
			if (retailDetail.mobile != null && retailDetail.mobile.length() == 11)
			{
				phoneView.setText(SettingRetailEditModel.hidePhoneNumber(retailDetail.mobile));
			}
			addressView.setText(retailDetail.address.detail);
			// Only a lat of exactly "0" shows the not-located label; every other case, a missing
			// geo object included, shows the located label.
			if (retailDetail.baidugeo != null && retailDetail.baidugeo.lat.equals("0"))
			{
				locationView.setText("未定位");
			}
			else
			{
				locationView.setText("已定位");
			}
			AreaModel.CustomAreaEditModel customAreaEditModel = settingInfo.customAreaEditModel;
			if (customAreaEditModel != null)
			{
				// Joins p_name, c_name and r_name with single spaces, e.g. "A", "B" and "C" give
				// "A B C".
				areaView.setText(customAreaEditModel.p_name + " " + customAreaEditModel.c_name + " " + customAreaEditModel.r_name);
			}
			// The checked-change handler is already wired here, so a setChecked that flips the
			// toggle also runs onSendCheckedChanged and sets hasChanged.
			if (retailDetail.is_send == 1)
			{
				sendToggle.setChecked(true);
			}
			else
			{
				sendToggle.setChecked(false);
			}
		}
	}

	@Click({ R.id.layout_retail_title, R.id.simpleDraweeView_avatar, R.id.layout_retail_phone, R.id.layout_retail_area, R.id.layout_retail_address, R.id.layout_location })
	@Trace
	public void onInfoClick(View view)
	{
		Bundle bundle = new Bundle();
		switch (view.getId())
		{
		case R.id.layout_retail_title:
			bundle.putString("mKey", "门店名称");
			bundle.putString("mValue", settingInfo.retailDetail.title);
			gotoActivity(SettingRetailDetailEditInfoActivity_.class, bundle);
			break;
		// The avatar view opens the type picker; tids and names fill parallel arrays, so dialog
		// position i maps to typeTids[i], and entry 0 is preselected.
		case R.id.simpleDraweeView_avatar:
			if (retailTypes == null)
			{
				break;
			}
			int unitCount = retailTypes.size();
			final String[] typeTids = new String[unitCount];
			final String[] typeNames = new String[unitCount];
			int i = 0;
			for (RetailInfoTypeUnitResponse.RetailType type : retailTypes)
			{
				typeTids[i] = type.tid;
				typeNames[i] = type.name;
				i++;
			}
			DialogHelper.buildSingleChoiceDialog(mContext, "选择分类", typeNames, 0, new SingleChoiceTidCallback(this, typeTids, typeNames)).show();
			break;
		case R.id.layout_retail_phone:
			bundle.putString("mValue", settingInfo.retailDetail.mobile);
			gotoActivity(SettingRetailDetailEditMoblieActivity_.class, bundle);
			break;
		case R.id.layout_retail_area:
			bundle.putBoolean("isShowR", true);
			gotoActivity(SysAreaActivity_.class, bundle);
			break;
		case R.id.layout_retail_address:
			bundle.putString("mKey", "详细地址");
			bundle.putString("mValue", settingInfo.retailDetail.address.detail);
			gotoActivity(SettingRetailDetailEditInfoActivity_.class, bundle);
			break;
		case R.id.layout_location:
			gotoActivity(SettingGPSActivity_.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Maps the toggle to is_send 1 or 0 and marks the info changed; the holder gets it back only
	 * in onPause or on the next area event.
	 */
	@CheckedChange({ R.id.send_toggle })
	@Trace
	public void onSendCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			settingInfo.retailDetail.is_send = 1;
		}
		else
		{
			settingInfo.retailDetail.is_send = 0;
		}
		settingInfo.hasChanged = true;
	}

	@Trace
	@Subscribe
	public void initEvent(QGEvent event)
	{
		try
		{
			if (QGEvent.match(35))
			{
				fillViews();
			}
			else if (QGEvent.match(2))
			{
				// The area event's first payload is cast to the area model; a null payload is
				// ignored, otherwise it is stored, pushed back to the shared holder and the views
				// are refilled.
				AreaModel.CustomAreaEditModel customAreaEditModel = (AreaModel.CustomAreaEditModel) QGEvent.get(0);
				if (customAreaEditModel != null)
				{
					settingInfo.hasChanged = true;
					settingInfo.customAreaEditModel = customAreaEditModel;
					SettingRetailEditModel.setSettingRetailInfo_TMP(settingInfo);
					fillViews();
				}
			}
		}
		catch (Exception e)
		{
			// Errors here are only logged, unlike initViews, so the screen stays open.
			e.printStackTrace();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Saves the working copy so toggle and area edits are in the shared holder while the
		// fragment is paused.
		SettingRetailEditModel.setSettingRetailInfo_TMP(settingInfo);
	}

}
