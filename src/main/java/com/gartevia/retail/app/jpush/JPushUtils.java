/*
 * Registers the logged-in user's uid as the JPush alias and then resumes push, whether or not a
 * user is logged in.
 */
package com.gartevia.retail.app.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushUtils {
	static Logger log = LoggerFactory.getLogger(JPushUtils.class);

	private static JPushUtils instance = new JPushUtils();

	public static JPushUtils getInstance() {
		return instance;
	}
	
	/**
	 * 已登录时以用户 uid 设置别名，然后恢复推送
	 * @param context
	 */
	public void registor(Context context) {
		if (UserMoudel.isLoggedIn()) {
			// The callback only logs the result code; a failed alias registration is not retried.
			JPushInterface.setAlias(context, UserMoudel.getUser().uid, new TagAliasCallback() {
				@Override
				public void gotResult(int code, String alias, Set<String> tags) {
					log.debug("[JPushReceiver] 设置setAlias :" + code);
				}
			});
		}

		// Runs after setAlias is started, even when nobody is logged in.
		JPushInterface.resumePush(context);
	}
}
