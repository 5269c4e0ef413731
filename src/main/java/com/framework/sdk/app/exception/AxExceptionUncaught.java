package com.framework.sdk.app.exception;

import android.content.Context;
import android.util.Log;

import com.framework.sdk.config.AxGlobal;
import com.framework.sdk.utils.AxDateUtil;
import com.framework.sdk.utils.AxFileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash handler: installs itself as the default uncaught exception handler, writes each crash
 * (time, version, device, stack trace) to "crash-yyyyMMddHHmmss.log" in AxFileUtil's directory,
 * then hands the exception on to the handler that was installed before it.
 */
public class AxExceptionUncaught implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "AxExceptionUncaught";

	private static AxExceptionUncaught mInstance;

	private final Context mContext;

	private final Thread.UncaughtExceptionHandler mDefaultHandler;

	private AxExceptionUncaught(Context context) {
		mContext = context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public static synchronized AxExceptionUncaught getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AxExceptionUncaught(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return mInstance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			writeLog(thread, ex);
		} catch (Throwable t) {
			Log.e(TAG, "crash log not written", t);
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private void writeLog(Thread thread, Throwable ex) throws Exception {
		StringWriter stack = new StringWriter();
		PrintWriter printer = new PrintWriter(stack);
		ex.printStackTrace(printer);
		printer.flush();

		StringBuilder sb = new StringBuilder();
		sb.append("time=").append(AxDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")).append('\n');
		sb.append("package=").append(mContext.getPackageName()).append('\n');
		sb.append("versionName=").append(AxGlobal.version).append('\n');
		sb.append("versionCode=").append(AxGlobal.versionCode).append('\n');
		sb.append("mobileType=").append(AxGlobal.mobileType).append('\n');
		sb.append("osVersion=").append(AxGlobal.osVersion).append('\n');
		sb.append("device_id=").append(AxGlobal.device_id).append('\n');
		sb.append("thread=").append(thread == null ? "" : thread.getName()).append('\n');
		sb.append(stack.toString());
		Log.e(TAG, sb.toString());

		File file = new File(AxFileUtil.getDirPath() + "crash-"
				+ AxDateUtil.getCurrentDate("yyyyMMddHHmmss") + ".log");
		FileWriter fw = new FileWriter(file, true);
		try {
			fw.write(sb.toString());
			fw.flush();
		} finally {
			fw.close();
		}
	}

}
