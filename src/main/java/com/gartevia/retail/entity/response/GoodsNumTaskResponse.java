/*
 * Response envelope whose result field carries a GoodModel.NumResult on top of the BaseResponse
 * fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.GoodModel;

public class GoodsNumTaskResponse extends BaseResponse {
	private static final long serialVersionUID = -1511794251448171088L;
	public GoodModel.NumResult result;
}
