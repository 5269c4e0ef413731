/*
 * Another identical forwarder: the clicked view is passed unchanged to PayCartActivity_.initClick,
 * which receives every click.
 */
package com.gartevia.retail.activity.pay;

import android.view.View;

class PayCartClickListener4 implements View.OnClickListener
{
	final PayCartActivity_ activity;
	
	PayCartClickListener4(final PayCartActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		this.activity.initClick(view);
	}
}
