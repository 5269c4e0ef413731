/*
 * Leaf of the region tree: a region id and name listed under a city.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class Provience_City_CountryResponse$Region implements Serializable {
	private static final long serialVersionUID = 6103340675609042231L;

	public String region_id; 

    public String region_name;
}
