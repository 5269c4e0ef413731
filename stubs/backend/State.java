/*
 * Stand-in for the shop backend's storage: accounts, the texts (SMS codes) sent to phones,
 * uploaded files and the shared reference data, all in memory. Callers hold its lock.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

public final class State {

	public final List<Account> accounts = new ArrayList<Account>();
	/** Reference data: banks (BankModel), stock categories (GroupCategoryModel), stock suppliers (StockRetail). */
	public final JSONArray banks = new JSONArray(), categories = new JSONArray(), suppliers = new JSONArray();
	/** The stock suppliers' goods (StockResponse.StockGood fields; retail_nid names the supplier). */
	public final JSONArray stockGoods = new JSONArray();
	/** Goods units and types (RetailInfoTypeUnitResponse.TypeUnitResponse). */
	public JSONObject unitTypes;
	/** Install reports (atype, app_type, imei). */
	public final List<JSONObject> gdtReports = new ArrayList<JSONObject>();

	/** phone to the code that may still be used; phone to the last text sent. */
	private final Map<String, String> codes = new HashMap<String, String>(), texts = new HashMap<String, String>();
	private final Map<String, Call.Upload> blobs = new HashMap<String, Call.Upload>();
	/** Other areas' data, by area name; cleared on reset. */
	private final Map<String, Object> areas = new HashMap<String, Object>();
	private final Random random = new Random();
	private int nextId;

	void reset() {
		accounts.clear();
		banks.clear();
		categories.clear();
		suppliers.clear();
		stockGoods.clear();
		gdtReports.clear();
		codes.clear();
		texts.clear();
		blobs.clear();
		areas.clear();
		nextId = 10001;
		Seeds.fill(this);
	}

	// ---- accounts

	/** A new account with a fresh uid and token and an empty, offline shop profile. */
	public Account newAccount(String username, String password, String mobile) {
		Account a = new Account();
		a.uid = String.valueOf(nextId++);
		a.username = username;
		a.name = username;
		a.password = password;
		a.mobile = mobile;
		a.auto_token = newToken();
		a.profile = Seeds.emptyProfile(mobile);
		accounts.add(a);
		return a;
	}

	public String newToken() {
		return String.format("%016x%016x", random.nextLong(), random.nextLong());
	}

	public Account byToken(String token) {
		for (Account a : accounts) {
			if (a.auto_token.equals(token)) {
				return a;
			}
		}
		return null;
	}

	public Account byUid(String uid) {
		for (Account a : accounts) {
			if (a.uid.equals(uid)) {
				return a;
			}
		}
		return null;
	}

	/** By username, or by mobile number. */
	public Account byLogin(String login) {
		for (Account a : accounts) {
			if (a.username.equals(login)) {
				return a;
			}
		}
		return byMobile(login);
	}

	public Account byMobile(String mobile) {
		for (Account a : accounts) {
			if (mobile != null && mobile.equals(a.mobile)) {
				return a;
			}
		}
		return null;
	}

	public Account byName(String name) {
		for (Account a : accounts) {
			if (a.name.equals(name)) {
				return a;
			}
		}
		return null;
	}

	// ---- texts

	/** Sends a new 6-digit code to this phone and keeps it until used. */
	public String sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		texts.put(phone, code);
		return code;
	}

	/** Texts a message that is not a code to check (a reset password). */
	public void text(String phone, String message) {
		texts.put(phone, message);
	}

	/** Whether code is the one last sent to phone and not used yet. */
	public boolean codeMatches(String phone, String code) {
		return code != null && phone != null && code.equals(codes.get(phone));
	}

	/** Uses up the code sent to phone. */
	public void useCode(String phone) {
		codes.remove(phone);
	}

	public String lastText(String phone) {
		return texts.get(phone);
	}

	// ---- files

	/** Keeps an upload; returns its file name under /files/. */
	public String putBlob(Call.Upload u) {
		String ext = "";
		if (u.filename != null && u.filename.lastIndexOf('.') > 0) {
			ext = u.filename.substring(u.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
		} else if (u.type.startsWith("image/")) {
			ext = "." + u.type.substring(6);
		}
		String id = (blobs.size() + 1) + ext;
		blobs.put(id, u);
		return id;
	}

	public Call.Upload blob(String id) {
		return blobs.get(id);
	}

	// ---- other areas

	/** This area's data object, made by make on first use after a reset. */
	@SuppressWarnings("unchecked")
	public <T> T area(String name, Supplier<T> make) {
		Object o = areas.get(name);
		if (o == null) {
			o = make.get();
			areas.put(name, o);
		}
		return (T) o;
	}
}
