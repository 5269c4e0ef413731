/*
 * Once the share image has loaded, it is written to the app cache as share_img.jpg. Sharing then
 * starts with the title, text, url and extra captured at construction. No share happens unless
 * loading completes.
 */
package com.gartevia.retail.activity.sys;

import android.graphics.Bitmap;
import android.view.View;

import com.mob.tools.utils.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.gartevia.retail.util.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;

class ShareImageLoadingListener implements ImageLoadingListener {
	final SysWebViewActivity activity;

	private final String shareTitle;
	private final String shareContent;
	private final String shareUrl;
	private final String shareExtra;

	ShareImageLoadingListener(SysWebViewActivity activity, String shareTitle, String shareContent, String shareUrl, String shareExtra) {
		this.activity = activity;
		this.shareTitle = shareTitle;
		this.shareContent = shareContent;
		this.shareUrl = shareUrl;
		this.shareExtra = shareExtra;
	}

	/**
	 * Start, failure and cancellation are ignored on purpose, so a failed or cancelled image load
	 * never reaches ShareHelper.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		String imagePath = null;
		// Any failure while writing is caught and imagePath is reset to null. The share still goes
		// out, just with a null image path instead of a partly written file.
		try {
			String cache = R.getCachePath(this.activity.mContext, null);
			// The file name is appended directly to the cache path with no separator added here,
			// so the result depends on the form getCachePath returns.
			imagePath = cache + "share_img.jpg";
			File f = new File(imagePath);
			// Written for each share, as JPEG at quality 100, over the file of an earlier share.
			f.createNewFile();
			FileOutputStream fos = new FileOutputStream(f);
			loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Throwable e1) {
			e1.printStackTrace();
			imagePath = null;
		}

		// This runs after both the success and the failure path, so every completed load leads to
		// exactly one share call.
		ShareHelper.shareContent(this.activity.mContext, this.shareTitle, this.shareContent, imagePath, this.shareUrl, this.shareExtra);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
