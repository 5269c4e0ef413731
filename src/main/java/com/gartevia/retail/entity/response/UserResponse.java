/*
 * Holds the logged-in user's profile and the saved login credentials, both kept through the app's
 * AxConfig. UserMoudel also keeps one static in-memory copy that getUser loads lazily. Whether the
 * profile is persisted depends on the isRemember flag in the saved login data. setUserMoudel and
 * getUserMoudel both read that flag, so login data should be saved before the profile is set or
 * read.
 */
package com.gartevia.retail.entity.response;

import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息返回对象
 */
public class UserResponse extends BaseResponse {

	private static final long serialVersionUID = -1651780256119186415L;
	/** 结果 */
	public UserMoudel result;

	public static class UserLoginMoudel implements Serializable{
		
		private static final long serialVersionUID = -5492732127325065374L;
		public String username;
		public String password;
		public boolean isRemember;
		
		/** 设置用户登录相关信息 */
		public static void setUserLoginMoudel(UserLoginMoudel moudel){
			GarteViaApp.getInstance().getAxConfig().setConfig(moudel);
		}
		
		/** 获取用户相关信息 */
		public static UserLoginMoudel getUserLoginMoudel(){
			UserLoginMoudel moudel = GarteViaApp.getInstance().getAxConfig().getConfig(UserLoginMoudel.class);
			return moudel;
		}
		
		/**清除用户登录相关信息*/
		public static void clearUserLoginMoudel() {
			GarteViaApp.getInstance().getAxConfig().remove("username","password","isRemember");
		}

	}

	public static class UserMoudel implements Serializable{
		
		private static final long serialVersionUID = 6197896701078028089L;
		/**
		 * In-memory copy of the current user; clearUserMoudel resets it to null, and the next
		 * getUser reloads it.
		 */
		private static UserMoudel userMoudel;
		public String uid;
		public String name;
		public String mail;
		public String mobile;
		public String gender;
		public String birthday;
		public String picture;
		public String auto_token;
		public String is_retail;
		public String user_point;
		public String store_num;
		
		public static boolean isLoggedIn(){
			// A non-empty uid counts as logged in. If isRemember is off and nothing was set this
			// run, getUser gives a blank user, so this is false.
			return !AxStringUtil.isEmpty(getUser().uid);
		}
		
		/**清除用户相关信息*/
		public static void clearUserMoudel(){
			// Nulling the static copy first makes the next getUser read from config again rather
			// than return the old user.
			userMoudel = null;
			
			GarteViaApp.getInstance().getAxConfig()
				.remove("uid","name","mail","mobile","picture","gender","birthday","auto_token","is_retail");
		}
		
		/**设置用户相关信息*/
		public static void setUserMoudel(UserMoudel moudel){
			// When remembered, the profile is written to config and read back, so the memory copy
			// matches what was stored; otherwise it stays in memory only.
			UserLoginMoudel loginMoudel = UserLoginMoudel.getUserLoginMoudel();
			if(loginMoudel.isRemember){
				GarteViaApp.getInstance().getAxConfig().setConfig(moudel);	
				userMoudel = GarteViaApp.getInstance().getAxConfig().getConfig(UserMoudel.class);
			}else{
				userMoudel = moudel;
			}
		}
		
		private static UserMoudel getUserMoudel(){
			UserMoudel moudel = null;
			UserLoginMoudel loginMoudel = UserLoginMoudel.getUserLoginMoudel();
			// Without isRemember, a blank user is returned rather than any stored profile.
			if(loginMoudel.isRemember){
				moudel = GarteViaApp.getInstance().getAxConfig().getConfig(UserMoudel.class);	
			}else{
				moudel = new UserMoudel();
			}
			return moudel; 
		}
		
		/**获取用户相关信息*/
		public static UserMoudel getUser(){
			if(userMoudel == null){
				userMoudel = getUserMoudel();
			}
			return userMoudel;
		}
		
		/**获取html后缀*/
		public static String getHtmlPostfix(){
			// Appends uid and the current time in milliseconds, e.g. "?uid=42&r=<millis>".
			// getHtmlPostfix1 is the same but names the time parameter "time".
			return "?uid="+getUser().uid+"&r="+new Date().getTime();
		}
		
		/**获取html后缀*/
		public static String getHtmlPostfix1(){
			return "?uid="+getUser().uid+"&time="+new Date().getTime();
		}

		public enum STATUS {
			SUCCESS(0, "请求成功"), // 成功
			INFO_CANNOT_EMPTY(5001, "用户名,密码,验证码不能为空"), // 用户名，密码，验证码为空
			ILLEGAL_EMAIL(5002, "邮箱格式不合法"), // 邮箱格式不合法
			REGISTERED_EMAIL(5003, "邮箱被占用"), // 邮箱被占用
			REGISTERED_NAME(5004, "用户名被占用"), // 用户名被占用
			ILLEGAL_CODE(5005, "无效的验证码"); // 无效的验证码
			
			public int code;
			public String desc;

			private STATUS(int code, String desc) {
				this.code = code;
				this.desc = desc;
			}

			/**
			 * Maps a status code to its text, e.g. 5003 returns REGISTERED_EMAIL's desc. Any
			 * unknown code returns "".
			 */
			public static String getDescription(int code) {
				if (code == SUCCESS.code) {
					return SUCCESS.desc;
					
				} else if (code == INFO_CANNOT_EMPTY.code) {
					return INFO_CANNOT_EMPTY.desc;
					
				} else if (code == ILLEGAL_EMAIL.code) {
					return ILLEGAL_EMAIL.desc;
					
				} else if (code == REGISTERED_EMAIL.code) {
					return REGISTERED_EMAIL.desc;
					
				} else if (code == REGISTERED_NAME.code) {
					return REGISTERED_NAME.desc;
					
				} else if (code == ILLEGAL_CODE.code) {
					return ILLEGAL_CODE.desc;
					
				} else {
					return "";
				}
			}
		}

	}

}
