/*
 * Lets the user view and replace one certificate, an ID card when certType is 1 and a business
 * licence otherwise. After the views are bound, initLabels sets the title and hint, and initData6
 * creates the model and queries the stored image through QualificationResponseHandler. Picking an
 * image goes through the chooser, then a crop on request code 1, and its result arrives on request
 * code 2. Save checks the number and the static SysQualificationMainActivity.imageSource, fills
 * imageStream, and posts on a background thread. onUploadResult reports the outcome on the UI
 * thread.
 */
package com.gartevia.retail.activity.sys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.http.rest.RestClient;
import cn.salesuite.saf.http.rest.UrlBuilder;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.utils.AxFileUtil;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartevia.retail.app.base.BaseListFragment;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.BusinessLicenseModel;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.BitmapUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.sys_setting_qualification)
public class SysQualificationMainActivity$QualificationFragment extends BaseListFragment
{
  /**
   * Set in initLabels; used as the input hint and as the toast when save is pressed with an empty
   * number.
   */
  private String hint;
  @ViewById
  ImageView imageView;
  /**
   * While true, the camera button only shows a toast and does not open the chooser.
   */
  boolean uploading = false;
  /**
   * Holds the licence number and licence_url that showCertificateInfo displays; uploadCertificate
   * overwrites licence with the typed number.
   */
  BusinessLicenseModel model;
  @FragmentArg
  Integer certType;
  @ViewById
  EditText numberInput;
  @ViewById
  Button submitButton;
  @ViewById
  TextView titleText;
  /**
   * Filled on the UI thread just before postCertificate reads it in the background; if imageSource
   * is neither 1 nor 2, it keeps its previous value.
   */
  private InputStream imageStream;
  Bitmap bitmap;
  private String title;
  
  // 1查询证件，2上传证件
  private void uploadCertificate(int type)
  {
    try
    {
      if (type == 1)
      {
        queryCertificateImage();
      }
      else if (type == 2)
      {
        Map<String, String> params = new HashMap<>();
        this.model.licence = getViewString(this.numberInput);
        String url;
        if (this.certType.intValue() == 1)
        {
          params.put("idcard", this.model.licence);
          url = "http://api.retail.example/retailstore/store/%s/retail_idcard_image_edit";
        }
        else
        {
          params.put("licence", this.model.licence);
          url = "http://api.retail.example/retailstore/store/%s/retail_licence_image_edit";
        }
        // Source 1 converts the in-memory bitmap to a stream, and source 2 reopens the cropped
        // file; onClick has already rejected -1.
        if (SysQualificationMainActivity.imageSource == 1) {
          this.imageStream = BitmapUtil.bitmapToStream(this.bitmap);
        } else if (SysQualificationMainActivity.imageSource == 2) {
          this.imageStream = AxFileUtil.getFileNameInputStream(this.cropFileName);
        }
        // postCertificate returns at once because it runs in the background, so the dialog stays
        // up until onUploadResult dismisses it.
        showDialog();
        postCertificate(params, url);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Click({R.id.camera, R.id.save})
  @Trace
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.camera: 
      if (this.uploading)
      {
        showToast("图片正在加载中");
        return;
      }
      imageChooseItem(new String[] { "相册", "拍照" });
      return;
    case R.id.save: 
      // The number is checked before the image, so an empty number is reported first.
      if (AxStringUtil.isEmpty(getViewString(this.numberInput)))
      {
        showToast(this.hint);
        return;
      }
      if (SysQualificationMainActivity.imageSource == -1)
      {
        showToast("请上传照片");
        return;
      }
      uploadCertificate(2);
      return;
    default: 
      return;
    }
  }
  
  @Background
  @Trace
  public void postCertificate(Map<String, String> params, String url)
  {
    // The user's auto_token fills the %s in the path, and each param is added to the URL. For
    // example, certType 1 with "123" adds idcard=123 to the ID-card edit path.
    UrlBuilder urlBuilder = new UrlBuilder(String.format(url, new Object[] { UserResponse.UserMoudel.getUser().auto_token }));
    for (Map.Entry<String, String> entry : params.entrySet())
    {
      urlBuilder.parameter(entry.getKey(), entry.getValue());
    }
    RestClient restClient = RestClient.post(urlBuilder.buildUrl());
    // The image goes as a multipart part named "pictures" only when a stream exists.
    if (this.imageStream != null) {
      restClient.part("pictures", this.imageStream);
    }
    // Stays null when the body is null or when the request or parsing throws; onUploadResult then
    // only dismisses the dialog.
    BaseResponse response = null;
    try
    {
      String body = restClient.body();
      if (body != null)
      {
        response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, body);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Called from the background thread, but @UiThread moves the toast and dialog work onto the
    // main thread.
    onUploadResult(response);
  }
  
  @Override
  public void onGetMore() {}
  
  @UiThread
  @Trace
  public void onUploadResult(BaseResponse response)
  {
    if (response != null) {
      showToast(response.message);
    }
    dismissDialog();
  }
  
  @OnActivityResult(1)
  public void onPickImageResult(int resultCode, Intent data)
  {
    // Request code 1 is the image pick; the crop writes to cropUri and reports back under request
    // code 2.
    if (resultCode == Activity.RESULT_OK) {
      startActionCrop(this.origUri, this.cropUri);
    }
  }
  
  @Override
  public void onRefresh() {}
  
  @OnActivityResult(2)
  public void onResult(int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      // Marks the image source as 2 so that save passes its image check and the upload reads
      // cropFileName.
      this.mApp.getAxImageLoader().displayImage("file://" + this.cropFilePath, this.imageView);
      SysQualificationMainActivity.imageSource = 2;
    }
  }
  
  @Trace
  public void queryCertificateImage()
  {
    String url;
    if (this.certType.intValue() == 1) {
      url = String.format("http://api.retail.example/retailstore/store/%s/retail_idcard_image_query", new Object[] { UserResponse.UserMoudel.getUser().auto_token });
    } else {
      url = String.format("http://api.retail.example/retailstore/store/%s/retail_licence_image_query", new Object[] { UserResponse.UserMoudel.getUser().auto_token });
    }
    // QualificationResponseHandler receives this fragment, so it can fill the model before
    // showCertificateInfo reads it.
    AxHttpClient.get(url, new QualificationResponseHandler(this));
  }
  
  @UiThread
  @Trace
  public void showCertificateInfo()
  {
    try
    {
      // A missing URL or a failed load shows image_empty; images are cached in memory and on disk,
      // and EXIF orientation is applied.
      DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading).showImageForEmptyUri(R.drawable.image_empty).showImageOnFail(R.drawable.image_empty).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
      this.mApp.getAxImageLoader().displayImage(this.model.licence_url, this.imageView, options, new QualificationImageLoadingListener(this));
      this.numberInput.setText(this.model.licence);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
  }
  
  @AfterViews
  @Trace
  public void initData6()
  {
    try
    {
      // The model must exist before the query, because the response path fills it and
      // showCertificateInfo reads it.
      model = new BusinessLicenseModel();
      uploadCertificate(1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @AfterViews
  @Trace
  public void initLabels()
  {
    if (this.certType.intValue() == 1)
    {
      this.title = "身份证号";
      this.hint = "请输入身份证号";
    }
    else
    {
      this.title = "营业执照号";
      this.hint = "请输入营业执照号";
    }
    this.titleText.setText(this.title);
    this.numberInput.setHint(this.hint);
  }
  
  /**
   * Returns null, as do the other two list hooks below.
   */
  @Override
  public RelativeLayout getLayout()
  {
    return null;
  }
  
  @Override
  public MySwipeRefreshLayout getMySwipeRefreshLayout()
  {
    return null;
  }
  
  @Override
  public PullRefreshListView getPullRefreshListView()
  {
    return null;
  }
}
