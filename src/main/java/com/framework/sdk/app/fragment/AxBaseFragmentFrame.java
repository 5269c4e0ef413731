/*
 * Base fragment that logs its lifecycle steps in developer mode, opts into an options menu, and
 * offers helpers to start activities and show short toasts.
 */
package com.framework.sdk.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.utils.AxToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AxBaseFragmentFrame extends Fragment {

	/**
	 * Static, so every subclass shares one logger; each onCreate points it at the class of the
	 * fragment created most recently, and it stays null until the first onCreate runs.
	 */
	protected static Logger log;

	private void showStatus(String status) {
		if (AxGlobal.DEVELOPERS) {
			log.debug(String.format("%s %s", this.getClass().getSimpleName()
					+ ">>>", status));
		}
	}

	protected void gotoActivity(Class<?> clazz) {
		gotoActivity(clazz, null);
	}

	protected void gotoActivity(Class<?> clazz, Bundle bundle) {
		Intent it = new Intent(getActivity(), clazz);
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// Reorder-to-front brings an already running instance of the target activity forward
		// instead of stacking a new one.
		it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(it);
	}

	protected void gotoActivityForResult(Class<?> clazz, int requestCode,
			Bundle bundle) {
		Intent it = new Intent(getActivity(), clazz);
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// The result comes back to this fragment's onActivityResult with the same requestCode.
		startActivityForResult(it, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		log = LoggerFactory.getLogger(this.getClass());

		// 声明该fragment有自己的menu
		setHasOptionsMenu(true);

		this.showStatus("onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.showStatus("onDestroy");
	}

	@Override
	public void onResume() {
		super.onResume();
		this.showStatus("onResume");
	}

	@Override
	public void onStop() {
		super.onStop();
		this.showStatus("onStop");
	}

	protected void showToast(int resId) {
		AxToastUtil.showShort(getActivity(), getResources().getString(resId));
	}

	public void showToast(String message) {
		AxToastUtil.showShort(getActivity().getBaseContext(), message);
	}

}
