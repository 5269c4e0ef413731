/*
 * Shop address parts: province, city, county and detail, each a plain string.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class RetailDetailResponse$Address implements Serializable {
	  private static final long serialVersionUID = 708421437286234249L;
	public String province;

	public String city;

	public String county;

	public String detail;
}
