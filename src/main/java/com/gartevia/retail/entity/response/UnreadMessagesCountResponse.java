/*
 * Carries the unread-message count as a string in result, alongside the BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * 获取消息返回对象
 */
public class UnreadMessagesCountResponse extends BaseResponse {

	private static final long serialVersionUID = -2114745560950931301L;
	/**未读消息*/
	public String result;
	
}
