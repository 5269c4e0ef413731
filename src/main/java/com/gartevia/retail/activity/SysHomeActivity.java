/*
 * Builds the retail app's home screen. Once the layout's views are bound, initView sizes the
 * banner, fills the menu grid, sets up the ad WebView and loads its page. Taps on the header
 * buttons go to initClick and taps on grid cells go to initItemClick. Both check that a network is
 * available first, then open a screen or start the sign-in request. initEvent takes Otto bus
 * events and toggles red points on grid cells or shows the badge view, which relies on initView
 * having set menuAdapter.
 */
package com.gartevia.retail.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.empty.EmptyLayout;
import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.app.net.AxNetWorkUtil;
import com.framework.sdk.config.AxGlobal;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.goods.GoodsManageActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.pay.PayFaceActivity_;
import com.gartevia.retail.activity.pay.PayGoodsCaptureActivity_;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.adapter.GridViewAdapterByMenu;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.BitmapUtil;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.util.MenuLogHelper;
import com.gartevia.retail.views.GridViewForScrollView;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sys_home)
public class SysHomeActivity extends BaseFragmentActivity{

    @ViewById
    ImageView signButton;
    @ViewById
    ImageView joinUsButton;
    @ViewById
    LinearLayout bannerLayout;
    @ViewById
    GridViewForScrollView menuGrid;
    @ViewById
    RelativeLayout emptyContainer;
    @ViewById
    TextView titleView;
    @ViewById
    TextView badgeView;
    @ViewById
    WebView adWebView;

    /**
     *  菜单适配
     */
    private GridViewAdapterByMenu menuAdapter;

    /**
     * 加载进度框
     */
    EmptyLayout emptyLayout;
    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(String tel) {
        // The number is concatenated into the dialog message and also handed to DialPhoneCallback
        // together with this activity.
        DialogHelper.buildMessageDialog(
                mContext, "", "" + tel,
                new DialPhoneCallback(SysHomeActivity.this,tel)).show();
    }

    /**
     * 设置banner长宽
     */
    private void setBannerLayout() {
        // Integer division runs before the multiply, so the height is a truncated 11/34 of the
        // global width: for width 1080, 1080 / 34 = 31 and 31 * 11 = 341 px, a little below the
        // exact 349.
        int bannerHeight = AxGlobal.width / 34 * 11;
        // RelativeLayout params match a RelativeLayout parent; the width fills that parent and
        // only the height is computed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        // Adds a 10 dp top margin, converted to pixels for the current screen density.
        layoutParams.setMargins(0, BitmapUtil.dipToPx(mContext, 10.0F), 0, 0);
        bannerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The lint check for setJavaScriptEnabled is suppressed here because JavaScript is needed for
     * the jsObj bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
        adWebView.getSettings().setUseWideViewPort(true);// 设置允许使用HTML中的viewport标签
        adWebView.getSettings().setLoadWithOverviewMode(true);// 设置是否允许使用使用原始宽度进行显示（调用loadUrl方法浏览带有HTML的网页时，有用）（网页能够缩放至原始大小显示）
        adWebView.getSettings().setJavaScriptEnabled(true);// 启用JavaScript
        adWebView.getSettings().setDefaultTextEncodingName("utf-8");// 设置默认字符编码
        // Exposes a HomeJsBridge bound to this activity to scripts on the loaded page under the
        // name jsObj; this only has effect because JavaScript was enabled on the line above.
        adWebView.addJavascriptInterface(new HomeJsBridge(SysHomeActivity.this) , "jsObj");
        // The client is installed before initView calls loadUrl, so it applies to the very first
        // ad page load.
        adWebView.setWebViewClient(new HomeWebViewClient(this));
    }

    /**
     * 提交业务签到
     */
    @Trace
    public void submitSignIn(){
        // Sends a GET whose address is built by String.format with the logged-in user's auto_token
        // as its argument; the response goes to SignInResponseHandler, which holds this activity.
        AxHttpClient.get(String.format(
                        "",
                        UserResponse.UserMoudel.getUser().auto_token),
                new SignInResponseHandler(SysHomeActivity.this)
        );
    }

    @Override
    @Trace
    @Click({R.id.main_iv_sign, R.id.main_iv_joinus,R.id.scan_face_rl,R.id.scan_product_rl,R.id.tv_badge})
    public void initClick(View v) {
        // Every button is blocked with a toast when no network is available, before the view id is
        // even looked at.
        if(!AxNetWorkUtil.isNetworkAvailable(getBaseContext())){
            showToast("");
            return;
        }
        // Each case id is one of those listed in the @Click annotation; an id with no case falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.main_iv_sign:// 移动办公
                showConfirmDialog("");
                break;
            case R.id.main_iv_joinus:// 我要加盟
                // The web screen reads its address and heading from the url and title bundle keys;
                // this address uses getHtmlPostfix1, while the menu report pages use
                // getHtmlPostfix.
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://www.shop.example/huodong/index.php/newindex/joinus"
                        + UserResponse.UserMoudel.getHtmlPostfix1());
                bundle1.putString("title", "");
            	gotoActivity(SysWebViewActivity_.class, bundle1);
                break;
            case R.id.scan_face_rl:
            	gotoActivity(PayFaceActivity_.class);
                break;
            case R.id.scan_product_rl://产品扫描
            	gotoActivity(PayGoodsCaptureActivity_.class);
                break;
            case R.id.tv_badge:
                // Tapping the badge starts submitSignIn; the badge is only made visible by event
                // 37 in initEvent.
                submitSignIn();
                break;
        }
    }

    @Subscribe
    @Trace
    public void initEvent(QGEvent qgEvent) {
        // Each red-point case reads argument 0 as a Boolean and maps an event code to a grid
        // position: 22 to 0, 23 to 1, 32 to 2 and 24 to 4, so no event here reaches positions 3,
        // 5, 6 or 7. For example, event 32 carrying true passes true and 2 to showRedPoint, and
        // position 2 is the cell that initItemClick opens as MessageActivity_.
        boolean isShowRedPoint = false;
        try {
            if (qgEvent.match(22)) {
                isShowRedPoint = (Boolean) qgEvent.get(0);
                menuAdapter.showRedPoint(isShowRedPoint, 0);
            } else if (qgEvent.match(23)) {
                isShowRedPoint = (Boolean) qgEvent.get(0);
                menuAdapter.showRedPoint(isShowRedPoint, 1);
            } else if (qgEvent.match(32)) {
                isShowRedPoint = (Boolean) qgEvent.get(0);
                menuAdapter.showRedPoint(isShowRedPoint, 2);
            } else if (qgEvent.match(24)) {
                isShowRedPoint = (Boolean) qgEvent.get(0);
                menuAdapter.showRedPoint(isShowRedPoint, 4);
            }else if(qgEvent.match(37)){//签到返回
                badgeView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
	@Trace
	@ItemClick(R.id.gridView)
    public void initItemClick(int position) {
        // Same network guard as initClick, applied before the position is checked.
        if(!AxNetWorkUtil.isNetworkAvailable(getBaseContext())){
            showToast("");
            return;
        }
        // One bundle serves all cases and only some of them fill it; position 7, the eighth icon,
        // matches no case and does nothing.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:// 提货中心
                // The order and settings screens both receive isShowTitle set to true.
                bundle.putBoolean("isShowTitle", true);
        		gotoActivity(OrderMainActivity_.class,bundle);
                break;
            case 1:// 我的业绩
                // Report pages append the user's getHtmlPostfix to a fixed address and open in
                // SysWebViewActivity_ through the url and title keys.
                bundle.putString("url", "http://report.shop.example/index.php/level4/show_c_rank"
                        + UserResponse.UserMoudel.getHtmlPostfix());
                bundle.putString("title", "");
        		gotoActivity(SysWebViewActivity_.class,bundle);
                break;
            case 2:// 系统消息
        		gotoActivity(MessageActivity_.class);
                break;
            case 3:// 商品管理
        		gotoActivity(GoodsManageActivity_.class);
	    			break;
            case 4:// 任务中心
                bundle.putString("url", "http://report.shop.example/index.php/level4/retail_task_list"
                        + UserResponse.UserMoudel.getHtmlPostfix());
                bundle.putString("title", "");
        		gotoActivity(SysWebViewActivity_.class, bundle);
                break;
            case 5:// 交易记录
                bundle.putString("url", "http://report.shop.example/index.php/level4/retail_orders_report_app"
                        + UserResponse.UserMoudel.getHtmlPostfix());
                bundle.putString("title", "");
        		gotoActivity(SysWebViewActivity_.class, bundle);
	    			break;
    			case 6:// 设置
    			    bundle.putBoolean("isShowTitle", true);
        			gotoActivity(SettingActivity_.class,bundle);
                    break;
	    		}
    	}

	    @Override
	    @AfterViews
	    @Trace
	    public void initView() {
	    	// Runs from onViewChanged after the views are bound. The order matters:
	    	// setBannerLayout and bindMenuGrid use bound views, and initWebView must come before
	    	// loadUrl.
	    	titleView.setText(R.string.str_Reputation_join);
	        // 设置广告栏长宽
	        setBannerLayout();
	        // 绑定设置菜单
	        int icId[] = { R.drawable.ic_home_menu_order, R.drawable.ic_home_menu_performance, R.drawable.ic_home_menu_message,
	                R.drawable.ic_home_menu_goods, R.drawable.ic_home_menu_task, R.drawable.ic_home_menu_records,
	                R.drawable.ic_home_menu_setting, R.drawable.ic_home_menu_other};
	        // Labels match icId by index, 8 entries each, so menu position n shows icon n and is
	        // handled by case n of initItemClick.
	        String str[] = { "", "", "",
	                "", "", "",
	                "", ""};
	        menuAdapter = MenuLogHelper.bindMenuGrid(mContext, menuGrid, icId, str, R.layout.item_grid_ic_text);
	        initWebView();
	        // Loads the ad page with the same user postfix as the menu report pages, after the
	        // settings, bridge and client are in place.
	        adWebView.loadUrl("https://report.shop.example/index.php/level4/showadnew" + UserResponse.UserMoudel.getHtmlPostfix());
	        emptyLayout = new EmptyLayout(mContext, emptyContainer);
    	}

}
