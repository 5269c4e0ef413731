/*
 * Holds a single goodsId for opening a goods detail screen, alongside the BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * 跳转详情 对象
 */
public class WebJsStockGoodDetailResponse extends BaseResponse{

	private static final long serialVersionUID = 1L;
	/**商品Id */
	public String goodsId;
	
}
