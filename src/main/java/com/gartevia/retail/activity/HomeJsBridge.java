package com.gartevia.retail.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.gartevia.retail.activity.goods.GoodsManageActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.pay.PayFaceActivity_;
import com.gartevia.retail.activity.pay.PayGoodsCaptureActivity_;
import com.gartevia.retail.activity.setting.SettingActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

public class HomeJsBridge {
    final SysHomeActivity activity;

	public HomeJsBridge(SysHomeActivity activity) {
        this.activity = activity;
	}

	@JavascriptInterface
	public void goApp(String type, String href, String content) {
        Bundle bundle = new Bundle();
        if(type.equals("app")) {
            if(href.equals("ftf_pay")) {
                activity.gotoActivity(PayFaceActivity_.class);
            } else if(href.equals("scan_pay")) {
                activity.gotoActivity(PayGoodsCaptureActivity_.class);
            } else if(href.equals("order")) {
                bundle.putBoolean("isShowTitle", true);
                activity.gotoActivity(OrderMainActivity_.class, bundle);
            } else if(href.equals("ranking")) {
                bundle.putString("url", "http://report.shop.example/index.php/level4/show_c_rank" + UserMoudel.getHtmlPostfix());
                bundle.putString("title", "华山论剑");
                activity.gotoActivity(SysWebViewActivity_.class, bundle);
            } else if(href.equals("sales")) {
                bundle.putString("url", "http://report.shop.example/index.php/level4/showevent" + UserMoudel.getHtmlPostfix());
                bundle.putString("title", "促销中心");
                activity.gotoActivity(SysWebViewActivity_.class, bundle);
            } else if(href.equals("product")) {
                activity.gotoActivity(GoodsManageActivity_.class);
            } else if(href.equals("achievement")) {
                bundle.putString("url", "http://report.shop.example/index.php/level4/retail_task_list" + UserMoudel.getHtmlPostfix());
                bundle.putString("title", "成就系统");
                activity.gotoActivity(SysWebViewActivity_.class, bundle);
            } else if(href.equals("finance")) {
                bundle.putInt("whichTab", 2);
                activity.gotoActivity(SysMainActivity_.class, bundle);
            } else if(href.equals("report")) {
                bundle.putString("url", "http://report.shop.example/index.php/level4/retail_orders_report_app" + UserMoudel.getHtmlPostfix());
                bundle.putString("title", "数据报表");
                activity.gotoActivity(SysWebViewActivity_.class, bundle);
            } else if(href.equals("retail")) {
                activity.gotoActivity(SettingActivity_.class);
            } else if(href.equals("home")) {
                bundle.putInt("whichTab", 0);
                activity.gotoActivity(SysMainActivity_.class, bundle);
            } else if(href.equals("chat")) {
                activity.gotoActivity(MessageActivity_.class);
            }
        } else {
            bundle.putString("url", href + UserMoudel.getHtmlPostfix());
            activity.gotoActivity(SysWebViewActivity_.class, bundle);
        }
	}
}
