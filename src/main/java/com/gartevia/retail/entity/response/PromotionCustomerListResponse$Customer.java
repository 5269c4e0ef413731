/*
 * One customer entry of a promotion: good id, name, number, detail, price and time, all held as
 * strings.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class PromotionCustomerListResponse$Customer implements Serializable {
		private static final long serialVersionUID = -5080324878478339527L;
		public String good_id; 

	    public String name; 

	    public String number; 

	    public String detail; 

	    public String price; 

	    public String time; 
	}
