/*
 * Stand-in for ShareSDK's OnekeyShare, which no registry serves. Sharing goes to outside services
 * (WeChat, QQ, Weibo...), so show(Context) opens no share page: it records what would be shared,
 * and a test reads it with OnekeyShare.getLastShared() (keys: title, titleUrl, text, imagePath,
 * imageUrl, url, filePath, comment, site, siteUrl, venueName, venueDescription, silent,
 * shareFromQQAuthSupport, theme, dialogMode, disableSSO). Own code, written from ShareHelper.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OnekeyShare {

	private static Map<String, Object> lastShared;

	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public OnekeyShare() {
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setFilePath(String filePath) {
		params.put("filePath", filePath);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setVenueName(String venueName) {
		params.put("venueName", venueName);
	}

	public void setVenueDescription(String venueDescription) {
		params.put("venueDescription", venueDescription);
	}

	public void setSilent(boolean silent) {
		params.put("silent", silent);
	}

	public void setShareFromQQAuthSupport(boolean support) {
		params.put("shareFromQQAuthSupport", support);
	}

	public void setTheme(OnekeyShareTheme theme) {
		params.put("theme", theme);
	}

	public void setDialogMode() {
		params.put("dialogMode", true);
	}

	public void disableSSOWhenAuthorize() {
		params.put("disableSSO", true);
	}

	public void show(Context context) {
		synchronized (OnekeyShare.class) {
			lastShared = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(params));
		}
	}

	/** What the last show() would have shared, or null if nothing was shown (read by tests). */
	public static synchronized Map<String, Object> getLastShared() {
		return lastShared;
	}
}
