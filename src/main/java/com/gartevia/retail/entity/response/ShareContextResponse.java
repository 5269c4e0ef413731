/*
 * Wraps a server reply whose result is a ShareContextModel and adds no logic of its own.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.ShareContextModel;

public class ShareContextResponse extends BaseResponse {
	
	private static final long serialVersionUID = 1L;
	
	public ShareContextModel result;
}
