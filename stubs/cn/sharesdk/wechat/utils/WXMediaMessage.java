/*
 * Stand-in for ShareSDK's WeChat WXMediaMessage, which no registry serves: a message WeChat hands
 * to the app, carrying a media object. Own code, written from WXEntryActivity (field mediaObject).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	/** The kinds of content a message can carry. */
	public interface IMediaObject {
	}
}
