package com.gartevia.res.layout;

/**
 * Animation resource IDs used by the framework views.
 */
public final class AnimIds {

	/**
	 * Played by EmptyLayout.showFinish on the parent once the loading overlay is removed.
	 */
	public static int alpha_out = com.gartevia.retail.R.anim.alpha_out;
}
