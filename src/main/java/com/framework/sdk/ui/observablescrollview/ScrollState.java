/*
 * Three gesture directions, passed when the finger lifts or the touch is cancelled.
 */
package com.framework.sdk.ui.observablescrollview;

/**
 * Direction of the last gesture. UP: the content moved up (the scroll offset grew). DOWN: the
 * content moved down. STOP: the offset did not change.
 */
public enum ScrollState {
	STOP, UP, DOWN
}
