/*
 * Shows the optional store text fields from the shared SettingRetailEditModel temporary info and
 * opens one generic key/value editor for whichever row is tapped. fillViews reloads that info on
 * mount and on any event matching 35, caching its retail detail for the click handler. This
 * fragment only reads the shared info and never writes it back.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragment;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.SettingRetailEditModel;

import com.gartevia.retail.entity.response.RetailDetailResponse$RetailDetail;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

/**
 * 门店信息
 * */
@EFragment(R.layout.fragment_setting_retail_detail_more_info)
public class SettingRetailDetailMainActivity$SettingRetailDetailFragmentMoreInfo extends BaseFragment
{
	@ViewById(R.id.shop_intro)
	TextView introView;

	@ViewById(R.id.shop_speech)
	TextView speechView;

	@ViewById(R.id.shop_owner)
	TextView ownerView;

	@ViewById(R.id.shop_zip)
	TextView zipView;

	@ViewById(R.id.shop_phone)
	TextView phoneView;

	@ViewById(R.id.shop_hours)
	TextView hoursView;

	@ViewById(R.id.shop_area)
	TextView areaView;

	@ViewById(R.id.shop_age)
	TextView ageView;

	@ViewById(R.id.shop_delivery)
	TextView deliveryView;

	private SettingRetailEditModel.SettingRetailInfo settingInfo;
	/**
	 * Set by fillViews and read by onInfoClick, so taps assume a non-null detail has already been
	 * loaded.
	 */
	private RetailDetailResponse$RetailDetail detail;

	@AfterViews
	@Trace
	public void initViews()
	{
		// A failure while filling shows an error toast and leaves the screen.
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
		// A null holder aborts with a toast and back navigation; a null detail leaves every field
		// as laid out.
		if (settingInfo == null)
		{
			showToast(R.string.data_exception_error);
			onBackPressed();
			return;
		}
		detail = settingInfo.retailDetail;
		if (detail != null)
		{
			introView.setText(detail.detail);
			speechView.setText(detail.speach);
			ownerView.setText(detail.owner_name);
			zipView.setText(detail.zip_code);
			phoneView.setText(detail.telephone);
			hoursView.setText(detail.hours);
			areaView.setText(detail.business_area);
			ageView.setText(detail.business_age);
			deliveryView.setText(detail.delivery_instruction);
		}
	}

	@Click({ R.id.layout_retail_desc, R.id.layout_retail_speech, R.id.layout_retail_owner, R.id.layout_retail_zipcode, R.id.layout_retail_mobile, R.id.layout_retail_hours, R.id.layout_retail_area, R.id.layout_retail_age,
			R.id.layout_retail_delivery, })
	@Trace
	public void onInfoClick(View view)
	{
		Bundle bundle = new Bundle();
		String key = "";
		String value = "";
		// Each case picks a display label for the editor and the current value of the matching
		// detail field, e.g. the zip code row sends its label with zip_code.
		switch (view.getId())
		{
		case R.id.layout_retail_desc:
			key = "商户介绍";
			value = detail.detail;
			break;
		case R.id.layout_retail_speech:
			key = "店长致辞";
			value = detail.speach;
			break;
		case R.id.layout_retail_owner:
			key = "店主姓名";
			value = detail.owner_name;
			break;
		case R.id.layout_retail_zipcode:
			key = "邮编";
			value = detail.zip_code;
			break;
		case R.id.layout_retail_mobile:
			key = "固定电话";
			value = detail.telephone;
			break;
		case R.id.layout_retail_hours:
			key = "营业时间";
			value = detail.hours;
			break;
		case R.id.layout_retail_area:
			key = "营业面积";
			value = detail.business_area;
			break;
		case R.id.layout_retail_age:
			key = "开店年限";
			value = detail.business_age;
			break;
		case R.id.layout_retail_delivery:
			key = "店铺配送说明";
			value = detail.delivery_instruction;
			break;
		// An id outside the listed cases falls through with both strings empty, and the editor is
		// still opened.
		default:
			break;
		}
		// Every row shares SettingRetailDetailEditInfoActivity_, which receives the label as mKey
		// and the current text as mValue.
		bundle.putString("mKey", key);
		bundle.putString("mValue", value);
		gotoActivity(SettingRetailDetailEditInfoActivity_.class, bundle);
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
		}
		catch (Exception e)
		{
			// Errors while refreshing are only logged.
			e.printStackTrace();
		}
	}
}
