/*
 * Opens the one-key share dialog for a single item. contentUrl serves as the title link, page link
 * and site link, and the app name fills the site and venue fields.
 */
package com.gartevia.retail.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import com.gartevia.retail.R;

public class ShareHelper {
	
	public static void shareContent(Context context,String title,String content,String imagePath,String imageUrl,String contentUrl){
		final OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setTitleUrl(contentUrl);
		oks.setText(content);
		oks.setImagePath(imagePath);
		oks.setImageUrl(imageUrl);
		oks.setUrl(contentUrl);
		// imagePath is passed as both the image to share and the file path.
		oks.setFilePath(imagePath);
		oks.setComment(content);
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(contentUrl);
		
		oks.setVenueName(context.getString(R.string.app_name));
		oks.setVenueDescription(context.getString(R.string.app_name));
		oks.setSilent(false);
		
		// QQ auth support is turned off for this share; the component then shows itself in dialog
		// mode.
		oks.setShareFromQQAuthSupport(false);
		
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		// 令编辑页面显示为Dialog模式
		oks.setDialogMode();
		// 在自动授权时禁用SSO方式
		oks.disableSSOWhenAuthorize();
		oks.show(context);
	}

}
