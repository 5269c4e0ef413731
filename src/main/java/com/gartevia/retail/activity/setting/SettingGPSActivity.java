/*
 * Lets the user set a store's map coordinates. initView centres the map on the position already
 * stored in SettingRetailEditModel and starts locating. The locate button restarts locating, and
 * the save menu item posts latitude and longitude to the server. The map touch, map status and
 * location listeners each receive this activity, so its package-private fields are the state they
 * share with it. baiduMap is only assigned in initView, so every method that touches the map needs
 * initView to have run first, and the MapView must be passed the activity's pause, resume and
 * destroy calls.
 */
package com.gartevia.retail.activity.setting;

import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.framework.sdk.app.http.AxHttpClient;
import com.gartevia.retail.R;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.map.BDLocationClient;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse$Baidugeo;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@EActivity(R.layout.setting_gps)
@OptionsMenu(R.menu.menu_setting_gps)
public class SettingGPSActivity extends BaseFragmentActivity{

    @ViewById
    MapView mapView;

    @AnimationRes
    Animation zoomInAnimation;

    @AnimationRes
    Animation zoomOutAnimation;

    @ViewById
    ImageView centerIcon;

    @ViewById
    ImageView locationIcon;

    /**
     * Taken from mapView in initView and null before that.
     */
    BaiduMap baiduMap;

    BDLocationClient locationClient;

    boolean autoCenter = true;
    boolean mapMoved = false;

    RetailDetailResponse$Baidugeo baiduGeo;

    Double latitude;
    Double longitude;

    /**
     * Set only by the locate button; the locating that initView starts leaves it false.
     */
    boolean gpsRequested = false;

    @Override
    @Click(R.id.img_my_locate)
    @Trace
    public void initClick(View v){
	if(R.id.img_my_locate == v.getId()){
	    gpsRequested = true;
	    startLocating();
	}
    }

    @Override
    @OptionsItem(R.id.item_setting_gps)
    public void initMenuItem(MenuItem item) {
	if(item.getItemId() == R.id.item_setting_gps){
	    submitLocation();
	}
    }

    @Override
    @Trace
    @AfterViews
    public void initView() {
	initToolBar(0);
	mToolBar.setTitle("店铺坐标定位");
	setSupportActionBar(mToolBar);

	baiduMap = mapView.getMap();
	baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
	baiduMap.setOnMapTouchListener(new GpsMapTouchListener(this));

	baiduMap.setOnMapStatusChangeListener(new GpsMapStatusListener(this));

	baiduGeo = SettingRetailEditModel.getSettingRetailInfo_TMP().retailDetail.baidugeo;
	// A stored latitude of "0" counts as no saved position, so the map keeps its default view.
	// Double.valueOf throws on text that is not a number, and nothing here catches it.
	if(!baiduGeo.lat.equals("0")){
	    moveMapTo(new LatLng(Double.valueOf(baiduGeo.lat), Double.valueOf(baiduGeo.lon)));
	}

	startLocating();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Turns off the location layer before the MapView is destroyed. mapView is then nulled, so no
	// map call may follow onDestroy.
	baiduMap.setMyLocationEnabled(false);
	mapView.onDestroy();
	mapView = null;
    };

    @Override
    protected void onPause() {
	super.onPause();
	mapView.onPause();
    }

    @Override
    protected void onResume() {
	super.onResume();
	mapView.onResume();
    }

    private void submitLocation(){
	try {
	    RequestParams params = new RequestParams();
	    params.put("lat", "" + latitude);
	    params.put("lon", "" + longitude);
	    doSubmitGPSTask(params);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    void moveMapTo(LatLng latLng){
	// Always zooms to the map's maximum level, animated and centred on latLng.
	MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(latLng, baiduMap.getMaxZoomLevel());
	baiduMap.animateMapStatus(mapStatus);
    };

    @Trace
    public void doSubmitGPSTask(RequestParams params){
	AxHttpClient.post(String.format("http://app.retail.example/mapi/shop/%s/retail_detail_localtion_edit", UserMoudel.getUser().auto_token), params, new GpsSaveResponseHandler(this));
    }

    void startLocating(){
	baiduMap.setMyLocationEnabled(true);
	// A new client is made on every call, built with the application context rather than the
	// activity.
	locationClient = new BDLocationClient(getApplicationContext());
	locationClient.setOnLocationListener(new SettingGpsLocationListener(SettingGPSActivity.this));
    }

}
