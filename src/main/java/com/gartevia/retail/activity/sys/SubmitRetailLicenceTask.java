/*
 * Runs the fragment's certificate upload on the BackgroundExecutor. execute passes the parameter
 * map and URL to the static callSuperPostCertificate entry point, with optional INFO tracing. Any
 * Throwable from the upload is handed to the default uncaught exception handler instead of ending
 * inside the executor.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

class SubmitRetailLicenceTask extends BackgroundExecutor.Task {
	final SysQualificationMainActivity_$QualificationFragment_ fragment;

	/**
	 * Raw Map of request parameters, passed through unchanged to callSuperPostCertificate.
	 */
	private final Map paramsMap;

	private final String url;

	SubmitRetailLicenceTask(SysQualificationMainActivity_$QualificationFragment_ fragment,
			String id, int priority, String tag, Map paramsMap, String url) {
		// id, priority and tag go to BackgroundExecutor.Task unchanged; this class uses them
		// nowhere else.
		super(id, priority, tag);
		this.fragment = fragment;
		this.paramsMap = paramsMap;
		this.url = url;
	}

	@Override
	public void execute() {
		try {
			if (Log.isLoggable("QualificationFragment", Log.INFO)) {
				// %s prints paramsMap through its toString, so every parameter value appears in
				// the INFO log.
				Log.i("QualificationFragment", String.format("Entering [void doSubmitRetailLicenceTask(paramsMap = %s, url = %s)]", paramsMap, url));
				long startTime = System.currentTimeMillis();
				try {
					SysQualificationMainActivity_$QualificationFragment_.callSuperPostCertificate(fragment, paramsMap, url);
				} finally {
					Log.i("QualificationFragment", String.format("Exiting [void doSubmitRetailLicenceTask(Map<String,String>, String)], duration in ms: %d",(System.currentTimeMillis() - startTime)));
				}
			} else {
				SysQualificationMainActivity_$QualificationFragment_.callSuperPostCertificate(fragment, paramsMap, url);
			}
		} catch (Throwable e) {
			// Passing the error to the default handler makes a background failure behave like an
			// uncaught exception on this thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
