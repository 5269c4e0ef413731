/*
 * Wraps the province tree as result; it implements Serializable itself and doesn't extend
 * BaseResponse.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class Provience_City_CountryResponse implements Serializable {
	private static final long serialVersionUID = 650240858116783824L;
    
    public Provience_City_CountryResponse$Provience_City_Country result;
}
