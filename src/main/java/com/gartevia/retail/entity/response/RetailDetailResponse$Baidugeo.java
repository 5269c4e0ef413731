/*
 * Geographic data for a shop: a point, a geo type, a geometry, four bound values and a geohash,
 * all held as strings.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class RetailDetailResponse$Baidugeo implements Serializable{
	private static final long serialVersionUID = 3761270923672361072L;
	public String lon;

	public String geo_type;

	public String lat;

	public String geom;

	public String top;

	public String left;

	public String bottom;

	public String right;

	public String geohash;
}
