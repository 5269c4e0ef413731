/*
 * Available-funds result that holds one boxed Double, balanc, which may be null.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

//资金信息
public class RetailFinanceResponse$Finance implements Serializable {
	 private static final long serialVersionUID = 3775447319710293456L;
    public Double balanc; //可用余额
}
