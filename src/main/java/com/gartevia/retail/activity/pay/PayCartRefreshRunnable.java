/*
 * When run, calls superShowSoftInput on the stored PayCartActivity_ and does nothing else.
 */
package com.gartevia.retail.activity.pay;

class PayCartRefreshRunnable implements Runnable
{
	final PayCartActivity_ activity;
	
	PayCartRefreshRunnable(final PayCartActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.superShowSoftInput();
	}
}
