/*
 * A process-wide registry held in a static Stack, with a lazily created singleton accessor. Every
 * access to the stack locks on the stack itself. AppExit copies and empties the stack under that
 * lock, finishes each copy outside it, and may then end the process.
 */
package com.framework.sdk.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the open screens (each AxBaseFragmentFrameActivity adds itself when created and removes
 * itself when destroyed) so the app can close them all at once.
 */
public class AxBaseManager {

	private static final Stack<Activity> activityStack = new Stack<Activity>();

	private static AxBaseManager instance;

	private AxBaseManager() {
	}

	/**
	 * synchronized, so two threads calling it for the first time at once cannot create two
	 * instances.
	 */
	public static synchronized AxBaseManager getAppManager() {
		if (instance == null) {
			instance = new AxBaseManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		synchronized (activityStack) {
			activityStack.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		synchronized (activityStack) {
			activityStack.remove(activity);
		}
	}

	/**
	 * Finishes every open screen. With isBackground false the process then ends as well; with
	 * true it is left running in the background.
	 */
	@SuppressWarnings("deprecation")
	public void AppExit(Context context, Boolean isBackground) {
		try {
			Activity[] activities;
			synchronized (activityStack) {
				// Copying and clearing under the lock, then finishing outside it, keeps
				// removeActivity calls made by the finishing screens from changing the array being
				// walked.
				activities = activityStack.toArray(new Activity[activityStack.size()]);
				activityStack.clear();
			}
			// Screens that are already finishing are skipped.
			for (Activity activity : activities) {
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (activityMgr != null) {
				activityMgr.restartPackage(context.getPackageName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Placed in finally, so the exit still happens when finishing a screen or the system
			// call throws; a null isBackground counts as false.
			if (isBackground == null || !isBackground) {
				System.exit(0);
			}
		}
	}

}
