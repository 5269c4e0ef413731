/*
 * Stand-in for ShareSDK's WechatHandlerActivity, which no registry serves: the activity WeChat
 * starts with a request for the app. It reads the request from the intent extras and calls the
 * matching method, then finishes:
 *   "_wxapi_command_type" (int): 3 = WeChat asks the app for a message -> onGetMessageFromWXReq,
 *                                4 = WeChat shows a message from the app -> onShowMessageFromWXReq;
 *   "_wxappextendobject_extInfo" (String, optional): makes the message's mediaObject a
 *                                WXAppExtendObject with this extInfo.
 * Own code, written from WXEntryActivity, which overrides the two methods.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
	private static final String EXTRA_EXT_INFO = "_wxappextendobject_extInfo";
	private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
	private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleRequest(getIntent());
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleRequest(intent);
		finish();
	}

	/** WeChat asks the app for content to send. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat shows a message that came from this app. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}

	private void handleRequest(Intent intent) {
		Bundle extras = intent != null ? intent.getExtras() : null;
		if (extras == null) {
			return;
		}
		WXMediaMessage msg = new WXMediaMessage();
		if (extras.containsKey(EXTRA_EXT_INFO)) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = extras.getString(EXTRA_EXT_INFO);
			msg.mediaObject = obj;
		}
		switch (extras.getInt(EXTRA_COMMAND_TYPE, 0)) {
		case COMMAND_GETMESSAGE_FROM_WX:
			onGetMessageFromWXReq(msg);
			break;
		case COMMAND_SHOWMESSAGE_FROM_WX:
			onShowMessageFromWXReq(msg);
			break;
		default:
			break;
		}
	}
}
