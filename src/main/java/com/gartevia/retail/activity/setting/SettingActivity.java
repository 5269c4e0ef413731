/*
 * Shows a retail store's settings screen. It fetches the store detail over HTTP, fills in the
 * title, delivery icon, shop picture and province, city and region names, and opens related
 * screens or a logout dialog. handleStep is the one dispatcher: step 1 reloads, step 2 uploads the
 * cropped shop picture on a background thread, and step 3 posts edited fields. The edit model in
 * retailInfo is shared through the SettingRetailEditModel holders, and onResume reads the
 * temporary holder back and submits it when it is marked changed. A picture change runs request 1
 * (pick), then the crop, then request 2, the upload and a reload.
 */
package com.gartevia.retail.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.http.rest.RestClient;
import cn.salesuite.saf.http.rest.UrlBuilder;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.app.image.AxImageLoader;
import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.utils.AxFileUtil;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysAboutActivity_;
import com.gartevia.retail.activity.sys.SysQualificationMainActivity_;
import com.gartevia.retail.app.base.BasePhotoActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.AreaModel;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.Provience_City_CountryResponse;
import com.gartevia.retail.entity.response.Provience_City_CountryResponse$Region;
import com.gartevia.retail.entity.response.Provience_City_CountryResponse$City;
import com.gartevia.retail.entity.response.Provience_City_CountryResponse$Province;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse$RetailDetail;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Swipe-to-refresh on refreshLayout calls onRefresh, which reloads the same way as the first load.
 */
@EActivity(R.layout.activity_setting)
@OptionsMenu(R.menu.logout)
public class SettingActivity extends BasePhotoActivity implements
		MySwipeRefreshLayout.OnRefreshListener {
	/**
	 * Edit model for the loaded store: it holds the fetched detail, the resolved area model and
	 * the hasChanged flag. Each load replaces it with a new object, and onResume replaces it with
	 * the temporary holder's object. fillRetailInfo writes its area model onto this field rather
	 * than onto its argument.
	 */
	private SettingRetailEditModel.SettingRetailInfo retailInfo;
	@ViewById
	RelativeLayout contentLayout;
	@ViewById
	MySwipeRefreshLayout refreshLayout;
	@ViewById
	ImageView shopImage;
	@ViewById
	TextView titleText;
	@ViewById
	ImageView deliveryIcon;
	
	@ViewById
	RelativeLayout retailDetailLayout;
	@ViewById
	RelativeLayout qualificationLayout;
	@ViewById
	RelativeLayout securityLayout;
	@ViewById
	RelativeLayout aboutLayout;
	
	@ViewById
	TextView provinceText;
	@ViewById
	TextView cityText;
	@ViewById
	TextView regionText;
	
	/**
	 * True puts titles on the toolbar; false hides the title layout and uses titleText instead. It
	 * is filled from the intent extra under the key isShowTitle, and without that key it stays
	 * false.
	 */
	@Extra
	Boolean showTitle = false;

	@Override
	@Click({ R.id.logout,  R.id.retailDetailLayout, R.id.shopImage,R.id.qualificationLayout,R.id.securityLayout,R.id.aboutLayout })
	@Trace
	public void initClick(View v) {
		// Each clickable entry maps to one action. The picture tap passes imageChooseItem the two
		// source labels in this order, the other entries open their screens, and an id not listed
		// does nothing.
		switch (v.getId()) {
		case R.id.shopImage:
			imageChooseItem(new String[] { "相册", "拍照" });
			break;
		case R.id.logout:
			showLogoutDialog();
			break;
		case R.id.securityLayout:
			gotoActivity(SettingSecurityActivity_.class);
			break;
		case R.id.qualificationLayout:
			gotoActivity(SysQualificationMainActivity_.class);
			break;
		case R.id.retailDetailLayout:
			gotoActivity(SettingRetailDetailMainActivity_.class);
			break;
		case R.id.aboutLayout:
			gotoActivity(SysAboutActivity_.class);
			break;
		}
	}

	private void showLogoutDialog() {
		// The dialog has an empty title, and LogoutDialogCallback is built with this activity.
		DialogHelper
				.buildMessageDialog(
						mContext,
						"",
						"退出当前帐号，您将无法收到订单及买家消息。" + "\n确定退出当前帐号吗？",
						new LogoutDialogCallback(this)).show();
	}

	@Override
	@AfterViews
	@Trace
	public void initView() {
		// Both modes must be set up before data arrives, since fillRetailInfo and onSettingSaved
		// use the same flag to choose between mToolBar and titleText.
		if (showTitle) {
			initToolBar(0, 0, true, true);
			// The toolbar title stays empty until the store title is loaded.
			mToolBar.setTitle("");
			setSupportActionBar(mToolBar);
		} else {
			findViewById(R.id.titleLayout).setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);

		}

		// Pulling down calls onRefresh; all four spinner colours use the same resource.
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.common_blue_bg,
				R.color.common_blue_bg, R.color.common_blue_bg,
				R.color.common_blue_bg);
	}

	@Override
	@AfterViews
	@Trace
	public void initData() {
		try {
			// This is the startup load; any exception is printed and the layout keeps its defaults
			// until a refresh.
			handleStep(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Marks the layout as refreshing, then reloads through step 1 like the first load.
		refreshLayout.setRefreshing(true);
		handleStep(1);
	}

	// 1: reload the retail detail, 2: upload the cropped picture, 3: submit the edited info
	private void handleStep(int step) {
		try {
			// Clearing cropFilePath makes the next fillRetailInfo show the server img_url instead
			// of the local cropped file, so after an upload the shop picture comes from the
			// server.
			if (step == 1) {
				cropFilePath = "";
				loadRetailDetail();
			} else if (step == 2) {
				// The upload runs on a background thread, so uploadPictures returns at once and
				// the progress dialog opens after the request has started; onSubmitResult closes
				// it.
				Map<String, String> params = new HashMap<String, String>();
				params.put("pictureName", cropFileName);
				uploadPictures(params);
				showDialog("更新中");
			} else if (step == 3) {
				// Step 3 sends the fields of the loaded detail plus the area ids. It needs
				// retailInfo with both retailDetail and customAreaEditModel set; if either is
				// null, the dereference throws, the catch prints it and nothing is posted.
				RequestParams params = new RequestParams();

				AreaModel.CustomAreaEditModel customAreaEditModel = retailInfo.customAreaEditModel;

				RetailDetailResponse$RetailDetail retailDetail = retailInfo.retailDetail;

				params.put("title", retailDetail.title);
				params.put("detail", retailDetail.detail);
				params.put("speach", retailDetail.speach);
				params.put("real_title", retailDetail.real_title);

				params.put("tid", retailDetail.tid);
				params.put("owner_name", retailDetail.owner_name);

				params.put("zip_code", retailDetail.zip_code);

				params.put("telephone", retailDetail.telephone);
				params.put("mobile", retailDetail.mobile);

				params.put("hours", retailDetail.hours);
				params.put("business_area", retailDetail.business_area);
				params.put("business_age", retailDetail.business_age);
				params.put("can_use_quan", retailDetail.can_use_quan);
				params.put("delivery_instruction",
						retailDetail.delivery_instruction);
				params.put("night_delivery", retailDetail.night_delivery);
				// Area ids come from the resolved area model, not from retailDetail.address, so a
				// level that fillRetailInfo could not match is sent with whatever value that model
				// holds.
				params.put("province", customAreaEditModel.p_id);
				params.put("city", customAreaEditModel.c_id);
				params.put("county", customAreaEditModel.r_id);
				params.put("detail_adress", retailDetail.address.detail);
				params.put("is_send",retailDetail.is_send);

				submitRetailInfo(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取零售商信息
	@UiThread
	@Trace
	public void onRetailDetailLoaded(RetailDetailResponse result) {
		try {

			// The raw response is stored globally before the edit model is built.
			RetailDetailResponse.setRetailDetailResponse(result);

			// A fresh edit model replaces the one onResume may have taken from the temporary
			// holder.
			retailInfo = new SettingRetailEditModel.SettingRetailInfo();
			RetailDetailResponse$RetailDetail retailDetail = result.result;
			retailInfo.retailDetail = retailDetail;

			// Event code 5 is posted here and again after a save.
			QGEvent.post(5);

			// This must run after retailInfo is assigned above, because fillRetailInfo stores the
			// area model on the retailInfo field.
			fillRetailInfo(retailInfo);

			// Both holders get the filled model, and onResume later reads the temporary one back.
			SettingRetailEditModel.setSettingRetailInfo(retailInfo);

			SettingRetailEditModel.setSettingRetailInfo_TMP(retailInfo);

			setEditable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@UiThread
	@Trace
	public void onSettingSaved(BaseResponse result) {
		try {
			// Clearing hasChanged first stops the next onResume from posting the same edits again,
			// so it only refills the view.
			retailInfo.hasChanged = false;

			SettingRetailEditModel.setSettingRetailInfo(retailInfo);

			SettingRetailEditModel.setSettingRetailInfo_TMP(retailInfo);

			QGEvent.post(5);

			RetailDetailResponse$RetailDetail retailDetail = retailInfo.retailDetail;
			// Uses the same title and delivery-icon choice as fillRetailInfo.
			if (showTitle) {
				mToolBar.setTitle(retailDetail.title);
			} else {
				titleText.setText(retailDetail.title);
			}

			if (retailDetail.is_send == 0) {
				deliveryIcon.setVisibility(View.GONE);
			} else {
				deliveryIcon.setVisibility(View.VISIBLE);
			}

			  // The names come from the area model the user edited, not from a new lookup in the
			  // region table.
			  provinceText.setText(retailInfo.customAreaEditModel.p_name);
			  cityText.setText(retailInfo.customAreaEditModel.c_name);
			  regionText.setText(retailInfo.customAreaEditModel.r_name);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OptionsItem(R.id.action_logout)
	@Trace
	@Override
	public void initMenuItem(MenuItem menuItem) {
		// The super call runs first, and the logout dialog opens only for action_logout.
		super.initMenuItem(menuItem);
		if (R.id.action_logout == menuItem.getItemId()) {
			showLogoutDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is null before any load, and then nothing is shown or sent. A model with hasChanged
		// set goes out through step 3; otherwise the view is refilled from it.
		retailInfo = SettingRetailEditModel.getSettingRetailInfo_TMP();
		if (retailInfo != null) {
			if (retailInfo.hasChanged) {
				handleStep(3);
			} else {
				fillRetailInfo(retailInfo);
			}
		}
	}

	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			// Event code 54 closes this screen.
			if (QGEvent.match(54)) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void fillRetailInfo(
			SettingRetailEditModel.SettingRetailInfo info) {
		try {
			RetailDetailResponse$RetailDetail retailDetail = info.retailDetail;
			if (showTitle) {
				mToolBar.setTitle(retailDetail.title);
			} else {
				titleText.setText(retailDetail.title);
			}

			// An is_send of 0 hides the delivery icon, and any other value shows it.
			if (retailDetail.is_send == 0) {
				deliveryIcon.setVisibility(View.GONE);
			} else {
				deliveryIcon.setVisibility(View.VISIBLE);
			}

			if (AxStringUtil.isEmpty(cropFilePath)) {
				AxImageLoader.getInstance(mContext).displayImage(
						retailDetail.img_url, shopImage);
			} else {
				mApp.getAxImageLoader()
						.displayImage("file://" + cropFilePath, shopImage);
			}

			// The region table is read from a named resource and parsed again on every fill.
			String provinceJason = AxFileUtil.getStringForName(mContext,
					"provience_city_country");

			Provience_City_CountryResponse provience_City_CountryResponse = AxBaseResult.JSONRest
					.parseAs(Provience_City_CountryResponse.class,
							provinceJason);

			Provience_City_CountryResponse$Province province_ = null;
			// An address province of "0", or a table that failed to parse, skips the whole lookup,
			// and the area model is then neither created nor changed. Example: province "11" with
			// city "0" sets only provinceText and leaves an area model with p_id and p_name but no
			// city or region.
			if (!retailDetail.address.province.equals("0")
					&& provience_City_CountryResponse != null) {
				for (Iterator iterator = provience_City_CountryResponse.result.province_array
						.iterator(); iterator.hasNext();) {
					Provience_City_CountryResponse$Province province = (Provience_City_CountryResponse$Province) iterator
							.next();

					if (retailDetail.address.province
							.equals(province.province_id)) {
						province_ = province;
						provinceText.setText(province_.province_name);
						break;
					}
				}

				// The city is searched only inside the matched province, and the region only
				// inside the matched city. An id of "0", or no match one level up, skips that level.
				Provience_City_CountryResponse$City city_ = null;
				if (!retailDetail.address.city.equals("0") && province_ != null) {
					for (Iterator iterator = province_.city_array.iterator(); iterator
							.hasNext();) {
						Provience_City_CountryResponse$City city = (Provience_City_CountryResponse$City) iterator
								.next();

						if (retailDetail.address.city.equals(city.city_id)) {
							city_ = city;
							cityText.setText(city_.city_name);
							break;
						}
					}
				}

				Provience_City_CountryResponse$Region region_ = null;
				if (!retailDetail.address.county.equals("0") && city_ != null) {
					for (Iterator iterator = city_.region.iterator(); iterator
							.hasNext();) {
						Provience_City_CountryResponse$Region region = (Provience_City_CountryResponse$Region) iterator
								.next();

						if (retailDetail.address.county
								.equals(region.region_id)) {
							region_ = region;
							regionText.setText(region_.region_name);
							break;
						}
					}
				}

				// A new area model is built on each fill. Levels with no match keep the model's
				// defaults, and their text views keep whatever text they already had.
				retailInfo.customAreaEditModel = new AreaModel.CustomAreaEditModel();
				if (province_ != null) {
					retailInfo.customAreaEditModel.p_id = province_.province_id;
					retailInfo.customAreaEditModel.p_name = province_.province_name;
				}

				if (city_ != null) {
					retailInfo.customAreaEditModel.c_id = city_.city_id;
					retailInfo.customAreaEditModel.c_name = city_.city_name;
				}

				if (region_ != null) {
					retailInfo.customAreaEditModel.r_id = region_.region_id;
					retailInfo.customAreaEditModel.r_name = region_.region_name;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enables the picture tap and sets three entries clickable; aboutLayout is left as it is.
	 */
	void setEditable(boolean editable) {
		shopImage.setEnabled(editable);
		retailDetailLayout.setClickable(editable);
		securityLayout.setClickable(editable);
		qualificationLayout.setClickable(editable);
	}

	@OnActivityResult(1)
	public void onPictureChosen(int resultCode, Intent imagePath) {
		// Request 1 is the picture choice. On success the image at origUri is cropped into
		// cropUri, and any other result is ignored.
		if (resultCode == RESULT_OK) {
			startActionCrop(origUri, cropUri);
		}
	}

	@OnActivityResult(2)
	public void onCropFinished(int resultCode, Intent imagePath) {
		// Request 2 is the finished crop, and only RESULT_OK starts the upload.
		if (resultCode == RESULT_OK) {
			handleStep(2);
		}
	}

	/**
	 * Runs on a background thread. The user token goes in the path, pictureName becomes a URL
	 * parameter, and the file is sent as the multipart part "pictures". An empty or unparsable
	 * body reaches onSubmitResult as null, which closes the dialog.
	 */
	@Trace
	@Background
	public void uploadPictures(Map<String, String> params) {
		// The current user's auto_token is placed in the path.
		String url = String
				.format("https://app.shop.example/mapi/shop/%s/retail_detail_image_edit",
						UserResponse.UserMoudel.getUser().auto_token);

		UrlBuilder urlBuilder = new UrlBuilder(url);
		// Each map entry becomes a URL parameter; the only one passed here is pictureName.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			urlBuilder.parameter(entry.getKey(), entry.getValue());
		}

		RestClient restClient = RestClient.post(urlBuilder.buildUrl());

		// The multipart body is read from the file named cropFileName.
		restClient.part("pictures",
				AxFileUtil.getFileNameInputStream(cropFileName));

		// The response stays null when the body is empty or when reading or parsing throws.
		BaseResponse response = null;
		try {
			String body = restClient.body();

			if (!AxStringUtil.isEmpty(body)) {
				response = AxBaseResult.JSONRest.parseAs(
						BaseResponse.class, body);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		onSubmitResult(response);
	}

	@Trace
	public void loadRetailDetail() {
		// Sends a GET with the token in the path; the reply goes to a
		// SettingRefreshResponseHandler built with this activity.
		String url = String.format("https://app.shop.example/mapi/shop/%s/get_retail_detail_for_list",
				UserResponse.UserMoudel.getUser().auto_token);
				
		AxHttpClient.get(url,
				new SettingRefreshResponseHandler(this));
	}

	@Trace
	public void submitRetailInfo(RequestParams params) {
		// Sends a POST of the form params; the reply goes to a SettingUpdateResponseHandler built
		// with this activity.
		String url = String.format("https://app.shop.example/mapi/shop/%s/retail_detail_for_online_edit",
				UserResponse.UserMoudel.getUser().auto_token);
		
		AxHttpClient.post(
				url,
				params,
				new SettingUpdateResponseHandler(this));
	}

	@UiThread
	@Trace
	public void onSubmitResult(BaseResponse result) {
		try {
			// Only a result that doSuccess1 accepts shows its message and reloads through step 1,
			// which also drops the local crop path so the server picture is shown.
			if (doSuccess1(result)) {
				showToast(result.message);
				handleStep(1);
			}
			// The dialog closes whether or not the upload succeeded.
			dismissDialog();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
