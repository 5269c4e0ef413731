/*
 * Passes the clicked view to the fragment's onClick, so the fragment decides what the click does.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class QualificationFirstClickListener implements View.OnClickListener {
	final SysQualificationMainActivity_$QualificationFragment_ fragment;

	QualificationFirstClickListener(SysQualificationMainActivity_$QualificationFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onClick(view);
	}
}
