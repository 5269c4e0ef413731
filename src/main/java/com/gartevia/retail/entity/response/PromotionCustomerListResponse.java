/*
 * Envelope whose result is a list of PromotionCustomerListResponse$Customer entries, on top of
 * BaseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.util.List;

public class PromotionCustomerListResponse extends BaseResponse {
	private static final long serialVersionUID = 900192369325387853L;
	public List<PromotionCustomerListResponse$Customer> result;
}
