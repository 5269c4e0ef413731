/*
 * Stand-in for SAF's (cn.salesuite.saf) UrlBuilder, which no registry serves: appends query
 * parameters to a URL. buildUrl() gives url + "?" (or "&" when the URL has a query already) +
 * key=value pairs in the order added, each UTF-8 URL-encoded; a null value is sent empty. Own
 * code, written from the app's callers (GoodsAddActivity, GoodsDetailActivity, SettingActivity,
 * SysQualificationMainActivity$QualificationFragment, SendTextTask).
 */
package cn.salesuite.saf.http.rest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UrlBuilder {

	private final String url;
	private final List<String[]> params = new ArrayList<String[]>();

	public UrlBuilder(String url) {
		this.url = url;
	}

	public UrlBuilder parameter(String key, String value) {
		params.add(new String[] { key, value });
		return this;
	}

	public String buildUrl() {
		if (params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		sb.append(url.indexOf('?') >= 0 ? '&' : '?');
		for (int i = 0; i < params.size(); i++) {
			if (i > 0) {
				sb.append('&');
			}
			sb.append(encode(params.get(i)[0])).append('=').append(encode(params.get(i)[1]));
		}
		return sb.toString();
	}

	static String encode(String s) {
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
