/*
 * Hands out the image loader singleton, lazily built shared display options, and a completion
 * listener that fades an image in the first time its URI is shown.
 */
package com.framework.sdk.app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.framework.sdk.config.AxGlobal;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AxImageLoader {

	private static ImageLoader instance;
	private static DisplayImageOptions options;
	private static AnimateFirstDisplayListener listener;

	public static ImageLoader getInstance(Context ctx) {
		if (instance == null) {
			// ctx is unused; the library's own singleton is fetched once and cached.
			instance = ImageLoader.getInstance();
		}
		return instance;
	}

	/**
	 * 载入完成监听（首次显示时淡入）
	 * 
	 * @return
	 */
	public static AnimateFirstDisplayListener getListener() {
		if (listener == null) {
			listener = new AnimateFirstDisplayListener();
		}
		return listener;
	}

	/**
	 * 默认显示选项
	 * 
	 * @return
	 */
	public static DisplayImageOptions getOptions() {
		if (options == null) {
			options = getOptions(AxGlobal.DEFAULY_LOADING_IMAGE,
					AxGlobal.DEFAULY_EMPTY_IMAGE, AxGlobal.DEFAULY_FAIL_IMAGE,
					true, true, 0);
		}
		return options;
	}

	public static DisplayImageOptions getOptions(int loading, int empty,
			int fail, boolean cache, boolean disk, int round) {
		// Builds only when nothing is cached, so the first options win: after getOptions() builds
		// them with round 0, a later call asking for round 10 still gets round 0.
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(loading).showImageForEmptyUri(empty)
					.showImageOnFail(fail).cacheInMemory(cache)
					.cacheOnDisk(disk).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(round)).build();
		}

		return options;
	}

	public static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Shared by all listener instances and never trimmed, it grows by one entry per distinct
		 * URI; the synchronized wrapper guards each contains and add call.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				// The target view must be an ImageView, or this cast throws.
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade runs only on a URI's first display; later loads of the same
					// URI show at once.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
