/*
 * Receives messages that the WeChat client passes to the app through the ShareSDK handler base
 * class. A request message starts this app's own launch screen. A shown message whose media object
 * is an app-extend payload has its extInfo text displayed as a short toast, and any other message
 * is ignored.
 */
package com.gartevia.retail.activity.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 
 * 描述: 微信终端请求信息接收类
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * WXRequest：开发者收到的分享消息体
	 */
	@Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

	/**
	 * WXResponse：开发者收到的分享消息更新体
	 */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
