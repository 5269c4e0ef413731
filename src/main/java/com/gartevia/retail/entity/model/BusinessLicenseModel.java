/*
 * Serializable holder for a licence value and its URL as public strings.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

public class BusinessLicenseModel implements Serializable{
	private static final long serialVersionUID = -5287833465484246644L;

	public String licence;
	
	public String licence_url;

}
