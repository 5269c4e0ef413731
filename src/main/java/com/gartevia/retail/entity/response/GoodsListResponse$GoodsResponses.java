/*
 * Carries one goods list result: the total goods count and the GoodModel.Goods entries of this
 * reply.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.entity.model.GoodModel;

import java.io.Serializable;
import java.util.List;

public class GoodsListResponse$GoodsResponses implements Serializable {
	private static final long serialVersionUID = -3877807144977604506L;
	public int totalnumber; //商品总数
	public List<GoodModel.Goods> goods;
}
