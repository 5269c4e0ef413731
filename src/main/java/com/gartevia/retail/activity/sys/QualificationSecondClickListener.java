/*
 * Hands every click to the fragment's onClick together with the view, so the fragment handles it.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class QualificationSecondClickListener implements View.OnClickListener {
	final SysQualificationMainActivity_$QualificationFragment_ fragment;

	QualificationSecondClickListener(SysQualificationMainActivity_$QualificationFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onClick(view);
	}
}
