/*
 * Stand-in for ShareSDK's WeChat WXAppExtendObject, which no registry serves: app-defined content
 * of a WeChat message. Own code, written from WXEntryActivity (field extInfo).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	public String extInfo;

	public WXAppExtendObject() {
	}
}
