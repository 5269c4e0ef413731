/*
 * Stand-in for the shop backend's settings endpoints: saving the shop's profile, its picture and
 * its map location, and changing the bound phone (the old phone's code first, then the new
 * phone's). The profile is read back by get_retail_detail_for_list (SysRoutes). All of them reply
 * status 1 on success.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class SettingRoutes implements BackendServer.Area {

	/** Profile text fields the edit call may set, under the same names as the parameters. */
	private static final String[] TEXT_FIELDS = { "title", "detail", "speach", "real_title", "tid", "owner_name",
			"zip_code", "telephone", "hours", "business_area", "business_age", "delivery_instruction" };
	private static final String[] FLAG_FIELDS = { "can_use_quan", "night_delivery", "is_send" };

	@Override
	public void register(Router web, Router chat) {
		web.route("{token}/retail_detail_for_online_edit", 1, this::edit);
		web.route("{token}/retail_detail_image_edit", 1, this::editImage);
		web.route("{token}/validate_old_mobile", 1, this::validateOldMobile);
		web.route("{token}/retail_detail_localtion_edit", 1, this::editLocation);
	}

	/**
	 * Either the whole profile (title, …, province/city/county ids, detail_adress, is_send), or a
	 * new mobile with yzm, the code texted to it after the old mobile was validated.
	 */
	private Object edit(Call c) {
		Account a = c.account();
		JSONObject p = a.profile;
		String mobile = c.p("mobile", p.getString("mobile"));
		if (c.p("yzm") != null) {
			if (!a.oldMobileValidated) {
				throw c.fail("请先验证原手机号");
			}
			if (!mobile.matches("1\\d{10}")) {
				throw c.fail("请输入正确的手机号");
			}
			if (!c.state.codeMatches(mobile, c.p("yzm"))) {
				throw c.fail("验证码错误");
			}
			Account owner = c.state.byMobile(mobile);
			if (owner != null && owner != a) {
				throw c.fail("该手机号已注册");
			}
			c.state.useCode(mobile);
			a.oldMobileValidated = false;
			a.mobile = mobile;
			p.put("mobile", mobile);
			return c.reply("手机号码绑定成功", null);
		}
		if (!mobile.equals(p.getString("mobile"))) {
			throw c.fail("请先验证手机号");
		}
		if (c.p("title") != null && c.p("title").trim().isEmpty()) {
			throw c.fail("请输入门店名称");
		}
		for (String k : TEXT_FIELDS) {
			if (c.p(k) != null) {
				p.put(k, c.p(k));
			}
		}
		for (String k : FLAG_FIELDS) {
			if (c.p(k) != null) {
				p.put(k, "1".equals(c.p(k)) ? 1 : 0);
			}
		}
		JSONObject address = p.getJSONObject("address");
		String[][] parts = { { "province", "province" }, { "city", "city" }, { "county", "county" }, { "detail_adress", "detail" } };
		for (String[] part : parts) {
			if (c.p(part[0]) != null) {
				address.put(part[1], c.p(part[0]));
			}
		}
		return c.reply("店铺信息保存成功", null);
	}

	/** query pictureName, multipart part "pictures": the shop's new picture. */
	private Object editImage(Call c) {
		Account a = c.account();
		Call.Upload picture = c.upload("pictures");
		if (picture == null || picture.bytes.length == 0) {
			throw c.fail("请上传照片");
		}
		a.profile.put("img_url", c.store(picture));
		return c.reply("店铺照片已更新", null);
	}

	/** yzm: the code texted to the shop's current mobile (mobile_uid_valicode_for_retail). */
	private Object validateOldMobile(Call c) {
		Account a = c.account();
		if (!c.state.codeMatches(a.mobile, c.p("yzm"))) {
			throw c.fail("验证码错误");
		}
		c.state.useCode(a.mobile);
		a.oldMobileValidated = true;
		return c.reply("手机号码验证成功", null);
	}

	/** lat, lon: the shop's map position. */
	private Object editLocation(Call c) {
		Account a = c.account();
		double lat, lon;
		try {
			lat = Double.parseDouble(c.need("lat", "请先定位"));
			lon = Double.parseDouble(c.need("lon", "请先定位"));
		} catch (NumberFormatException e) {
			throw c.fail("请先定位");
		}
		if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
			throw c.fail("坐标无效");
		}
		JSONObject geo = a.profile.getJSONObject("baidugeo");
		geo.put("lat", String.valueOf(lat));
		geo.put("lon", String.valueOf(lon));
		return c.reply("店铺坐标已保存", null);
	}
}
