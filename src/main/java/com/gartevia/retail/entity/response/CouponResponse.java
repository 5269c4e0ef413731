/*
 * Response wrapper whose result field holds a single CouponModel beside the inherited BaseResponse
 * fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.CouponModel;

public class CouponResponse extends BaseResponse {

	private static final long serialVersionUID = -811496766626017512L;
	
	public CouponModel result;
	
}
