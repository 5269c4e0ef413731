/*
 * When run, calls SysQualificationMainActivity_.callSuperShowSoftInput for the activity it holds.
 */
package com.gartevia.retail.activity.sys;

class QualificationRunnable implements Runnable {
	final SysQualificationMainActivity_ activity;

	QualificationRunnable(SysQualificationMainActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysQualificationMainActivity_.callSuperShowSoftInput(activity);
	}
}
