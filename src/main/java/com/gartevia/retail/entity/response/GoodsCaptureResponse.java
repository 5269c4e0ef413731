/*
 * Response whose result wraps a single GoodModel.CaptureGoods in the goods field, beside the
 * inherited BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import com.gartevia.retail.entity.model.GoodModel;

public class GoodsCaptureResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;

	public GoodsCaptureResult result;


	public static class GoodsCaptureResult implements Serializable {
		private static final long serialVersionUID = 1L;

		public GoodModel.CaptureGoods goods;
	}


}
