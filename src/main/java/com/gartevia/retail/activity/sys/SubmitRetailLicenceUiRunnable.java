/*
 * Carries the upload's BaseResponse into a Runnable that calls the fragment's upload-result
 * handling through callSuperOnUploadResult. When the QualificationFragment tag is loggable at
 * INFO, the call is wrapped in entry and exit logs with the elapsed milliseconds.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitRetailLicenceUiRunnable implements Runnable {
	final SysQualificationMainActivity_$QualificationFragment_ fragment;

	private final BaseResponse response;

	SubmitRetailLicenceUiRunnable(SysQualificationMainActivity_$QualificationFragment_ fragment, BaseResponse response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public void run() {
		if (Log.isLoggable("QualificationFragment", Log.INFO)) {
			// The response is logged through its toString before the handler runs.
			Log.i("QualificationFragment", String.format("Entering [void doSubmitRetailLicenceTaskUI(baseResponse = %s)]", response));
			long startTime = System.currentTimeMillis();
			try {
				SysQualificationMainActivity_$QualificationFragment_.callSuperOnUploadResult(fragment, response);
			} finally {
				// The exit log is in finally, so the duration is logged even when the result
				// handler throws.
				Log.i("QualificationFragment", String.format("Exiting [void doSubmitRetailLicenceTaskUI(BaseResponse)], duration in ms: %d",(System.currentTimeMillis() - startTime)));
			}
		} else {
			SysQualificationMainActivity_$QualificationFragment_.callSuperOnUploadResult(fragment, response);
		}
	}
}
