/*
 * Fragment base that keeps its host activity as mContext, set in onCreate, and passes it to the
 * BaseResponse checks so a failed response can show its message as a toast.
 */
package com.gartevia.retail.app.base;

import android.content.Context;
import android.os.Bundle;

import com.framework.sdk.base.AxBaseFragment;

public class BaseFragment extends AxBaseFragment {

	protected Context mContext;

	public boolean doSuccess0(BaseResponse result) {
		return BaseResponse.doSuccess0(mContext, result);
	}

	public boolean doSuccess1(BaseResponse result) {
		return BaseResponse.doSuccess1(mContext, result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}
}
