/*
 * Stand-in for the shop backend's account record: a shop owner's login (UserResponse.UserMoudel
 * fields), the shop's profile (RetailDetailResponse.RetailDetail fields) and the per-shop data
 * the areas keep.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Account {

	public String uid, username, password, mobile, name, mail = "", gender = "", birthday = "", picture = "";
	public String auto_token, is_retail = "1", user_point = "0", store_num = "0";
	/** uid of the account whose invite code was given at registration, or null. */
	public String invitedBy;
	/** Withdraw (payment) password, as set through set_withdraw_pwd; null until set. */
	public String withdrawPwd;
	/** Business licence and ID card: number and image URL ("" until uploaded). */
	public String licence = "", licence_url = "", idcard = "", idcard_url = "";
	/** Day (yyyyMMdd) of the last sign-in, or null. */
	public String signedOn;

	/** The shop's profile, under the RetailDetail field names; status 1 = online. */
	public JSONObject profile;
	/** The shop's goods (goods area). */
	public final List<JSONObject> goods = new ArrayList<JSONObject>();
	/** Delivery addresses (UserAddressListResponse.UserAddress fields). */
	public final List<JSONObject> addresses = new ArrayList<JSONObject>();
	/** Favourite stock suppliers: retail_nid to favourite id (StockRetail.store_id). */
	public final Map<String, String> favorites = new LinkedHashMap<String, String>();
	/** Finance: balance, bound card (RetailBankResponse$BankInfo fields; null until bound), withdraw type (1 manual, 2 automatic). */
	public double balance;
	public JSONObject bankCard;
	public int withdrawType = 1;
	/** Withdrawal requests (FinanceBalanceApply fields) and balance entries (FinanceBalanceDetaild fields), newest first. */
	public final List<JSONObject> withdrawals = new ArrayList<JSONObject>(), balanceEntries = new ArrayList<JSONObject>();
	/** Set by validate_old_mobile; a new mobile may be bound only after it. */
	public boolean oldMobileValidated;
	/** Chat conversations (ConversationListResponse.ConversationInfo fields). */
	public final List<JSONObject> conversations = new ArrayList<JSONObject>();

	/** The login reply's result (UserMoudel). */
	public JSONObject user() {
		JSONObject u = new JSONObject(true);
		u.put("uid", uid);
		u.put("name", name);
		u.put("mail", mail);
		u.put("mobile", mobile);
		u.put("gender", gender);
		u.put("birthday", birthday);
		u.put("picture", picture);
		u.put("auto_token", auto_token);
		u.put("is_retail", is_retail);
		u.put("user_point", user_point);
		u.put("store_num", store_num);
		return u;
	}

	/** The profile as get_retail_detail_for_list returns it, with the derived flags filled in. */
	public JSONObject detail() {
		JSONObject d = (JSONObject) profile.clone();
		d.put("base_info_status", baseInfoDone() ? 1 : 0);
		d.put("goods_num_status", goods.isEmpty() ? 0 : 1);
		d.put("qiandao", signedToday() ? 1 : 0);
		return d;
	}

	/** Name, owner, mobile and address filled in. */
	public boolean baseInfoDone() {
		JSONObject a = profile.getJSONObject("address");
		return filled(profile, "title") && filled(profile, "owner_name") && filled(profile, "mobile") && a != null
				&& filled(a, "province") && filled(a, "city") && filled(a, "detail");
	}

	public boolean signedToday() {
		return today().equals(signedOn);
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	private static boolean filled(JSONObject o, String key) {
		String v = o.getString(key);
		return v != null && !v.trim().isEmpty();
	}
}
