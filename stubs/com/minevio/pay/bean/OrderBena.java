/*
 * Stand-in for the payment plugin's OrderBena, which no registry serves: an order as the payment
 * service reports it. Status "201" is paid (as the plugin's OrderQueryListener reads it); the
 * stand-in service reports every order as "0", not paid. Own code.
 */
package com.minevio.pay.bean;

public class OrderBena {

	private final String status;

	public OrderBena(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
