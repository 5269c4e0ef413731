/*
 * Drives the login and registration screens through their input fields against BackendServer.
 * Login checks that the user, the remember flag and the push alias are stored, and that field
 * errors, a wrong password and the two links behave. Registration checks the SMS code countdown,
 * which carries over to a second screen, account creation with an inviter, the field rules, a
 * rejected code and the protocol link. Codes are read from BackendServer.lastCode for the phone
 * used.
 */
package com.gartevia.retail.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.sys.SysFindPwdActivity_;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.activity.sys.SysRegisterActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;
import cn.jpush.android.api.JPushInterface;

/** Login (SysLoginActivity) and registration (SysRegisterActivity) against the stand-in backend. */
public class SysLoginRegisterTest extends BackendTestBase {

	/**
	 * The error text left on the field by validation, or null; String.valueOf turns null into
	 * "null", so the assertions fail readably.
	 */
	static CharSequence error(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getError();
	}

	@Test
	public void loginStoresUserAndOpensMain() {
		SysLoginActivity_ a = Robolectric.buildActivity(SysLoginActivity_.class).setup().get();
		type(a, R.id.username, Seeds.USERNAME);
		type(a, R.id.password, Seeds.PASSWORD);
		// Ticking remember becomes isRemember on the stored login model.
		a.findViewById(R.id.rememberCB).performClick();
		a.findViewById(R.id.login).performClick();

		// A good login starts the main screen and finishes the login screen.
		assertEquals(SysMainActivity_.class.getName(), started(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
		UserResponse.UserMoudel user = UserResponse.UserMoudel.getUser();
		assertEquals(Seeds.TOKEN, user.auto_token);
		assertEquals(Seeds.UID, user.uid);
		UserResponse.UserLoginMoudel login = UserResponse.UserLoginMoudel.getUserLoginMoudel();
		assertEquals(Seeds.USERNAME, login.username);
		assertTrue(login.isRemember);
		// The push alias is set to the user's uid.
		assertEquals(Seeds.UID, JPushInterface.getAlias(a));
	}

	@Test
	public void loginRulesErrorsAndLinks() {
		SysLoginActivity_ a = Robolectric.buildActivity(SysLoginActivity_.class).setup().get();
		// An empty form stops at the username error.
		a.findViewById(R.id.login).performClick();
		assertEquals("请输入用户名", String.valueOf(error(a, R.id.username)));

		type(a, R.id.username, Seeds.USERNAME);
		type(a, R.id.password, "123");
		a.findViewById(R.id.login).performClick();
		// "123" is only three characters, so the password rule rejects it.
		assertEquals("请输入6位以上有效密码", String.valueOf(error(a, R.id.password)));

		type(a, R.id.password, "wrong-password");
		a.findViewById(R.id.login).performClick();
		waitToast("密码错误");
		// A rejected login stores no user.
		assertFalse(UserResponse.UserMoudel.isLoggedIn());

		a.findViewById(R.id.login_forgetpw).performClick();
		// Each link starts one screen, read through started.
		assertEquals(SysFindPwdActivity_.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.login_reg).performClick();
		assertEquals(SysRegisterActivity_.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void registerWithSmsCodeOpensMain() {
		String phone = "13900139000";
		SysRegisterActivity_ a = Robolectric.buildActivity(SysRegisterActivity_.class).setup().get();
		type(a, R.id.edit_phone, phone);
		a.findViewById(R.id.btn_get_code).performClick();
		waitToast("验证码已发送，请注意查收短信");
		Button codeButton = (Button) a.findViewById(R.id.btn_get_code);
		// While counting down, the button text ends with the seconds suffix and the button takes
		// no clicks.
		waitFor("countdown", () -> codeButton.getText().toString().endsWith("秒"));
		assertFalse(codeButton.isClickable());

		// The countdown goes on in a register screen opened again.
		SysRegisterActivity_ again = Robolectric.buildActivity(SysRegisterActivity_.class).setup().get();
		Button againButton = (Button) again.findViewById(R.id.btn_get_code);
		// The countdown outlives the first activity, since a new instance shows it running too.
		waitFor("resumed countdown", () -> againButton.getText().toString().endsWith("秒"));
		assertFalse(againButton.isClickable());

		type(a, R.id.edit_name, "newshop");
		type(a, R.id.edit_password, "abcdef");
		type(a, R.id.edit_password_again, "abcdef");
		// The code is the last one the backend issued for this phone, and the invite field gets
		// Seeds.UID.
		type(a, R.id.edit_yzm, BackendServer.lastCode(phone));
		type(a, R.id.edit_tjm, Seeds.UID);
		a.findViewById(R.id.btn_send_testing).performClick();

		assertEquals(SysMainActivity_.class.getName(), started(a).getComponent().getClassName());
		Account created;
		synchronized (BackendServer.state()) {
			created = BackendServer.state().byLogin("newshop");
		}
		assertEquals(phone, created.mobile);
		// The invite code becomes the new account's invitedBy.
		assertEquals(Seeds.UID, created.invitedBy);
		// The stored token is the one issued to the new account.
		assertEquals(created.auto_token, UserResponse.UserMoudel.getUser().auto_token);
		assertEquals("newshop", UserResponse.UserLoginMoudel.getUserLoginMoudel().username);
		assertNotPlainHttp("/retail_register");
	}

	@Test
	public void registerRulesVoiceCodeAndProtocol() {
		String phone = "13900139001";
		SysRegisterActivity_ a = Robolectric.buildActivity(SysRegisterActivity_.class).setup().get();
		type(a, R.id.edit_phone, phone);
		a.findViewById(R.id.tv_voice).performClick();
		waitToast("语音验证码已发送，请注意接听来电");

		type(a, R.id.edit_name, "newshop");
		type(a, R.id.edit_password, "abcdef");
		type(a, R.id.edit_password_again, "abcdeg");
		a.findViewById(R.id.btn_send_testing).performClick();
		// The repeat mismatch is reported before the phone or code are checked.
		assertEquals("重复密码与输入密码不符", String.valueOf(error(a, R.id.edit_password_again)));

		type(a, R.id.edit_password_again, "abcdef");
		type(a, R.id.edit_phone, "1390013900");
		a.findViewById(R.id.btn_send_testing).performClick();
		// Ten digits fail the 11-digit phone rule.
		assertEquals("请输入11位手机号", String.valueOf(error(a, R.id.edit_phone)));

		type(a, R.id.edit_phone, phone);
		type(a, R.id.edit_yzm, "12345");
		a.findViewById(R.id.btn_send_testing).performClick();
		// Five digits fail the 6-digit code rule.
		assertEquals("请输入6位验证码", String.valueOf(error(a, R.id.edit_yzm)));

		// Picks a code sure to differ from the issued one, whatever that one is.
		String wrong = "000000".equals(BackendServer.lastCode(phone)) ? "111111" : "000000";
		type(a, R.id.edit_yzm, wrong);
		a.findViewById(R.id.btn_send_testing).performClick();
		waitToast("无效的验证码");
		// A rejected code opens no screen.
		assertNull(shadowOf(a).getNextStartedActivity());

		a.findViewById(R.id.protocol).performClick();
		Intent web = started(a);
		assertEquals(SysWebViewActivity_.class.getName(), web.getComponent().getClassName());
		// The protocol link opens the web view at a fixed address.
		assertEquals("http://www.shop.example/apps/reg.html", web.getStringExtra("url"));
	}
}
