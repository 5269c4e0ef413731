/*
 * Address record with region parts, the contact's name and phone, a postcode, optional coordinates
 * and a default flag.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class LogisticsAddressResponse$LogisticsAddress implements Serializable {
		private static final long serialVersionUID = 1L;
	    public String detail; 

	    public String province; 

	    public String city; 

	    public String county; 

	    public String full_name; 

	    public String phone; 

	    public String postcode; 

	    /**
	     * lat and lng are boxed, so they can be null, unlike the primitive is_default, which
	     * defaults to 0.
	     */
	    public Double lat; 

	    public Double lng; 
	    
	    public int is_default;
	}
