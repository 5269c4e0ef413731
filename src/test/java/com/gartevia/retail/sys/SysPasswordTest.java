/*
 * Drives the find-password, change-password and payment-password screens against BackendServer and
 * checks the seeded account after each one. Each flow has a success test and a test of its field
 * rules plus a backend rejection. seedAccount reads the account while holding the state's lock,
 * and codes come from BackendServer.lastCode for the seeded mobile.
 */
package com.gartevia.retail.sys;

import static com.gartevia.retail.sys.SysLoginRegisterTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.sys.SysFindPwdActivity_;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.activity.sys.SysUpdatePaymentPwdActivity_;
import com.gartevia.retail.activity.sys.SysUpdatePwdActivity_;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Account;
import backend.BackendServer;
import backend.Seeds;

/** Find, change and payment password screens against the stand-in backend. */
public class SysPasswordTest extends BackendTestBase {

	/**
	 * The seeded account as the backend holds it, read while holding the state's lock.
	 */
	private static Account seedAccount() {
		synchronized (BackendServer.state()) {
			return BackendServer.state().byUid(Seeds.UID);
		}
	}

	@Test
	public void findPasswordTextsNewPassword() {
		SysFindPwdActivity_ a = Robolectric.buildActivity(SysFindPwdActivity_.class).setup().get();
		type(a, R.id.usernameInput, Seeds.USERNAME);
		type(a, R.id.phoneInput, Seeds.MOBILE);
		a.findViewById(R.id.sendCodeButton).performClick();
		waitToast("新密码已发送到您的手机，请查收");
		Button button = (Button) a.findViewById(R.id.sendCodeButton);
		waitFor("countdown", () -> button.getText().toString().endsWith("秒"));
		assertFalse(button.isClickable());
		// The new password the backend sets is the last code it texted to the seeded mobile.
		assertEquals(BackendServer.lastCode(Seeds.MOBILE), seedAccount().password);
	}

	@Test
	public void findPasswordRulesAndMismatch() {
		SysFindPwdActivity_ a = Robolectric.buildActivity(SysFindPwdActivity_.class).setup().get();
		type(a, R.id.phoneInput, Seeds.MOBILE);
		a.findViewById(R.id.sendCodeButton).performClick();
		// The username is checked before the phone.
		assertEquals("请输入用户名", String.valueOf(error(a, R.id.usernameInput)));

		type(a, R.id.usernameInput, Seeds.USERNAME);
		type(a, R.id.phoneInput, "1380013800");
		a.findViewById(R.id.sendCodeButton).performClick();
		assertEquals("请输入11位手机号", String.valueOf(error(a, R.id.phoneInput)));

		type(a, R.id.phoneInput, "13800138009");
		a.findViewById(R.id.sendCodeButton).performClick();
		waitToast("用户名与手机号不匹配");
		// A username and phone that do not match leave the password unchanged.
		assertEquals(Seeds.PASSWORD, seedAccount().password);
	}

	@Test
	public void changePasswordLogsOut() {
		logIn();
		SysUpdatePwdActivity_ a = Robolectric.buildActivity(SysUpdatePwdActivity_.class).setup().get();
		type(a, R.id.edit_old_password, Seeds.PASSWORD);
		type(a, R.id.edit_new_password, "654321");
		type(a, R.id.edit_confirm_password, "654321");
		a.findViewById(R.id.btn_save).performClick();

		// A successful change starts the login screen and closes this one.
		assertEquals(SysLoginActivity_.class.getName(), started(a).getComponent().getClassName());
		waitToast("密码修改成功，请重新登录");
		assertTrue(a.isFinishing());
		// Changing the password logs the user out.
		assertFalse(UserResponse.UserMoudel.isLoggedIn());
		assertEquals("654321", seedAccount().password);
	}

	@Test
	public void changePasswordRulesAndWrongOld() {
		logIn();
		SysUpdatePwdActivity_ a = Robolectric.buildActivity(SysUpdatePwdActivity_.class).setup().get();
		type(a, R.id.edit_old_password, "999999");
		type(a, R.id.edit_new_password, "654321");
		type(a, R.id.edit_confirm_password, "654320");
		a.findViewById(R.id.btn_save).performClick();
		// The confirm mismatch is caught on the screen, before the old password is checked.
		assertEquals("重复密码与输入密码不符", String.valueOf(error(a, R.id.edit_confirm_password)));

		type(a, R.id.edit_confirm_password, "654321");
		a.findViewById(R.id.btn_save).performClick();
		waitToast("原密码错误");
		// A wrong old password keeps the user logged in and the password unchanged.
		assertTrue(UserResponse.UserMoudel.isLoggedIn());
		assertEquals(Seeds.PASSWORD, seedAccount().password);
	}

	@Test
	public void paymentPasswordWithSmsCode() {
		logIn();
		SysUpdatePaymentPwdActivity_ a = Robolectric.buildActivity(SysUpdatePaymentPwdActivity_.class).setup().get();
		a.findViewById(R.id.btn_get_yzm).performClick();
		waitToast("验证码已发送，请注意查收短信");
		Button button = (Button) a.findViewById(R.id.btn_get_yzm);
		waitFor("countdown", () -> button.getText().toString().endsWith("秒"));

		type(a, R.id.edit_payment_pwd, "112233");
		type(a, R.id.edit_repeat_payment_pwd, "112233");
		// The code is the last one sent to the seeded mobile.
		type(a, R.id.edit_yzm, BackendServer.lastCode(Seeds.MOBILE));
		a.findViewById(R.id.btn_submit).performClick();
		waitToast("支付密码设置成功");
		assertTrue(a.isFinishing());
		// The new payment password is stored as the account's withdrawPwd.
		assertEquals("112233", seedAccount().withdrawPwd);
		assertNotPlainHttp("/set_withdraw_pwd");
	}

	@Test
	public void paymentPasswordVoiceCodeRulesAndWrongCode() {
		logIn();
		SysUpdatePaymentPwdActivity_ a = Robolectric.buildActivity(SysUpdatePaymentPwdActivity_.class).setup().get();
		a.findViewById(R.id.tv_voice).performClick();
		waitToast("语音验证码已发送，请注意接听来电");

		type(a, R.id.edit_payment_pwd, "112233");
		type(a, R.id.edit_repeat_payment_pwd, "112234");
		a.findViewById(R.id.btn_submit).performClick();
		assertEquals("重复密码与输入密码不符", String.valueOf(error(a, R.id.edit_repeat_payment_pwd)));

		type(a, R.id.edit_repeat_payment_pwd, "112233");
		type(a, R.id.edit_yzm, "123");
		a.findViewById(R.id.btn_submit).performClick();
		// A three-digit code fails the 6-digit rule.
		assertEquals("请输入6位有效验证码", String.valueOf(error(a, R.id.edit_yzm)));

		String code = BackendServer.lastCode(Seeds.MOBILE);
		// A code sure to differ from the issued one.
		type(a, R.id.edit_yzm, "000000".equals(code) ? "111111" : "000000");
		a.findViewById(R.id.btn_submit).performClick();
		waitToast("验证码错误");
		assertFalse(a.isFinishing());
		// No payment password is stored after the rejected code.
		assertNull(seedAccount().withdrawPwd);
	}
}
