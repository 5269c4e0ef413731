/*
 * Envelope that exposes a PaySubmitOrderResponse$SubmitOrder as result beside the BaseResponse
 * fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class PaySubmitOrderResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public PaySubmitOrderResponse$SubmitOrder result;
}
