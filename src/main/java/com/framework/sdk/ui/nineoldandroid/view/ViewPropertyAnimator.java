/*
 * Each animate() call wraps the view's own platform animator, so any number of wrappers for one
 * view share it, and cancel() on one stops what another started. Calls only forward and return the
 * wrapper for chaining.
 */
package com.framework.sdk.ui.nineoldandroid.view;

import android.view.View;

/**
 * Chained view animation; delegates to the platform android.view.ViewPropertyAnimator of the
 * view, so all calls for one view drive the same running animation.
 */
public final class ViewPropertyAnimator {

	private final android.view.ViewPropertyAnimator animator;

	private ViewPropertyAnimator(View view) {
		animator = view.animate();
	}

	public static ViewPropertyAnimator animate(View view) {
		return new ViewPropertyAnimator(view);
	}

	public ViewPropertyAnimator translationY(float value) {
		animator.translationY(value);
		return this;
	}

	public ViewPropertyAnimator setDuration(long duration) {
		animator.setDuration(duration);
		return this;
	}

	public void start() {
		animator.start();
	}

	public void cancel() {
		animator.cancel();
	}
}
