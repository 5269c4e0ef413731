/*
 * Image loader listener for GoodsDetailActivity. onLoadingStarted sets imageLoading true.
 * onLoadingComplete clears it, stores the bitmap in the activity's bitmap field, and gives
 * imageContainer the PAGER_IMAGE_BG colour as background.
 */
package com.gartevia.retail.activity.goods;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.gartevia.retail.R;

class GoodsImageLoadingListener implements ImageLoadingListener {
	final GoodsDetailActivity activity;

	GoodsImageLoadingListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.imageLoading = false;
		activity.bitmap = loadedImage;
		activity.imageContainer.setBackgroundColor(activity.getResources().getColor(R.color.PAGER_IMAGE_BG));
	}

	/**
	 * A failed or cancelled load changes nothing: imageLoading keeps the value onLoadingStarted
	 * gave it, and the background stays as it was.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.imageLoading = true;
	}
}
