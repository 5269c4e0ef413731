/*
 * Login screen with validated username and password fields, a remember-me checkbox, and links to
 * password recovery and registration. A login tap only triggers mValidator, which reports to
 * LoginValidationListener. doSubmitLoginTask2 sends the request to LoginResponseHandler.
 * handleLoginResult, run on the UI thread, rejects non-retail accounts and two failure statuses.
 * Otherwise it stores the typed credentials and the returned profile in UserResponse's static
 * holders, registers push, and opens the main screen.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;
import com.framework.sdk.support.validator.annotation.VPassword.Scheme;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.jpush.JPushUtils;
import com.gartevia.retail.entity.response.UserResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 登录
 *
 */
@EActivity(R.layout.activity_sys_login)
public class SysLoginActivity extends BaseFragmentActivity {

	@VNotEmpty(sequence=1,message="请输入用户名")
	@VOrder(value=1)
	@ViewById(R.id.username)
	EditText usernameInput;

	/**
	 * Any character scheme is accepted, but at least 6 characters are required.
	 */
	@VOrder(value=2)
	@VPassword(scheme =Scheme.ANY,message="请输入6位以上有效密码",min=6,sequence=1)
	@ViewById(R.id.password)
	EditText passwordInput;

	@ViewById(R.id.rememberCB)
	CheckBox rememberCheckBox;

	/**
	 * Attached to mValidator in initView; each validate() call from the login button reports its
	 * outcome here.
	 */
	public Validator.ValidationListener validationListener=new LoginValidationListener(this);//校验

	@Override
	@AfterViews
	public void initView() {

		showSoftInput();

		// Validation results have no listener until this line runs.
		mValidator.setValidationListener(validationListener);//校验
	}


	@Trace
	@Override
	@Click({R.id.login,R.id.login_forgetpw,R.id.login_reg})
	public void initClick(View v) {//点击事件

		// The keyboard is closed before every handled click, including navigation away.
		closeSoftInput();

		switch(v.getId()){

			case R.id.login:
				// Nothing is submitted here; whether a request is sent depends on the validation
				// listener's result.
				mValidator.validate();
				break;
			case R.id.login_forgetpw:
				gotoActivity(SysFindPwdActivity_.class);
				break;
			case R.id.login_reg:
				gotoActivity(SysRegisterActivity_.class);
				break;
		}
	}


	@Trace
	public void doSubmitLoginTask2(RequestParams requestParams){//开始登录

		// Parameters arrive already built; the reply is handled by LoginResponseHandler, which
		// holds this activity.
		AxHttpClient.get("http://api.retail.example/mapi/store/login",requestParams, new LoginResponseHandler(this));

	}


	@Trace
	@UiThread
	public void handleLoginResult(UserResponse response,BaseResponse base){

		try {

			// Check order matters: is_retail "0" wins over any status, then 1001, then 1002, and
			// only then is a non-null result treated as success. For example, is_retail "0" with
			// status 1001 shows only app_not_nclq.
			if (response != null) {
				if (response.result != null && "0".equals(response.result.is_retail)) {
					showToast(R.string.app_not_nclq);
				} else if(1001==base.status){
					showToast(R.string.app_loginfail);
				}else if(1002==base.status){
					showToast(R.string.app_already_loginfail);
				} else if (response.result != null) {//如果登录成功则初始化应用设置和缓存

					// The saved credentials are the values the user typed, not server data,
					// together with the remember flag.
					UserResponse.UserLoginMoudel userLoginMoudel=new UserResponse.UserLoginMoudel();
					userLoginMoudel.username=getViewString(usernameInput);
					userLoginMoudel.password=getViewString(passwordInput);
					userLoginMoudel.isRemember=rememberCheckBox.isChecked();
					UserResponse.UserLoginMoudel.setUserLoginMoudel(userLoginMoudel);

					// A fresh UserMoudel is filled field by field from the response, including
					// auto_token, which later requests put into their URLs.
					UserResponse.UserMoudel userMoudel=new UserResponse.UserMoudel();
					userMoudel.uid=response.result.uid;
					userMoudel.name=response.result.name;
					userMoudel.mail=response.result.mail;
					userMoudel.mobile=response.result.mobile;
					userMoudel.picture=response.result.picture;
					userMoudel.gender=response.result.gender;
					userMoudel.birthday=response.result.birthday;
					userMoudel.auto_token=response.result.auto_token;
					userMoudel.is_retail = response.result.is_retail;
					UserResponse.UserMoudel.setUserMoudel(userMoudel);

					JPushUtils.getInstance().registor(getApplicationContext());

					// finish() does not stop this method, so gotoActivity still runs and the login
					// screen is dropped behind the main screen.
					finish();
					gotoActivity(SysMainActivity_.class);

				}
			}

		}catch(Exception e){
			// Any exception during handling is only printed; no toast is shown and the screen
			// stays as it is.
			e.printStackTrace();
		}

	}
}
