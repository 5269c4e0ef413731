/*
 * Holds a server reply whose result carries three nullable integer status codes. Nothing in this
 * class interprets their values.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;

public class RetailIsLineResponse extends BaseResponse {

	private static final long serialVersionUID = 8383359170861636088L;
	
	public static class RetailIsLine implements Serializable {

		private static final long serialVersionUID = 3775447319710293456L;
		public Integer status;
		public Integer base_info_status;
		public Integer goods_num_status;
	}
	
	public RetailIsLine result;

}
