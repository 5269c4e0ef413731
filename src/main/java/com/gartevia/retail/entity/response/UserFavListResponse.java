/*
 * Lists the user's favourite warehouses: result holds them as RetailModel entries in stores_list,
 * plus a total count.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.RetailModel;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏仓返回对象
 */
public class UserFavListResponse extends BaseResponse {

	private static final long serialVersionUID = -4038505544166146101L;
	/** 结果列表 */
	public FavListResult result;
	
	public static class FavListResult implements Serializable{

		private static final long serialVersionUID = 164811314672996539L;
		/** 收藏列表 */
		public List<RetailModel> stores_list;
		/**
		 * A plain int, so it reads 0 when the payload leaves it out.
		 */
		public int total;
		
	}
}
