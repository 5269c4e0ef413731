/*
 * When run, calls superDismissDialog on the stored PayCartActivity_; the activity reference is its
 * only state.
 */
package com.gartevia.retail.activity.pay;

class PayCartRefreshRunnable2 implements Runnable
{
	final PayCartActivity_ activity;
	
	PayCartRefreshRunnable2(final PayCartActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.superDismissDialog();
	}
}
