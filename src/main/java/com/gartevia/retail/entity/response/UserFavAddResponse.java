/*
 * Response to adding a favourite warehouse: result carries the new favourite's id, and message
 * carries text from the server.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;

/**
 * 收藏仓返回对象
 */
public class UserFavAddResponse extends BaseResponse {

	private static final long serialVersionUID = 5346590795830520019L;
	/** 结果 */
	public AddFavId result;
	public String message;

	public static class AddFavId implements Serializable{

		private static final long serialVersionUID = -8287114295592020360L;
		/** 收藏id */
		public String id;
		
	}
}
