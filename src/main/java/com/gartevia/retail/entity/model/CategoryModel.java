package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
 * 类 名 称：CategoryModel<br>
 * 类 描 述：产品分类Model<br>
 */
public class CategoryModel implements Serializable {

	/**
	 * tid is an Integer, so it is null when unset, not 0.
	 */
	private static final long serialVersionUID = -199241298521060811L;
	
	/**
	 * 类的名称
	 */
	public String name;
	
	/**
	 * 相应的ID
	 */
	public Integer tid;
	
}
