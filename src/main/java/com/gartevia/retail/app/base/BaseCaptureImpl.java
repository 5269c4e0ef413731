package com.gartevia.retail.app.base;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * 扫描二维码Activity接口
 */
public interface BaseCaptureImpl {
	/**
	 * 处理扫描结果
	 * 
	 * @param rawResult
	 *            扫描结果
	 * @param barcode
	 *            位图
	 */
	public void handleDecode(Result rawResult, Bitmap barcode);
}
