/*
 * One province with its id and name, plus the cities under it; it is the top level of the
 * three-level tree.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class Provience_City_CountryResponse$Province implements Serializable {
	private static final long serialVersionUID = -1517815784815150037L;
	public String province_id; 

    public String province_name; 

    public List<Provience_City_CountryResponse$City> city_array;
}
