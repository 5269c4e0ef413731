/*
 * Receives WeChat payment results for the app: the WeChat API object routes each incoming intent
 * to onResp, which either starts an order query or reports the error. Fields other than wxApi are
 * package-visible so the helper listeners can share the progress dialog, the confirmation alert
 * and the paid flag with this activity.
 */
package com.minevio.pay.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.minevio.pay.MainApplication;
import com.minevio.pay.handle.PayHandlerManager;
import com.minevio.pay.service.OrderService;
import com.minevio.pay.utils.ProgressInfoDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信app支付返回页
 * 
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	ProgressInfoDialog progressDialog;
	AlertDialog alertDialog;
	/**
	 * Starts true and is cleared by the first successful order query.
	 */
	boolean paid = true;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, MainApplication.APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent keeps getIntent in step with the latest payment result delivered to
		// an already running instance.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付结果
		if(resp.getType()==5) {
			Log.i("WXPayEntry", "onResp-->"+resp.errCode);
	        if(resp.errCode == 0) {
	        	String tokenId = MainApplication.tokenId;
	    		String mch_id = MainApplication.mchId;
	            // The dialog must exist before queryOrder, since the listener shows it in
	            // onPreExecute and dismisses it afterwards.
	            progressDialog = new ProgressInfoDialog(WXPayEntryActivity.this,"请稍候，正在请求微信",new CancelTradeHandler(WXPayEntryActivity.this));
	            OrderService.getInstance().queryOrder(tokenId, mch_id, new OrderQueryListener(WXPayEntryActivity.this));
	        }else {
	        	String errMsg = "支付错误";
	        	if(resp.errCode == -1) {
	        		errMsg = "支付错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等";
				}else if(resp.errCode == -2) {
					errMsg = "用户取消,无需处理。发生场景：用户不支付了，点击取消，返回APP";
				}
	        	PayHandlerManager.notifyMessage(3, 5, errMsg);
	        }
		}
	}
}
