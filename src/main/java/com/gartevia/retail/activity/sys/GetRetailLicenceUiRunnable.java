/*
 * Runs the fragment's certificate display through the static callSuperShowCertificateInfo entry
 * point. When the QualificationFragment tag is loggable at INFO, it also logs entry, exit and
 * elapsed milliseconds; both branches make the same call.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

class GetRetailLicenceUiRunnable implements Runnable {
	final SysQualificationMainActivity_$QualificationFragment_ fragment;

	GetRetailLicenceUiRunnable(SysQualificationMainActivity_$QualificationFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (Log.isLoggable("QualificationFragment", Log.INFO)) {
			Log.i("QualificationFragment", "Entering [void doGetRetailLicenceTaskUI()]");
			long startTime = System.currentTimeMillis();
			try {
				SysQualificationMainActivity_$QualificationFragment_.callSuperShowCertificateInfo(fragment);
			} finally {
				Log.i("QualificationFragment", String.format("Exiting [void doGetRetailLicenceTaskUI()], duration in ms: %d",(System.currentTimeMillis() - startTime)));
			}
		} else {
			SysQualificationMainActivity_$QualificationFragment_.callSuperShowCertificateInfo(fragment);
		}
	}
}
