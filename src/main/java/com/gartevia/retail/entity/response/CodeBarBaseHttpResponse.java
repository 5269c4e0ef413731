/*
 * Envelope whose result nests a CodeBarResultHttpResponse, which in turn carries the product under
 * result.product.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

public class CodeBarBaseHttpResponse extends BaseResponse {

	private static final long serialVersionUID = 2732584436527048156L;

	public CodeBarResultHttpResponse result;

}
