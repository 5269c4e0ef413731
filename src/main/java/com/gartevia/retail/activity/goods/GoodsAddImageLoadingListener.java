/*
 * Image loader listener that keeps GoodsAddActivity's imageLoading flag and pictureBitmap in step
 * with a load. The flag is set true when loading starts; on completion the bitmap is stored and
 * the flag cleared.
 */
package com.gartevia.retail.activity.goods;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GoodsAddImageLoadingListener implements ImageLoadingListener {
	final GoodsAddActivity activity;

	GoodsAddImageLoadingListener(GoodsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.pictureBitmap = loadedImage;
		activity.imageLoading = false;
	}

	/**
	 * Failed and cancelled loads leave imageLoading as onLoadingStarted set it and pictureBitmap
	 * untouched.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.imageLoading = true;
	}

}
