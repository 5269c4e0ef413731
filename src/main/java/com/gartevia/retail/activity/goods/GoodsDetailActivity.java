package com.gartevia.retail.activity.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.salesuite.saf.http.rest.RestClient;
import cn.salesuite.saf.http.rest.UrlBuilder;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.utils.AxFileUtil;
import com.framework.sdk.utils.AxStringUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BasePhotoActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.GoodModel;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType_Lv2;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsUnit;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.BitmapUtil;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.TextUtil;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.WheelView;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterTextChange;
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
 * Use this to update or delete an existing goods item
 * 
 */
@SuppressLint("NewApi")
@EActivity(R.layout.activity_goods_detail)
@OptionsMenu(R.menu.menu_goods_detail)
public class GoodsDetailActivity extends BasePhotoActivity {

	@Extra
	GoodModel.Goods goods;

	@ViewById
	Button scanButton;

	@ViewById
	FrameLayout imageContainer;

	@ViewById
	ImageView goodsImage;

	@ViewById
	EditText detailEdit;

	@ViewById
	EditText nameEdit;

	@ViewById
	TextView barCodeText;

	@ViewById
	EditText priceEdit;

	@ViewById
	TextView categoryText;

	@ViewById
	TextView unitText;

	@ViewById
	ToggleButton discountToggle;

	private static int imageSource = -1;

	boolean discounted = true;

	boolean imageLoading = false;

	Bitmap bitmap;

	List<RetailInfoTypeUnitResponse.GoodsUnit> units;

	List<RetailInfoTypeUnitResponse.GoodsType> goodsTypes;

	String[] unitNames;

	String[] typeNames;
	String[] subTypeNames;

	int typeIndex = 0;
	int subTypeIndex = 0;
	int unitIndex = 0;

	@Override
	@Click({ R.id.tv_code_content, R.id.img_code, R.id.btn_scan_code, R.id.img_camera, R.id.rel_type,
			R.id.rel_danwei, R.id.btn_save })
	@Trace()
	public void initClick(View v) {
		switch (v.getId()) {

		case R.id.img_code:
		case R.id.tv_code_content:
		case R.id.btn_scan_code:
			startActivityForResult(new Intent(mContext,
					GoodsCaptureActivity_.class), 530);
			break;
		case R.id.img_camera:
			// 用户点击图片
			if (imageLoading) {
				showToast("图片正在加载中");
				break;
			}
			imageChooseItem(new String[] { "相册", "拍照" });
			break;
		case R.id.rel_type:
			showTypePicker();
			break;
		case R.id.rel_danwei:
			showUnitPicker();
			break;
		case R.id.btn_save:
			validateAndSubmit();
			break;
		default:
			break;

		}
	}

	@Override
	@AfterViews
	@Trace()
	public void initView() {
		initToolBar(0, 0, true, true);
		mToolBar.setTitle("商品详情");
		setSupportActionBar(mToolBar);

		try {
			if (goods != null && goods.danwei != null
					&& goods.goods_categories != null) {

				boolean result = TextUtil.setBankCardText(barCodeText,
						goods.bar_code);
				if (result) {
					toggleBarCodeVisibility(false);
				} else {
					toggleBarCodeVisibility(true);
				}

				String imageUrl = null;
				if (!AxStringUtil.isEmpty(goods.picture_big)) {
					imageUrl = goods.picture_big;
				} else if (!AxStringUtil.isEmpty(goods.picture)) {
					imageUrl = goods.picture;
				}
				if (imageUrl != null) {
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.loading_goods)
							.showImageForEmptyUri(R.drawable.commodity_default)
							.showImageOnFail(R.drawable.commodity_default)
							.cacheInMemory(true).cacheOnDisc(true)
							.considerExifParams(true).build();
					mApp.getAxImageLoader().displayImage(imageUrl, goodsImage,
							options, new GoodsDetailImageListener(this));
				} else {
					imageContainer.setBackgroundColor(getResources().getColor(
							R.color.bgColor));
				}

				nameEdit.setText(goods.name);
				TextUtil.setDecimalText(mContext, priceEdit, goods.price);

				unitText.setText(goods.danwei.name);
				detailEdit.setText(goods.body);

				if (goods.shifouyouhuo.equals("0")) {
					discounted = true;
				} else {
					discounted = false;
				}
				discountToggle.setChecked(discounted);

			}

			discountToggle
					.setOnCheckedChangeListener(new DetailActivityCheckListener(
							this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@AfterViews
	@Trace()
	public void initData() {
		try {
			RetailInfoTypeUnitResponse typeUnitResponse = RetailInfoTypeUnitResponse
					.getRetailInfoTypeUnitResponse();
			if (typeUnitResponse.result != null) {

				units = typeUnitResponse.result.goods_danwei;
				goodsTypes = typeUnitResponse.result.goods_multi_type;
				updateCategoryText();
				updateUnitText();
			} else {
				handleAction(Action.FETCH_TYPES_UNITS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String findGoodsTypeName(String typeId) {
		typeIndex = 0;
		for (GoodsType type : goodsTypes) {
			subTypeIndex = 0;
			for (GoodsType_Lv2 subType : type.list) {
				if (typeId.equals(subType.tid)) {
					goods.goods_categories.name = subType.name;

					return type.name;
				}

				subTypeIndex++;
			}

			typeIndex++;
		}
		typeIndex = 0;
		subTypeIndex = 0;
		return null;
	}

	@Trace()
	public void fetchGoodsTypes() {
		AxHttpClient
				.get(String
						.format("http://app.retail.example/mapi/shop/get_goods_type_danwei"),
						new UnitTypeResponseHandler(this));
	}

	@Trace()
	public void queryBarCode(RequestParams params) {
		AxHttpClient
				.get(String
						.format("http://app.retail.example/mapi/shop/san_config_query"),
						params, new CodeBarLookupHandler(this));
	}

	@Trace()
	public void deleteGoods(RequestParams params) {
		AxHttpClient
				.get(String
						.format("https://app.retail.example/retailstore/shop/%s/merchant/goods/delete",
								UserResponse.UserMoudel.getUser().auto_token),
						params, new SaveGoodsResponseHandler(this));
	}

	private class Action {
		public static final int BAR_CODE_QUERY = 1;
		public static final int FETCH_TYPES_UNITS = 2;
		public static final int GOODS_DELETE = 3;
		public static final int GOODS_CREATE = 4;
	}

	void handleAction(int action) {
		try {

			// 调用接口逻辑
			RequestParams params = new RequestParams();

			if (action == Action.BAR_CODE_QUERY) {// 根据商品条形码获取商品信息（条形码、商品名称、商品定价、商品类目、商品单位、商品图片）

				params.put("s_code", goods.bar_code);
				queryBarCode(params);

			} else if (action == Action.GOODS_CREATE) {// 更新商品信息

				InputStream inputStream = null;

				if (imageSource == 1 && cropFilePath != null) {// 用户通过相机从相册拍照截取图片
					inputStream = AxFileUtil.getFileNameInputStream(cropFileName);

				} else if (imageSource == 2 && this.bitmap != null) {// 用户从条形码获取商品图片
					inputStream = BitmapUtil.toInputStream(this.bitmap);
				} else if (this.bitmap == null) {
					// 网络图片inputstream
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.loading_goods)
							.showImageForEmptyUri(R.drawable.commodity_default)
							.showImageOnFail(R.drawable.commodity_default)
							.cacheInMemory(true).cacheOnDisk(true)
							.considerExifParams(true).build();
					if (AxStringUtil.isEmpty(goods.picture_big)) {
						inputStream = BitmapUtil
								.toInputStream(mApp.getAxImageLoader()
										.loadImageSync(goods.picture, options));
					} else {
						inputStream = BitmapUtil
								.toInputStream(mApp.getAxImageLoader()
										.loadImageSync(goods.picture_big,
												options));
					}
				} else {
					inputStream = BitmapUtil.toInputStream(this.bitmap);
				}

				// 通过UI填充商品相关信息

				Map<String, String> dataMap = new HashMap<String, String>();
				if (goods != null && goods.goods_categories != null
						&& goods.danwei != null) {
					goods.name = getViewString(nameEdit);
					dataMap.put("goods_name", goods.name);
					dataMap.put("goods_price", String.valueOf(goods.price
							.doubleValue()));
					dataMap.put("goods_type",
							goods.goods_categories.tid.toString());
					dataMap.put("goods_danwei", goods.danwei.tid.toString());
					if (discounted) {
						dataMap.put("shifouyouhuo_value", "0");
					} else {
						dataMap.put("shifouyouhuo_value", "1");
					}
					if (!AxStringUtil.isEmpty(barCodeText.getText().toString())) {
						dataMap.put("field_bar_code", goods.bar_code);
					}
					dataMap.put("goods_nid", goods.id);
				}
				if (!AxStringUtil.isEmpty(getViewString(detailEdit))) {
					goods.body = getViewString(detailEdit);
					dataMap.put("goods_detail", goods.body);
				}
				showDialog();
				this.uploadGoods(dataMap, inputStream);

			} else if (action == Action.GOODS_DELETE) {// 调用删除商品接口
				params.put("nid", goods.id);
				deleteGoods(params);
			} else if (action == Action.FETCH_TYPES_UNITS) {
				fetchGoodsTypes();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	@Trace()
	public void onBarCodeResult(CodeBarResultHttpResponse result) {
		try {

			// 将图片，名称，定价，条形码，单位，类目放进对应控件
			goods.picture = result.result.product.imgurl;
			if (!AxStringUtil.isEmpty(goods.picture)) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.loading_goods)
						.showImageForEmptyUri(R.drawable.commodity_default)
						.showImageOnFail(R.drawable.commodity_default)
						.cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true).build();
				mApp.getAxImageLoader().displayImage(goods.picture, goodsImage,
						options,
						new GoodsImageLoadingListener(GoodsDetailActivity.this));
			} else {
				goodsImage.setImageDrawable(getResources().getDrawable(
						R.drawable.commodity_default));
				imageContainer.setBackgroundColor(getResources().getColor(
						R.color.bgColor));
			}

			goods.name = result.result.product.name;
			nameEdit.setText(goods.name);
			goods.bar_code = result.result.product.barcode;
			TextUtil.setBankCardText(barCodeText, goods.bar_code);
			if (AxStringUtil.isEmpty(goods.bar_code)) {
				toggleBarCodeVisibility(true);
			} else {
				toggleBarCodeVisibility(false);
			}

			goods.price = result.result.product.price;
			TextUtil.setDecimalText(mContext, priceEdit, goods.price);

			RetailInfoTypeUnitResponse typeUnitResponse = RetailInfoTypeUnitResponse
					.getRetailInfoTypeUnitResponse();
			if (typeUnitResponse.result != null) {

				units = typeUnitResponse.result.goods_danwei;
				goodsTypes = typeUnitResponse.result.goods_multi_type;

				goods.goods_categories.tid = result.result.product.fenlei_id;
				updateCategoryText();
				goods.danwei.tid = result.result.product.danwei_id;
				updateUnitText();

			} else {
				handleAction(Action.FETCH_TYPES_UNITS);
			}

			imageSource = 2;
			showToast(result.message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	@Trace()
	public void resetForm() {
		try {
			goodsImage.setImageDrawable(getResources().getDrawable(
					R.drawable.commodity_default));
			goods.name = "";
			nameEdit.setText(goods.name);

			goods.price = new BigDecimal(0);
			TextUtil.setDecimalText(mContext, priceEdit, goods.price);
			typeIndex = 0;
			subTypeIndex = 0;
			categoryText.setText("");
			unitIndex = 0;
			unitText.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterTextChange(R.id.priceEdit)
	public void onPriceChanged(Editable editable) {
		try {
			if (!AxStringUtil.isEmpty(editable.toString())) {
				goods.price = new BigDecimal(editable.toString());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@UiThread
	@Trace()
	public void onTypeUnitLoaded(RetailInfoTypeUnitResponse result) {
		try {
			if (result.result.goods_danwei.size() > 0
					&& result.result.goods_multi_type.size() > 0) {
				RetailInfoTypeUnitResponse.setRetailInfoTypeUnitResponse(result);
				units = result.result.goods_danwei;
				goodsTypes = result.result.goods_multi_type;

				// 回显商品已有的多级分类和单位
				updateCategoryText();
				updateUnitText();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@UiThread
	@Trace()
	public void onSaveResult(BaseResponse result) {
		try {
			if (doSuccess1(result)) {
				QGEvent.post(4);
				QGEvent.post(3);
				showToast(result.message);
				this.onBackPressed();
			}
			dismissDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void updateUnitText() {
		if (!AxStringUtil.isEmpty(goods.danwei.tid)
				&& !goods.danwei.tid.equals("0")) {
			unitIndex = 0;
			for (GoodsUnit unit : units) {
				if (goods.danwei.tid.equals(unit.tid)) {
					goods.danwei.name = unit.name;
					unitText.setText(goods.danwei.name);
					break;
				}
				unitIndex++;
			}
		} else {
			unitText.setText("");
		}
	}

	private void updateCategoryText() {
		if (AxStringUtil.isEmpty(goods.goods_categories.tid)
				|| goods.goods_categories.tid.equals("0")) {
			categoryText.setText("");
		} else {
			String typeName = findGoodsTypeName(goods.goods_categories.tid);
			String subTypeName = RetailInfoTypeUnitResponse
					.getGoodsType_Lv2_Name(goodsTypes, typeIndex, subTypeIndex);
			categoryText.setText(typeName == null ? "" : typeName + " / " + subTypeName);

		}

	}

	private void toggleBarCodeVisibility(boolean visible) {
		if (visible) {
			scanButton.setVisibility(View.VISIBLE);
			barCodeText.setVisibility(View.GONE);
		} else {
			scanButton.setVisibility(View.GONE);
			barCodeText.setVisibility(View.VISIBLE);
		}
	}

	private void setupTypeWheels(WheelView typeWheel, WheelView unitWheel,
			String[] names, int index, List<GoodsType> types) {
		ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<String>(
				mContext, names);
		typeWheel.setViewAdapter(wheelAdapter);
		typeWheel.setVisibleItems(5);
		typeWheel.setCurrentItem(index);

		subTypeNames = RetailInfoTypeUnitResponse
				.getGoodsType_Lv2_Strings(goodsTypes, index);
		if (subTypeNames != null) {

			wheelAdapter = new ArrayWheelAdapter<String>(mContext,
					subTypeNames);
			unitWheel.setViewAdapter(wheelAdapter);
			unitWheel.setVisibleItems(5);
			unitWheel.setCurrentItem(subTypeIndex);
			// 一级分类变化时刷新二级分类
			typeWheel.addChangingListener(new GoodsDetailWheelListener(this,
					unitWheel));
		}
	}

	private void showTypePicker() {
		if (goodsTypes != null) {

			View view = View.inflate(mContext,
					R.layout.layout_goods_two_level_picker, null);

			WheelView typeWheel = (WheelView) view.findViewById(R.id.typeWheel);
			WheelView unitWheel = (WheelView) view.findViewById(R.id.unitWheel);

			typeNames = RetailInfoTypeUnitResponse
					.getGoodsType_Lv1_Strings(goodsTypes);

			if (typeNames != null) {
				setupTypeWheels(typeWheel, unitWheel, typeNames, typeIndex,
						goodsTypes);

				DialogHelper.buildCustomViewDialog(mContext, view, "选择商品分类",
						new TypeSelectCallback(this, typeWheel, unitWheel))
						.show();

			}

		}
	}

	private void showUnitPicker() {
		if (units != null) {
			unitNames = RetailInfoTypeUnitResponse.getGoodsDanweiStrings(units);

			DialogHelper.buildSingleChoiceDialog(mContext, "选择单位", unitNames,
					0, new UnitSelectCallback(this)).show();
		}
	}

	@OnActivityResult(2)
	public void onPhotoResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// 裁剪完成后显示图片
			mApp.getAxImageLoader().displayImage("file://" + cropFilePath,
					goodsImage);

			imageSource = 1;
		}
	}

	@OnActivityResult(1)
	public void onCropResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// 相机拍摄返回逻辑
			startActionCrop(origUri, cropUri);

		}
	}

	@OnActivityResult(530)
	public void onScanResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			try {
				Bundle bundle = data.getExtras();
				String barCode = bundle.getString("result");
				if (!AxStringUtil.isEmpty(barCode)) {
					goods.bar_code = barCode;
					handleAction(Action.BAR_CODE_QUERY);
					TextUtil.setBankCardText(barCodeText, goods.bar_code);
					toggleBarCodeVisibility(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Trace()
	@Background
	public void uploadGoods(Map<String, String> paramsMap,
			InputStream inputStream) {
		String url = String.format(
				"https://app.retail.example/retailstore/shop/%s/merchant/goods/update",
				UserResponse.UserMoudel.getUser().auto_token);
		UrlBuilder builder = new UrlBuilder(url);

		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			builder.parameter(entry.getKey(), entry.getValue());
		}

		RestClient rc = RestClient.post(builder.buildUrl());
		if (inputStream != null) {
			rc.part("pictures", inputStream);
		}

		BaseResponse result = null;
		try {
			String body = rc.body();
			if (body != null) {
				result = AxBaseResult.JSONRest.parseAs(
						BaseResponse.class, body);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		onSaveResult(result);

	}

	@OptionsItem(R.id.action_delete)
	@Trace()
	@Override
	public void initMenuItem(MenuItem item) {
		super.initMenuItem(item);

		if (R.id.action_delete == item.getItemId()) {
			DialogHelper
					.buildMessageDialog(mContext, "", "果真要删除此商品?",
							new GoodsDetailDialogCallback(this)).show();

		}

	}

	private void validateAndSubmit() {
		if (AxStringUtil.isEmpty(barCodeText.getText().toString())) {
			showToast(R.string.alert_goods_barcode);
		} else if (AxStringUtil.isEmpty(getViewString(nameEdit))) {
			showToast(R.string.alert_goods_name);
		} else if (AxStringUtil.isEmpty(getViewString(priceEdit))) {
			showToast(R.string.alert_goods_price);
		} else if (AxStringUtil.isEmpty(categoryText.getText().toString())) {
			showToast(R.string.alert_goods_category);
		} else if (AxStringUtil.isEmpty(unitText.getText().toString())) {
			showToast(R.string.alert_goods_unit);
		} else if (imageLoading) {
			showToast("图片正在加载中");
		} else {
			handleAction(Action.GOODS_CREATE);
		}
	}

}
