package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
* 类 名 称：RetailAreaModel<br>
* 类 描 述：零售点区域Model<br>
 */
public class RetailAreaModel implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * A String here, while CategoryModel's tid is an Integer.
	 */
	public String tid; 
	
	public String name;
	
}
