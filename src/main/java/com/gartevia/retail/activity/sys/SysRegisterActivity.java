/*
 * Registration screen: collects username, password, password confirmation, phone number and
 * verification code, checks them with annotation rules, requests text or voice codes, and submits
 * the registration over HTTP. initView hooks the validator to its listener and resumes any
 * send-code countdown from the time saved under send_code_time. initClick routes taps to a code
 * request, validation or the agreement web page. Replies arrive through separate handler objects.
 * handleRegisterResponse runs on the UI thread, stores the login and user data, registers the push
 * channel and opens the main screen.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.framework.sdk.support.validator.annotation.VConfirmPassword;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;
import com.framework.sdk.support.validator.annotation.VPassword.Scheme;
import com.gartevia.retail.R;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.jpush.JPushUtils;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.entity.response.UserResponse.UserLoginMoudel;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.sys_register)
public class SysRegisterActivity extends BaseFragmentActivity{
	@ViewById EditText inviteCodeInput;
	@ViewById Button getCodeButton;
	@ViewById Button submitButton;
	@ViewById TextView voiceCodeText;//语音验证码	
	@ViewById TextView agreementText;	

	@ViewById @VOrder(1)@VNotEmpty(sequence=1,message="请输入用户名") EditText usernameInput;//用户名
	@ViewById @VOrder(2)@VPassword(scheme=VPassword.Scheme.ANY,sequence=1,min=6,message="请输入6位以上密码") EditText passwordInput;//密码
	@ViewById @VOrder(3)@VConfirmPassword(sequence=1,message="重复密码与输入密码不符") EditText confirmPasswordInput;//确认密码
	/**
	 * min equals max here and on the code field, so the phone must be exactly 11 characters and
	 * the code exactly 6.
	 */
	@ViewById @VOrder(4)@VLength(min=11,max=11,sequence=1,message="请输入11位手机号") EditText phoneInput;//手机号
	@ViewById @VOrder(6)@VLength(min=6,max=6,sequence=1,message="请输入6位验证码") EditText verifyCodeInput;//验证码
	
	/**
	 * Assigned here only when initView resumes an unfinished countdown; otherwise it stays null in
	 * this class.
	 */
	CodeCountDownTimer sendCodeTimer;
	/**
	 * Receives the outcome of mValidator.validate(), which is triggered from the submit tap in
	 * initClick.
	 */
	public ValidationListener validationListener=new RegisterValidationListener(this);
	
	@Override
	@AfterViews
	@Trace
	public void initView(){
		initToolBar(0,0,true,true);
		mToolBar.setTitle(R.string.title_register);
		setSupportActionBar(mToolBar);

		showSoftInput();
		mValidator.setValidationListener(validationListener);
		
		// restore code timer
		Long currentTime=System.currentTimeMillis();
		// A missing key falls back to 0, so timeDiff becomes the full current epoch time and no
		// countdown is resumed.
		Long lastTime=mApp.getAxConfig().getLong("send_code_time", Long.valueOf(0L));
		Long timeDiff=currentTime-lastTime;
		// timeDiff must be positive, so a saved time later than the clock is ignored. For example,
		// with a 60000 ms duration and a code sent 20000 ms ago, the timer resumes with 40000 ms
		// left, ticking every 1000 ms.
		if(timeDiff>0&&timeDiff<CodeCountDownTimer.defaultDuration){
			sendCodeTimer=new CodeCountDownTimer(getCodeButton, voiceCodeText, getCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration-timeDiff, 1000L);
			sendCodeTimer.start();
		}
	}
	
	@Override
	@Click({R.id.btn_get_code,R.id.btn_send_testing,R.id.protocol,R.id.tv_voice})
	@Trace
	public void initClick(View view){
		closeSoftInput();
		RequestParams params=new RequestParams();
		switch (view.getId()) {
		case R.id.btn_get_code:
			params.put("phone", getViewString(phoneInput));
			params.put("type", 1);
			requestPhoneCode(params);
			break;
			
		case R.id.btn_send_testing:
			mValidator.validate();
			break;
			
		case R.id.protocol:
			Bundle bundle=new Bundle();
			bundle.putString("url", "http://www.shop.example/apps/reg.html");
			bundle.putString("title", "示例服务协议");
			gotoActivity(SysWebViewActivity_.class, bundle);
			break;
			
		case R.id.tv_voice:
			// Same request as the get-code button, plus voice=1 to ask for a voice code instead.
			params.put("phone", getViewString(phoneInput));
			params.put("voice", 1);
			params.put("type", 1);
			requestPhoneCode(params);
			break;

		default:
			break;
		}
	}
	
	@Trace
	public void submitRegister(RequestParams params){
		AxHttpClient.get("https://app.shop.example/mapi/shop/retail_register", params, new RegisterResponseHandler(this));
	}
	
	/**
	 * The annotation posts this call to the UI thread, so the response handler may call it from a
	 * background callback and still show toasts.
	 */
	@UiThread
	@Trace
	public void handleRegisterResponse(UserResponse userResponse,BaseResponse baseResponse){
		try{
			if(userResponse!=null&&userResponse.Success()){
				// This warning does not stop the flow; the status checks below still run.
				if("0".equals(userResponse.result.is_retail)){
					showToast(R.string.toast_register_not_retail);
				}
				
				// Status 1001 shows the phone-in-use message and 1002 the failure message; any
				// other status with a non-null result completes the registration.
				if(1001==baseResponse.status){
					showToast(R.string.toast_register_phone_used);
				}else if(1002==baseResponse.status){
					showToast(R.string.toast_register_failed);
				}else if(userResponse.result!=null){
					// remember login info
					UserResponse.UserLoginMoudel loginMoudel=new UserResponse.UserLoginMoudel();
					// The stored credentials come from the input fields, not from the response, so
					// the password is the one typed on this screen.
					loginMoudel.username=getViewString(usernameInput);
					loginMoudel.password=getViewString(passwordInput);
					loginMoudel.isRemember=true;
					UserResponse.UserLoginMoudel.setUserLoginMoudel(loginMoudel);
					// save user info
					UserResponse.UserMoudel userMoudel=new UserResponse.UserMoudel();
					userMoudel.uid=userResponse.result.uid;
					userMoudel.name=userResponse.result.name;
					userMoudel.mail=userResponse.result.mail;
					userMoudel.mobile=userResponse.result.mobile;
					userMoudel.picture=userResponse.result.picture;
					userMoudel.gender=userResponse.result.gender;
					userMoudel.birthday=userResponse.result.birthday;
					userMoudel.auto_token=userResponse.result.auto_token;
					userMoudel.is_retail=userResponse.result.is_retail;// 零售商
					UserResponse.UserMoudel.setUserMoudel(userMoudel);
					// 注册推送通道
					JPushUtils.getInstance().registor(getApplicationContext());
					// finish() is called before opening the main screen so this screen is not left
					// in the back stack behind it.
					finish();
					gotoActivity(SysMainActivity_.class);
				}
			}else{
				// Covers both a null response and one whose Success() returns false.
				showToast(R.string.toast_register_failed);
			}
		}catch(Exception e){
			// Any exception thrown above is only printed, leaving the screen open with no message.
			e.printStackTrace();
		}
	}
	
	@Trace
	public void requestPhoneCode(RequestParams params){
		AxHttpClient.get("http://app.shop.example/mapi/shop/mobile_phonenum_valicode", params, new SendCodeResponseHandler(this));
	}
	
}
