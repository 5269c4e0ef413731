/*
 * One product line of an order: title, description, cost, quantity, picture, relation fields and
 * unit. cost and num are boxed, so either may be null.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class OrderDetailResponse$Products implements Serializable {
	  private static final long serialVersionUID = 3599429893126826319L;
	    public String relation_id; 

	    public String title; 

	    public String description; 

	    public Double cost; 

	    public Integer num; 

	    public String picture_big; 

	    public Integer relation_type; 

	    public String unit; 

}
