/*
 * Holds a server reply listing stock goods. totalnum is a separate count kept beside the contents
 * list of StockResponse.StockGood entries.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockGoodListResponse extends BaseResponse {

	private static final long serialVersionUID = 1942368724587027145L;

	public static class StockGoodListResult implements Serializable {

		private static final long serialVersionUID = 4117969457758287584L;
		public Integer totalnum;
		public List<StockResponse.StockGood> contents;
	}

	public StockGoodListResult result;

}
