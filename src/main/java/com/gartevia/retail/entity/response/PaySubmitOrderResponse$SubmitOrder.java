/*
 * Reply to a submitted order: the order id and the amount, both kept as strings.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class PaySubmitOrderResponse$SubmitOrder implements Serializable {
	 private static final long serialVersionUID = 1L;
		public String  order_id;

	    public String  amount;
}
