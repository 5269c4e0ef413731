/*
 * Stand-in for the shop backend's account endpoints (start path, login, register, SMS/voice codes,
 * find/update password, withdraw password, qualification images, share, main screen's shop
 * status and sign-in). Statuses as the callers check them: see each route's second argument.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class SysRoutes implements BackendServer.Area {

	@Override
	public void register(Router web, Router chat) {
		web.route("login", 0, this::login);
		web.route("retail_register", 0, this::register);
		web.route("mobile_phonenum_valicode", 0, this::phoneCode);
		web.route("mobile_uid_valicode_for_retail", 0, this::uidCode);
		web.route("find/password_new", 0, this::findPassword);
		web.route("{token}/update_password", 0, this::updatePassword);
		web.route("{token}/set_withdraw_pwd", 1, this::setWithdrawPassword);
		web.route("{token}/get_retail_detail_for_list", 1, c -> c.reply("", c.account().detail()));
		web.route("{token}/judge_online", 0, this::judgeOnline);
		web.route("{token}/qiandao", 0, this::signIn);
		web.route("share_one_key", 1, this::share);
		web.route("{token}/retail_licence_image_query", 1, c -> c.reply("", certificate(c.account(), false)));
		web.route("{token}/retail_idcard_image_query", 1, c -> c.reply("", certificate(c.account(), true)));
		web.route("{token}/retail_licence_image_edit", 1, c -> editCertificate(c, false));
		web.route("{token}/retail_idcard_image_edit", 1, c -> editCertificate(c, true));
	}

	/** username (or mobile) + password; result = UserMoudel. */
	private Object login(Call c) {
		Account a = c.state.byLogin(c.need("username", "请输入用户名"));
		if (a == null) {
			throw c.fail("用户不存在");
		}
		if (!a.password.equals(c.p("password"))) {
			throw c.fail("密码错误");
		}
		return c.reply("登录成功", a.user());
	}

	/** username, password, phone, yzm (code texted to phone), recode (inviter's uid, optional). */
	private Object register(Call c) {
		String username = c.p("username", ""), password = c.p("password", ""), phone = c.p("phone", "");
		String code = c.p("yzm", "");
		if (username.isEmpty() || password.isEmpty() || code.isEmpty()) {
			throw c.fail(5001, "用户名,密码,验证码不能为空");
		}
		if (!c.state.codeMatches(phone, code)) {
			throw c.fail(5005, "无效的验证码");
		}
		if (c.state.byLogin(username) != null) {
			throw c.fail(5004, "用户名被占用");
		}
		if (c.state.byMobile(phone) != null) {
			throw c.fail(5004, "该手机号已注册");
		}
		if (password.length() < 6) {
			throw c.fail("密码至少6位");
		}
		c.state.useCode(phone);
		Account a = c.state.newAccount(username, password, phone);
		Account inviter = c.state.byUid(c.p("recode", ""));
		a.invitedBy = inviter == null ? null : inviter.uid;
		return c.reply("注册成功", a.user());
	}

	/** phone [, uid: the account binding it] [, voice=1]: texts a code to a phone no other account has. */
	private Object phoneCode(Call c) {
		String phone = phone(c, c.p("phone"));
		Account owner = c.state.byMobile(phone);
		if (owner != null && !owner.uid.equals(c.p("uid"))) {
			throw c.fail("该手机号已注册");
		}
		c.state.sendCode(phone);
		return c.reply(sentMessage(c), null);
	}

	/** uid [, voice=1]: texts a code to that account's mobile. */
	private Object uidCode(Call c) {
		Account a = c.state.byUid(c.need("uid", "请先登录"));
		if (a == null) {
			throw c.fail("用户不存在");
		}
		c.state.sendCode(phone(c, a.mobile));
		return c.reply(sentMessage(c), null);
	}

	/** username, mobile, op=1: sets a new 6-digit password and texts it to the mobile. */
	private Object findPassword(Call c) {
		Account a = c.state.byLogin(c.need("username", "请输入用户名"));
		if (a == null || !a.mobile.equals(c.p("mobile"))) {
			throw c.fail("用户名与手机号不匹配");
		}
		if (!"1".equals(c.p("op", "1"))) {
			throw c.fail("不支持的操作");
		}
		a.password = String.format("%06d", new java.util.Random().nextInt(1000000));
		c.state.text(a.mobile, a.password);
		return c.reply("新密码已发送到您的手机，请查收", null);
	}

	/** opasswd, npasswd; the old token stops working. */
	private Object updatePassword(Call c) {
		Account a = c.account();
		if (!a.password.equals(c.p("opasswd"))) {
			throw c.fail("原密码错误");
		}
		String npasswd = c.p("npasswd", "");
		if (npasswd.length() < 6) {
			throw c.fail("新密码至少6位");
		}
		a.password = npasswd;
		a.auto_token = c.state.newToken();
		return c.reply("密码修改成功，请重新登录", null);
	}

	/** pwd, yzm (code texted to the account's mobile). */
	private Object setWithdrawPassword(Call c) {
		Account a = c.account();
		String pwd = c.need("pwd", "请输入支付密码");
		if (!c.state.codeMatches(a.mobile, c.p("yzm"))) {
			throw c.fail("验证码错误");
		}
		c.state.useCode(a.mobile);
		a.withdrawPwd = pwd;
		return c.reply("支付密码设置成功", null);
	}

	/**
	 * apply=1: puts the shop online once its base info and goods are done. The reply is status 0
	 * either way; result.status tells online (1) or not (0, with the two flags).
	 */
	private Object judgeOnline(Call c) {
		Account a = c.account();
		JSONObject d = a.detail();
		boolean ready = d.getIntValue("base_info_status") == 1 && d.getIntValue("goods_num_status") == 1;
		if (a.profile.getIntValue("status") != 1 && ready && "1".equals(c.p("apply"))) {
			a.profile.put("status", 1);
		}
		JSONObject r = new JSONObject(true);
		r.put("status", a.profile.getIntValue("status"));
		r.put("base_info_status", d.get("base_info_status"));
		r.put("goods_num_status", d.get("goods_num_status"));
		return c.reply(r.getIntValue("status") == 1 ? "恭喜，店铺已上线" : "请先完善店铺资料并添加商品", r);
	}

	/** Daily sign-in (the app's own URL for it is blank). */
	private Object signIn(Call c) {
		Account a = c.account();
		if (a.signedToday()) {
			throw c.fail("今天已经签到过了");
		}
		a.signedOn = Account.today();
		return c.reply("签到成功", null);
	}

	/** type=1, name = the shop owner's name: the invite link to share. */
	private Object share(Call c) {
		Account a = c.state.byName(c.p("name", ""));
		if (a == null) {
			throw c.fail("用户不存在");
		}
		JSONObject r = new JSONObject(true);
		r.put("title", "拉帮结派");
		r.put("description", a.name + "邀请您开店，注册时填写邀请码" + a.uid);
		r.put("url", "http://www.shop.example/apps/reg.html?recode=" + a.uid);
		r.put("src", a.profile.getString("img_url"));
		return c.reply("", r);
	}

	private static JSONObject certificate(Account a, boolean idcard) {
		JSONObject r = new JSONObject(true);
		r.put(idcard ? "idcard" : "licence", idcard ? a.idcard : a.licence);
		r.put(idcard ? "idcard_url" : "licence_url", idcard ? a.idcard_url : a.licence_url);
		return r;
	}

	/** query licence= or idcard=, multipart part "pictures". */
	private static Object editCertificate(Call c, boolean idcard) {
		Account a = c.account();
		String number = c.need(idcard ? "idcard" : "licence", idcard ? "请输入身份证号" : "请输入营业执照号");
		Call.Upload picture = c.upload("pictures");
		if (picture == null || picture.bytes.length == 0) {
			throw c.fail("请上传照片");
		}
		if (idcard) {
			a.idcard = number;
			a.idcard_url = c.store(picture);
		} else {
			a.licence = number;
			a.licence_url = c.store(picture);
		}
		return c.reply("上传成功", null);
	}

	private static String phone(Call c, String phone) {
		if (phone == null || !phone.matches("1\\d{10}")) {
			throw c.fail("请输入正确的手机号");
		}
		return phone;
	}

	private static String sentMessage(Call c) {
		return "1".equals(c.p("voice")) ? "语音验证码已发送，请注意接听来电" : "验证码已发送，请注意查收短信";
	}
}
