/*
 * Root of the region tree: holds the province list that Provience_City_CountryResponse returns as
 * result.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.util.List;

public class Provience_City_CountryResponse$Provience_City_Country implements Serializable {
	private static final long serialVersionUID = 4382808436446612360L;
	 public List<Provience_City_CountryResponse$Province> province_array;
}
