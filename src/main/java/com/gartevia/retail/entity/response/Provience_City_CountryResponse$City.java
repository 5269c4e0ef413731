/*
 * One city with its id and name, plus the regions under it; it is the second of the tree's three
 * levels.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class Provience_City_CountryResponse$City implements Serializable {
	private static final long serialVersionUID = -6975097346708817922L;
	public String city_id; 

    public String city_name; 
    
    public List<Provience_City_CountryResponse$Region> region;
}
