/*
 * Holds one page of goods. result carries totalnum and contents. Each Good has an id, picture,
 * name, bar_code, a BigDecimal price and a body. It also holds a nested Danwei object with tid and
 * name, and a CategoryModel in goods_categories.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.CategoryModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GoodListResponse extends BaseResponse {

	private static final long serialVersionUID = 1942368724587027145L;

	public GoodListResult result;

	public static class GoodListResult implements Serializable {
		private static final long serialVersionUID = 4117969457758287584L;
		/**
		 * Boxed, so it stays null when the payload omits it.
		 */
		public Integer totalnum;
		public List<Good> contents;
	}

	public static class Good implements Serializable {

		private static final long serialVersionUID = 7499975520462781782L;

		public Integer id;
		public String picture;
		public String name;
		public String bar_code;
		public BigDecimal price;
		public Danwei danwei;
		public String body;
		public CategoryModel goods_categories;

	}

	public static class Danwei implements Serializable {
		private static final long serialVersionUID = 6327626523837073578L;
		public String tid;
		public String name;

	}
}
