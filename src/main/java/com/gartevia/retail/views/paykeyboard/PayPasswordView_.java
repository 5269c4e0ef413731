/*
 * Factory subclass whose only entry point is build. build constructs the pad in code and calls
 * onFinishInflate on it, as inflation from a layout would.
 */
package com.gartevia.retail.views.paykeyboard;

import android.content.Context;

/**
 * Builder class in the AndroidAnnotations @EViewGroup style: build creates the pad for a
 * listener.
 */
public final class PayPasswordView_ extends PayPasswordView {

	private PayPasswordView_(Context context, OnPayListener listener) {
		super(context, listener);
	}

	public static PayPasswordView build(Context context, OnPayListener listener) {
		PayPasswordView_ instance = new PayPasswordView_(context, listener);
		instance.onFinishInflate();
		return instance;
	}
}
