/*
 * Keeps one process-wide instance that remembers the application, the screen and the preview
 * surface, plus a static torch flag. init creates the instance or points it at a new screen, and
 * getInstance creates an empty one if needed. openDriver stores a non-null holder, and closeDriver
 * clears that holder along with the torch flag.
 */
package com.zxing.camera;

import android.app.Activity;
import android.app.Application;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owner of the scanner camera, one per process (init, then getInstance). The camera is a device
 * the app cannot reach here, so this keeps the driver and torch state only: openDriver records
 * the preview surface, closeDriver releases it, and the torch calls switch a flag. Frames to
 * decode reach CaptureHandler.decode instead.
 */
public final class CameraManager {

	private static CameraManager cameraManager;
	/**
	 * Static, so the torch calls work without an instance. closeDriver also clears it.
	 */
	private static boolean torchOn;

	private Application application;
	private Activity activity;
	private SurfaceHolder previewHolder;

	private CameraManager(Application application, Activity activity) {
		this.application = application;
		this.activity = activity;
	}

	/** Creates the manager, or points the existing one at a new screen. */
	public static void init(Application application, Activity activity) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(application, activity);
		} else {
			cameraManager.application = application;
			cameraManager.activity = activity;
		}
	}

	/** The manager set up by init; one without a screen if init was not called. */
	public static CameraManager getInstance() {
		// Created lazily with a null application and activity when init has not run. A later init
		// fills these in rather than replacing the object.
		if (cameraManager == null)
			cameraManager = new CameraManager(null, null);
		return cameraManager;
	}

	/**
	 * Opens the camera onto the preview surface. Throws IOException without a surface.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		// A null holder is refused with an exception, and any earlier holder stays in place.
		if (holder == null)
			throw new IOException("No preview surface");
		previewHolder = holder;
	}

	/** Releases the camera; the torch goes off with it. Safe to call when not open. */
	public void closeDriver() {
		previewHolder = null;
		torchOn = false;
	}

	public static void turnOnTorch() {
		torchOn = true;
	}

	public static void turnOffTorch() {
		torchOn = false;
	}
}
