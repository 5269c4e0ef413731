/*
 * Holds a goods category's id in sid and its title in name, alongside the BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * 商品详情返回对象
 */
public class WebJsStockGoodListResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	/**商品分类Id */
	public String sid;
	/**商品分类标题 */		
	public String name;
	
}
