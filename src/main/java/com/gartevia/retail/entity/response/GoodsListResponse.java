/*
 * Wraps a goods list result in the shared BaseResponse envelope and exposes it as result.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class GoodsListResponse extends BaseResponse {
	private static final long serialVersionUID = 6069096540766425843L;
	public GoodsListResponse$GoodsResponses result;
}
