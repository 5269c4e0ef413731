/*
 * Holds a server reply listing goods checked for a stock order, each with a goodsId, an exact
 * BigDecimal price and an integer gstatus code.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class StockOrderCheckResponse extends BaseResponse {

	private static final long serialVersionUID = 5951510112915342001L;

	public static class GoodProduct implements Serializable {

		private static final long serialVersionUID = -3281464002949824974L;
		public String goodsId;
		public BigDecimal price;

		public Integer gstatus;
	}
	public List<GoodProduct> result;
}
