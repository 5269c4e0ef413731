package com.gartevia.retail.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.gartevia.retail.entity.model.GoodModel.Danwei;
import com.gartevia.retail.entity.model.GoodModel.Goods;
import com.gartevia.retail.entity.model.GoodModel.Goods_categories;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse.CodeProductBean;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsType_Lv2;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse.GoodsUnit;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.BitmapUtil;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.TextUtil;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.WheelView;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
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

@SuppressLint("NewApi")
@EActivity(R.layout.activity_goods_add)
@OptionsMenu({ R.menu.add_activity })
public class GoodsAddActivity extends BasePhotoActivity {

  @ViewById
  TextView barCodeText;

  @ViewById
  Button scanButton;

  @ViewById
  ImageView pictureView;

  @ViewById
  EditText descriptionInput;

  @ViewById
  EditText nameInput;

  @ViewById
  EditText priceInput;

  @ViewById
  TextView categoryText;

  @ViewById
  TextView unitText;

  @ViewById
  ToggleButton promotionToggle;

  @Extra
  CodeProductBean extraProduct;

  @Extra
  String extraBarCode;

  List<GoodsUnit> unitList;
  List<GoodsType> typeList;
  Bitmap pictureBitmap;

  Goods goods;
  String[] danweiNames;
  String[] typeNames;
  String[] subTypeNames;

  boolean promotionOff = true;

  boolean imageLoading = false;

  int typeIndex = 0;
  int subTypeIndex = 0;
  int unitIndex = 0;

  // source of the current picture: 1 = cropped local file, 2 = image loaded from a url
  private static int imageSource = -1;

  private String findTypeNameById(String tid) {
    typeIndex = 0;
    for (GoodsType type : typeList) {
      subTypeIndex = 0;
      for (GoodsType_Lv2 lv : type.list) {
        if (tid.equals(lv.tid)) {
          goods.goods_categories.name = lv.name;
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

  // 1: look up the bar code, 2: submit the goods, 3: load goods types and units
  private void dispatchAction(int action) {
    try {
      RequestParams params = new RequestParams();
      if (action == 1) {
        params.add("s_code", goods.bar_code);
        fetchConfig(params);
      } else if (action == 2) {
        InputStream pictureStream = null;
        if (1 == imageSource && cropFilePath != null) {
          pictureStream = AxFileUtil.getFileNameInputStream(cropFileName);
        } else if (2 == imageSource && pictureBitmap != null) {
          pictureStream = BitmapUtil.toStream(pictureBitmap);
        } else if (pictureBitmap == null) {
          DisplayImageOptions options = new DisplayImageOptions.Builder()
              .showImageOnLoading(R.drawable.ic_stub)
              .showImageForEmptyUri(R.drawable.ic_empty)
              .showImageOnFail(R.drawable.ic_empty)
              .cacheInMemory(true)
              .cacheOnDisk(true)
              .considerExifParams(true)
              .build();
          pictureStream =
              AxStringUtil.isEmpty(goods.picture_big) ? BitmapUtil.toStream(mApp.getAxImageLoader().loadImageSync(goods.picture, options))
                  : BitmapUtil.toStream(mApp.getAxImageLoader().loadImageSync(goods.picture_big, options));
        } else {
          pictureStream = BitmapUtil.toStream(pictureBitmap);
        }
        Map<String, String> params1 = new HashMap<String, String>();
        if (goods != null && goods.goods_categories != null && goods.danwei != null) {
          goods.name = getViewString(nameInput);
          params1.put("goods_name", goods.name);
          params1.put("goods_price", String.valueOf(goods.price.doubleValue()));
          params1.put("goods_type", goods.goods_categories.tid.toString());
          params1.put("goods_danwei", goods.danwei.tid.toString());
          if (promotionOff) {
            params1.put("shifouyouhuo_value", "0");
          } else {
            params1.put("shifouyouhuo_value", "1");
          }
          if (!AxStringUtil.isEmpty(barCodeText.getText().toString())) {
            params1.put("field_bar_code", goods.bar_code);
          }
        }
        if (!AxStringUtil.isEmpty(getViewString(descriptionInput))) {
          goods.body = getViewString(descriptionInput);
          params1.put("goods_detail", goods.body);
        }
        showDialog();
        submitGoods(params1, pictureStream);
      } else if (action == 3) {
        loadUnitTypes();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setupWheels(WheelView category, final WheelView subcategory) {

    subTypeNames = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Strings(typeList, typeIndex);
    if (subTypeNames != null) {
      // Set up Wheel
      category.setViewAdapter(new ArrayWheelAdapter<String>(mContext, typeNames));
      category.setVisibleItems(5);
      category.setCurrentItem(typeIndex);
      subcategory.setViewAdapter(new ArrayWheelAdapter<String>(mContext, subTypeNames));
      subcategory.setVisibleItems(5);
      subcategory.setCurrentItem(subTypeIndex);
      category.addChangingListener(new GoodsAddWheelListener(this, subcategory));
    }
  }

  private void showBarCodeButton(boolean enabled) {
    if (enabled) {
      scanButton.setVisibility(View.VISIBLE);
      barCodeText.setVisibility(View.GONE);
    } else {
      scanButton.setVisibility(View.GONE);
      barCodeText.setVisibility(View.VISIBLE);
    }
  }

  private void showCategoryPicker() {

    if (typeList != null) {
      typeNames = RetailInfoTypeUnitResponse.getGoodsTypeStrings(typeList);

      if (typeNames != null) {
        View wheelView = View.inflate(mContext, R.layout.wheel_item, null);

        final WheelView category = (WheelView) wheelView.findViewById(R.id.category);
        final WheelView subcategory = (WheelView) wheelView.findViewById(R.id.subcategory);

        // Set up Wheel
        setupWheels(category, subcategory);

        DialogHelper.buildCustomViewDialog(mContext, wheelView, "选择商品分类", new GoodsCategoryDialogCallback(this, category, subcategory)).show();
      }
    }

  }

  private void showUnitPicker() {
    if (unitList != null) {
      danweiNames = RetailInfoTypeUnitResponse.getGoodsDanweiStrings(unitList);
      if (danweiNames != null) {
        DialogHelper.buildSingleChoiceDialog(mContext, "选择单位", danweiNames, 0, new GoodsUnitSelectionCallback(this)).show();
      }
    }
  }

  private void updateUnitText() {
    if (!AxStringUtil.isEmpty(goods.danwei.tid) && !goods.danwei.tid.equals("0")) {
      unitIndex = 0;
      for (GoodsUnit unit : unitList) {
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
    if (!AxStringUtil.isEmpty(goods.goods_categories.tid) && !goods.goods_categories.tid.equals("0")) {
      String type = findTypeNameById(goods.goods_categories.tid);
      String subType = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Name(typeList, typeIndex, subTypeIndex);
      categoryText.setText(type == null ? "" : type + " / " + subType);
    } else {
      categoryText.setText("");
    }
  }

  @UiThread
  @Trace
  public void resetForm() {
    try {
      pictureView.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty));
      goods.name = "";
      nameInput.setText(goods.name);
      goods.price = new BigDecimal(0);
      TextUtil.setDecimalText(mContext, priceInput, goods.price);
      // unset to default index: 0
      typeIndex = 0;
      subTypeIndex = 0;
      categoryText.setText("");
      unitIndex = 0;
      unitText.setText("");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnActivityResult(1)
  public void onCropResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      startActionCrop(origUri, cropUri);
    }
  }

  @AfterTextChange(R.id.priceInput)
  public void onPriceChanged(Editable editText) {
    try {
      if (!AxStringUtil.isEmpty(editText.toString())) {
        goods.price = new BigDecimal(editText.toString());
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }

  @Trace
  public void fetchConfig(RequestParams params) {
    String url = String.format("http://app.retail.example/mapi/store/san_config_query");

    AxHttpClient.get(url, params, new CodeBarLookupHandler2(this));
  }

  @Trace
  @UiThread
  public void onSubmitResult(BaseResponse response) {
    if (doSuccess1(response)) {
      QGEvent.post(4);
      QGEvent.post(3);
      showToast(response.message);
      finish();
    }
    dismissDialog();
  }

  @Trace
  @UiThread
  public void onBarCodeResult(CodeBarResultHttpResponse response) {
    try {
      goods.picture = response.result.product.imgurl;
      if (!AxStringUtil.isEmpty(goods.picture)) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_stub)
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
        mApp.getAxImageLoader().displayImage(goods.picture, pictureView, options, new GoodsAddImageListener(this));
      } else {
        pictureView.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty));
      }
      goods.name = response.result.product.name;
      nameInput.setText(goods.name);

      goods.bar_code = response.result.product.barcode;
      if (TextUtil.setBankCardText(barCodeText, goods.bar_code)) {
        showBarCodeButton(false);
      } else {
        showBarCodeButton(true);
      }

      goods.price = response.result.product.price;
      TextUtil.setDecimalText(mContext, priceInput, goods.price);

      RetailInfoTypeUnitResponse retailInfoTypeUnitResponse = RetailInfoTypeUnitResponse.getRetailInfoTypeUnitResponse();
      if (retailInfoTypeUnitResponse.result != null) {
        unitList = retailInfoTypeUnitResponse.result.goods_danwei;
        typeList = retailInfoTypeUnitResponse.result.goods_multi_type;
        goods.goods_categories.tid = response.result.product.fenlei_id;
        updateCategoryText();

        goods.danwei.tid = response.result.product.danwei_id;
        updateUnitText();
      } else {
        dispatchAction(3);
      }

      imageSource = 2;
      showToast(response.message);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Trace
  @UiThread
  public void onTypeUnitResult(RetailInfoTypeUnitResponse response) {

    try {
      RetailInfoTypeUnitResponse.setRetailInfoTypeUnitResponse(response);
      unitList = response.result.goods_danwei;
      typeList = response.result.goods_multi_type;
      updateCategoryText();
      updateUnitText();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Background
  @Trace
  public void submitGoods(Map<String, String> params, InputStream pictureSteam) {
    String url = String.format("https://app.retail.example/retailstore/store/%s/merchant/goods/add", UserMoudel.getUser().auto_token);

    UrlBuilder urlBuilder = new UrlBuilder(url);

    Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, String> entry = iter.next();
      String key = entry.getKey();
      String val = entry.getValue();
      urlBuilder.parameter(key, val);
    }

    String url_request = urlBuilder.buildUrl();

    RestClient req = RestClient.post(url_request);

    if (pictureSteam != null) {
      // need pictures
      req.part("pictures", pictureSteam);
    }

    BaseResponse result = null;

    try {
      String response = req.body();
      if (response != null) {
        result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, response);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    onSubmitResult(result);
  }

  @Trace
  public void loadUnitTypes() {
    String url = String.format("http://app.retail.example/mapi/store/get_goods_type_danwei");
    AxHttpClient.get(url, new RetailUnitTypeHandler(this));
  }

  @OnActivityResult(2)
  public void onPictureResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      mApp.getAxImageLoader().displayImage("file://" + cropFilePath, pictureView);
      imageSource = 1;
    }
  }

  @OnActivityResult(530)
  public void onScanResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      try {
        Bundle extras = data.getExtras();
        String barcode = extras.getString("result");
        if (!AxStringUtil.isEmpty(barcode)) {
          goods.bar_code = barcode;
          dispatchAction(1);
          TextUtil.setBankCardText(barCodeText, goods.bar_code);
          showBarCodeButton(false);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  @Click({ R.id.goods_bar_code, R.id.bar_code_text, R.id.bar_code_layout, R.id.goods_picture, R.id.category, R.id.goods_price })
  @Trace
  public void initClick(View v) {
    switch (v.getId()) {
    case R.id.goods_picture:
      if (imageLoading) {
        showToast("图片正在加载中");
      } else {
        imageChooseItem(new String[] { "相册", "拍照" });
      }
      break;
    case R.id.bar_code_layout:
    case R.id.goods_bar_code:
    case R.id.bar_code_text:
      startActivityForResult(new Intent(mContext, GoodsCaptureActivity_.class), 530);
      break;
    case R.id.category:
      showCategoryPicker();
      break;
    case R.id.goods_price:
      showUnitPicker();
      break;
    default:
      break;
    }
  }

  @Override
  @OptionsItem(R.id.action_submit)
  public void initMenuItem(MenuItem item) {
    super.initMenuItem(item);
    if (R.id.action_submit == item.getItemId()) {
      if (AxStringUtil.isEmpty(barCodeText.getText().toString())) {
        showToast(R.string.err_barcode);
      } else if (AxStringUtil.isEmpty(getViewString(nameInput))) {
        showToast(R.string.err_name);
      } else if (AxStringUtil.isEmpty(getViewString(priceInput))) {
        showToast(R.string.err_price);
      } else if (AxStringUtil.isEmpty(categoryText.getText().toString())) {
        showToast(R.string.err_category);
      } else if (AxStringUtil.isEmpty(unitText.getText().toString())) {
        showToast(R.string.err_unit);
      } else {
        if (imageLoading) {
          showToast("图片正在加载中");
        } else {

          dispatchAction(2);
        }
      }
    }
  }

  @Override
  @AfterViews
  @Trace
  public void initView() {

    initToolBar(0, 0, true, true);
    mToolBar.setTitle("添加商品");
    setSupportActionBar(mToolBar);

    promotionToggle.setOnCheckedChangeListener(new AddActivityCheckListener(this));

    try {
      if (goods == null) {
        goods = new Goods();
        goods.danwei = new Danwei();
        goods.goods_categories = new Goods_categories();
      }
      if (extraProduct != null && goods != null) {
        goods.name = extraProduct.name;
        nameInput.setText(goods.name);
        goods.price = extraProduct.price;
        TextUtil.setDecimalText(mContext, priceInput, goods.price);
        goods.bar_code = extraProduct.barcode;
        if (TextUtil.setBankCardText(barCodeText, goods.bar_code)) {
          showBarCodeButton(false);
        } else {
          showBarCodeButton(true);
        }
        goods.goods_categories.tid = extraProduct.fenlei_id;
        goods.danwei.tid = extraProduct.danwei_id;

        RetailInfoTypeUnitResponse retailInfoTypeUnitResponse = RetailInfoTypeUnitResponse.getRetailInfoTypeUnitResponse();
        if (retailInfoTypeUnitResponse.result != null) {
          unitList = retailInfoTypeUnitResponse.result.goods_danwei;
          typeList = retailInfoTypeUnitResponse.result.goods_multi_type;
          updateCategoryText();
          updateUnitText();
        } else {
          dispatchAction(3);
        }

        goods.picture = extraProduct.imgurl;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_stub)
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
        mApp.getAxImageLoader().displayImage(goods.picture, pictureView, options, new GoodsAddImageLoadingListener(this));
        imageSource = 2;
      } else if (extraBarCode != null) {
        goods.bar_code = extraBarCode;
        TextUtil.setBankCardText(barCodeText, goods.bar_code);
        showBarCodeButton(false);
      }

      RetailInfoTypeUnitResponse retailInfoTypeUnitResponse = RetailInfoTypeUnitResponse.getRetailInfoTypeUnitResponse();
      if (retailInfoTypeUnitResponse.result != null) {
        unitList = retailInfoTypeUnitResponse.result.goods_danwei;
        typeList = retailInfoTypeUnitResponse.result.goods_multi_type;
        updateCategoryText();
        updateUnitText();
      } else {
        dispatchAction(3);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
