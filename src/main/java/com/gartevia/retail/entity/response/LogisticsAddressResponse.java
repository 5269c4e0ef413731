/*
 * Envelope that carries one LogisticsAddressResponse$LogisticsAddress as result, on top of
 * BaseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class LogisticsAddressResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public LogisticsAddressResponse$LogisticsAddress result;
}
