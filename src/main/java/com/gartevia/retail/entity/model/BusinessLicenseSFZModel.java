/*
 * Serializable holder for an idcard value and its URL as public strings.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

public class BusinessLicenseSFZModel implements Serializable{
	private static final long serialVersionUID = -5287833465484246644L;

	public String idcard;
	
	public String idcard_url;
}
