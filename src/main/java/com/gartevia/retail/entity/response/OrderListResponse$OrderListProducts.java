/*
 * One product of an order list row: id, relation id, quantity, picture, cost, relation type and
 * unit.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class OrderListResponse$OrderListProducts implements Serializable {
	  private static final long serialVersionUID = 3599429893126826319L;
	public String id;

	public String relation_id;

	public Integer num;

	public String picture_big;

	public Double cost;

	public Integer relation_type;
	
	public String unit;

}
