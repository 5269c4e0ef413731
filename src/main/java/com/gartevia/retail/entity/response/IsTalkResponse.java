/*
 * Response whose one instance field is the integer is_talk, beside what BaseResponse holds.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class IsTalkResponse extends BaseResponse {
	private static final long serialVersionUID = -1122230403697742263L;
	public int is_talk;
}
