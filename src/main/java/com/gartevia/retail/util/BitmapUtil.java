/*
 * Turns a Bitmap into an in-memory JPEG stream for uploads and converts dp sizes to pixels; the
 * alias methods all route to bitmapToStream and dipToPx.
 */
package com.gartevia.retail.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmap-to-stream conversion for uploads, and dp-to-pixel conversion for layout params.
 */
public class BitmapUtil {

	/**
	 * JPEG quality used for every upload stream.
	 */
	private static final int JPEG_QUALITY = 100;

	/**
	 * Compresses the bitmap as JPEG into memory and returns a stream over the bytes. A null
	 * bitmap (for example a failed loadImageSync) gives null.
	 */
	public static InputStream bitmapToStream(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole JPEG is held in memory, and toByteArray copies it again for the returned
		// stream.
		bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	/**
	 * Same as bitmapToStream.
	 */
	public static InputStream toStream(Bitmap bitmap) {
		return bitmapToStream(bitmap);
	}

	/**
	 * Same as bitmapToStream.
	 */
	public static InputStream toInputStream(Bitmap bitmap) {
		return bitmapToStream(bitmap);
	}

	/**
	 * Converts density-independent pixels to whole pixels, rounded to the nearest pixel.
	 */
	public static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 gives 15 +
		// 0.5 = 15.5, truncated to 15, and 3 dp gives 4.5 + 0.5 = 5.
		return (int) (dip * density + 0.5f);
	}

	/**
	 * Same as dipToPx for whole dp values.
	 */
	public static int dp2px(Context context, int dp) {
		return dipToPx(context, (float) dp);
	}
}
