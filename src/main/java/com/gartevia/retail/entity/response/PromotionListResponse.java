/*
 * Envelope whose result is a list of PromotionListResponse$Promotion entries, on top of
 * BaseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.util.List;

public class PromotionListResponse extends BaseResponse {
	private static final long serialVersionUID = 6069096540766425843L;
	public List<PromotionListResponse$Promotion> result;
}
