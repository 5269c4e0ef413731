/*
 * Wraps a server reply whose result is a single StockResponse.StockGood.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class StockGoodIdGetGoodResponse extends BaseResponse {
	
	private static final long serialVersionUID = 8383359170861636088L;

	public StockResponse.StockGood result;
	
}
