/*
 * Response wrapper whose result field carries a BusinessLicenseModel, beside the fields inherited
 * from BaseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.BusinessLicenseModel;

public class BusinessLicenseResponse extends BaseResponse {

	private static final long serialVersionUID = -9163708098381898365L;

	public BusinessLicenseModel result;

}
