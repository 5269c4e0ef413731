/*
 * Base for background tasks that can show a dialog while running and skip the work when there is
 * no network. onPreExecute shows the dialog, doInBackground calls onExecute only after a network
 * check, and onPostExecute dismisses the dialog and drops the reference to it.
 */
package com.gartevia.retail.app.base;

import android.app.Dialog;
import android.os.AsyncTask;

import cn.salesuite.saf.utils.SAFUtil;

import com.gartevia.retail.app.GarteViaApp;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Process, Result> {

	private Dialog mDialog;

	public BaseAsyncTask() {
		super();
	}

	public BaseAsyncTask(Dialog dialog) {
		super();
		this.mDialog = dialog;
	}

	private boolean doCheck() {
		return SAFUtil.checkNetworkStatus(GarteViaApp.getInstance());
	}

	@Override
	protected Result doInBackground(Params... params) {
		// With no network, onExecute is never called and the result is null.
		return doCheck() ? onExecute(params) : null;
	}

	/**
	 * 执行中方法
	 */
	protected abstract Result onExecute(Params... params);

	@Override
	protected void onPostExecute(Result result) {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		super.onPostExecute(result);
		if (result == null || !isCancelled()) {
		}
	}

	@Override
	protected void onPreExecute() {
		if (mDialog != null) {
			mDialog.show();
		}

		super.onPreExecute();
	}
}
