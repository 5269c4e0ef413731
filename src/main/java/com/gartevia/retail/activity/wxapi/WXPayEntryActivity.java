/*
 * Callback screen for the WeChat pay SDK. It creates an API handle on start and feeds each
 * incoming intent to the SDK, which then calls back onReq or onResp. Only responses of type 5 are
 * acted on: the result is toasted, posted as event code 66 with a success flag, and the screen
 * closes.
 */
package com.gartevia.retail.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 
 * 描述: 微信客户端回调activity
 */
public class WXPayEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler{
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);	
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent, since this activity can be
		// reused while it is already open.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	/**
	 * 处理支付结果
	 */
	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == 5) {
			Log.i("gartevia", "onResp-->" + resp.errCode);
			if( resp.errCode == 0 ) {
				Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
				QGEvent.post(66, true);
			}
		    else {
			    Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
			    QGEvent.post(66, false);
		    }
		    finish();
		}
	}
}
