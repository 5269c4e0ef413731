/*
 * Serializable record of a retail point, with nested holders for its address, coordinates, owner,
 * comments and images. Its one piece of logic, getDis, turns a distance string into display text.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
 * 类 名 称：RetailModel<br>
 * 类 描 述：零售点模型<br>
 */

public class RetailModel implements Serializable {


	private static final long serialVersionUID = 6702458916444004140L;
	
	// 零售点ID
	public  String id;
	// 名称
	public  String name;
	// 电话
	public  String telphone;
	//移动电话
	public  String mobile;
	// 分数
	public  Integer rating;
	// 距离
	public  String distance;
	// 是否签名
	public  String is_sign;
	
	// sid
	public  String sid;

	// 地址信息
	public  RetailAddress address;

	// 坐标信息
	public  RetailLocation location;
	
	// 图片
	public String img_url;
	
	//零售层级
	public Integer level;
	//是否配送
	public Integer is_send;
	//是否可以用券
	public String isusequan;
	//隔夜送货
	public String night_delivery;
	// 是否旗舰店
	public String flagship;
	//配送范围
	public String delivery_limit;
	//配送说明
	public String delivery_inst;
	
	public String owner_uid;
	
	
	// 获取距离值
	public static String getDis(String distance) {
		// Stays empty on failure: a null or non-numeric input throws inside parseDouble, the catch
		// prints the trace, and the method returns an empty string.
		String dis = "";
		try {
			double distanceD = Double.parseDouble(distance);
			// Below 1000 the value is rounded to a whole number and suffixed with m, so 523.6
			// gives 524m. 999.6 still takes this branch and gives 1000m.
			if (distanceD < 1000.0) {
				dis = new StringBuilder(String.valueOf(String
						.valueOf((long) Math.round(distanceD)))).append("m")
						.toString();
			} else {
				// From 1000 up, the value is divided by 1000 and formatted with at most two
				// decimals and no trailing zeros. For example, 2500 gives 2.5km and 1234 gives
				// 1.23km.
				java.text.DecimalFormat myformat = new java.text.DecimalFormat(
						"#.##");
				dis = String.valueOf(myformat.format(distanceD / 1000));
				dis = new StringBuilder(dis).append("km").toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dis;
	}
	
	// 零售点的地址信息
	public static class RetailAddress implements Serializable {
		
		private static final long serialVersionUID = 708421437286234249L;
		
		// 省份
		public  String province;
		// 城市
		public  String city;
		// 区
		public  String county;
		// 详细地址
		public  String detail;
	}
	
	// 零售点的坐标信息
	public static class RetailLocation implements Serializable {
		
		private static final long serialVersionUID = -5908962233639790113L;
		
		// 经度
		public  String lon;
		// 纬度
		public  String lat;
	}
	
	// 零售点所属人信息
	public static class ReatilOwner implements Serializable {

		private static final long serialVersionUID = 513287387576967660L;
		
		// uid
		public String uid;
		// name
		public String name;
	}
	
	// 评论
	public static class RetailComment implements Serializable {
		private static final long serialVersionUID = 6611763290846455672L;
		
		public String created;
		public String comment;
		/**
		 * This rating is a primitive int, so it reads 0 when unset, whereas the outer rating is an
		 * Integer and reads null.
		 */
		public int rating;
		public String cid;
		public String name;
		public String user_pic;
	}
	
	
	// 零售图片
	public static class RetailImage implements Serializable {

		private static final long serialVersionUID = 3761270923672361072L;
		
		public String url;
		public String title;

	}
}
