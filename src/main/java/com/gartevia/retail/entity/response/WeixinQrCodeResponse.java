/*
 * Holds the QR code URL returned by the server in url_code, alongside the BaseResponse fields.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * 获取二维码
 */
public class WeixinQrCodeResponse extends BaseResponse{

	private static final long serialVersionUID = -8475410524852048905L;
	
	/** 二维码URL */
	public String url_code;
	
}
