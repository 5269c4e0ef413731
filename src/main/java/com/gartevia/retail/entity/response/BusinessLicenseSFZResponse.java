/*
 * Response wrapper whose result field carries a BusinessLicenseSFZModel; it uses the same
 * serialVersionUID value as BusinessLicenseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.BusinessLicenseSFZModel;

public class BusinessLicenseSFZResponse extends BaseResponse {

    private static final long serialVersionUID = -9163708098381898365L;

    public BusinessLicenseSFZModel result;

}
