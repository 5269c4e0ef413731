/*
 * Tracks an image load for GoodsAddActivity. The activity's imageLoading flag is set when loading
 * starts and cleared on completion, when the loaded bitmap is also stored in pictureBitmap.
 */
package com.gartevia.retail.activity.goods;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GoodsAddImageListener implements ImageLoadingListener {
	final GoodsAddActivity activity;
	
	GoodsAddImageListener(GoodsAddActivity goodsAddActivity) {
		super();
		activity = goodsAddActivity;
	}

	/**
	 * Empty: a cancelled load leaves imageLoading at the value onLoadingStarted set and does not
	 * touch pictureBitmap.
	 */
	public void onLoadingCancelled(String imageUri, View view) {
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		activity.pictureBitmap = bitmap;
		activity.imageLoading = false;
	}

	/**
	 * Failure is ignored as well, so pictureBitmap keeps any earlier bitmap.
	 */
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	public void onLoadingStarted(String imageUri, View view) {
		activity.imageLoading = true;
	}
}
