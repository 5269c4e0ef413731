/*
 * Envelope that exposes a RetailFinanceResponse$Finance as result beside the BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class RetailFinanceResponse extends BaseResponse {
	private static final long serialVersionUID = 8383359170861636088L;
	public RetailFinanceResponse$Finance result;
}
