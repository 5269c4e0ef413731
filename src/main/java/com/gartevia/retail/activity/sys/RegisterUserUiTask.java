/*
 * Runs the activity's registration-response handling as a Runnable, with the user and base
 * responses captured when the task is built, so it can be posted and run later.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

class RegisterUserUiTask implements Runnable {
	final SysRegisterActivity_ activity;
	/**
	 * The two responses are kept together and passed to the handler in this order: user response
	 * first, then base response.
	 */
	private final UserResponse userResponse;
	private final BaseResponse baseResponse;

	RegisterUserUiTask(SysRegisterActivity_ activity, UserResponse userResponse, BaseResponse baseResponse) {
		this.activity = activity;
		this.userResponse = userResponse;
		this.baseResponse = baseResponse;
	}

	@Override
	public void run() {
		// Only when INFO is loggable for this tag are both responses formatted into the entry line
		// and the call timed. The finally block logs the exit even if the handler throws. Either
		// branch calls the handler exactly once.
		if (Log.isLoggable("SysRegisterActivity", Log.INFO)) {
			Log.i("SysRegisterActivity", String.format("Entering [void doUserRegisterUI(userResponse = %s, baseResponse = %s)]", userResponse, baseResponse));
			long startTime = System.currentTimeMillis();
			try {
				SysRegisterActivity_.callSuperHandleRegisterResponse(activity, userResponse, baseResponse);
			} finally {
				Log.i("SysRegisterActivity", String.format("Exiting [void doUserRegisterUI(UserResponse, BaseResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			SysRegisterActivity_.callSuperHandleRegisterResponse(activity, userResponse, baseResponse);
		}
	}
}
