/*
 * Stand-in for SAF's (cn.salesuite.saf) AsyncTaskExecutor, which no registry serves: runs an
 * AsyncTask on the shared thread pool rather than the serial executor. Own code, written from
 * MessageChatListActivity.
 */
package cn.salesuite.saf.utils;

import android.os.AsyncTask;

public class AsyncTaskExecutor {

	private AsyncTaskExecutor() {
	}

	@SafeVarargs
	public static <T> AsyncTask<T, ?, ?> executeAsyncTask(AsyncTask<T, ?, ?> task, T... params) {
		return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
