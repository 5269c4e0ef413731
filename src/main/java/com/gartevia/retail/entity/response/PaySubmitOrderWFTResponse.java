/*
 * Envelope that exposes a PaySubmitOrderWFTResponse$PayOrderWFTResponse as result beside the
 * BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class PaySubmitOrderWFTResponse extends BaseResponse {
	private static final long serialVersionUID = -8475410524852048905L;
	public PaySubmitOrderWFTResponse$PayOrderWFTResponse result;
}
