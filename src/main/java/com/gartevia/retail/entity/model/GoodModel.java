/*
 * Groups product-related holders as serializable nested classes: unit and category pairs, the
 * goods record, a parallel set of classes with Integer ids, and a pair of count holders under
 * NumResult. The outer class carries only the index constants and its serialVersionUID.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 类 名 称：GoodModel<br>
 * 类 描 述：产品Model<br>
 */
public class GoodModel implements Serializable {

	private static final long serialVersionUID = -1L;

	/**
	 * Five int constants numbered 0 to 4, one per goods info item. As plain ints, nothing here
	 * ties them to fields or keeps callers within that range.
	 */
	public final static int GoodsInfoID_NAME = 0;
	public final static int GoodsInfoID_PRICE = 1;
	public final static int GoodsInfoID_TYPE = 2;
	public final static int GoodsInfoID_DANWEI = 3;
	public final static int GoodsInfoID_DESCRIBE = 4;

	// 单位
	public static class Danwei implements Serializable {
		private static final long serialVersionUID = 8285157986524701648L;
		public String name;
		public String tid;
	}
	
	// 产品类型
	public static class Goods_categories implements Serializable {
		private static final long serialVersionUID = -3877807144977604506L;
		public String name;
		public String tid;
	}

	// 商品信息
	public static class Goods implements Serializable {

		private static final long serialVersionUID = 4902082267672634370L;

		public String id;
		public String bar_code;
		// 价格
		public BigDecimal price;
		// 图片地址
		public String picture;
		// 高清图片地址
		public String picture_big;
		// 产品名称
		public String name;
		// 商品类型
		public Goods_categories goods_categories;
		// 单位
		public Danwei danwei;
		// 商品描述
		public String body;
		// 是否有货
		public String shifouyouhuo;

		/**
		 * Defaults to false on every new instance. It is a plain public field, so serializing a
		 * Goods carries its current value along.
		 */
		public boolean isChecked = false;
	}

	// 搜索商品(自己)
	public static class CaptureGoods implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public String picture;
		public String bar_code;
		public String body;
		/**
		 * id is an Integer here but a String in Goods, and the nested category and unit classes
		 * likewise use Integer tid. Values must be converted when moving between the two shapes.
		 */
		public Integer id;
		public BigDecimal price;
		public CaptureGoodsCategories goods_categories;
		public CaptureGoodsDanwei danwei;

	}

	// 产品类型（自己）
	public static class CaptureGoodsCategories implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public Integer tid;
	}
	
	// 单位（自己）
	public static class CaptureGoodsDanwei implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public Integer tid;
	}
	
	
	public static class NumResult implements Serializable {

		private static final long serialVersionUID = -818908743576492045L;
		
		public Shangjia result_number_shangjia;
		public Xiajia result_number_xiajia;	
	}
	
	public static class Shangjia implements Serializable {

		private static final long serialVersionUID = 5639314653546779476L;
		public String totalNUmber;
	}
	
	
	public static class Xiajia implements Serializable {

		private static final long serialVersionUID = 4863542965122062113L;
		public String totalNUmber;
	}
}
