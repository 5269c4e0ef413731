/*
 * Holds a server reply whose result carries one coordinate pair, with latitude and longitude kept
 * as strings rather than as numbers.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;

public class RetailGPSResponse extends BaseResponse{
	
	private static final long serialVersionUID = 6448202587532172243L;
	
	public static class Location implements Serializable{
		private static final long serialVersionUID = -890159972968340487L;
		
		public String lat;
		
		public String lon;
	}
	
	public Location result;
}
