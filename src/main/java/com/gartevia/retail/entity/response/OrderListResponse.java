/*
 * Envelope for an order list result, plus static helpers used to show orders: list status codes, a
 * builder for a framed thumbnail view, a close-reason label lookup and a relative-time formatter.
 * The helpers share no state. The thumbnail builder needs a Context for sizes and colors, and it
 * needs an ImageLoader only when the URL is real rather than the default marker.
 */
package com.gartevia.retail.entity.response;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.framework.sdk.utils.AxStringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.util.BitmapUtil;

public class OrderListResponse extends BaseResponse {
	private static final long serialVersionUID = -1L;
	public OrderListResponse$OrderListResult result;
	
	/**
	 * List filter codes. The values 10, 11 and 12 have no match among OrderDetailResponse's status
	 * codes, so the two sets can't be used in place of each other.
	 */
	public static final Integer OrderList_Status_doneAndClosed = 0;//已完成/已关闭
	public static final Integer OrderList_Status_waitDealWith = 1;//待处理
	public static final Integer OrderList_Status_waitDelivery = 4;//待发货
	public static final Integer OrderList_Status_delivered = 5;//已配送
	public static final Integer OrderList_Status_done = 6;//已完成
	public static final Integer OrderList_Status_closed = 10;//已关闭
	public static final Integer OrderList_Status_all = 11;//查询所有
	public static final Integer OrderList_Status_waitPay = 12;//待支付
	
	/**
	 * Puts the ImageView inside a 52dp white square with a 10dp right margin. The ImageView fills
	 * the square less 1dp on each side, so the white shows as a 1dp frame. The literal "1" selects
	 * the bundled default picture, any other non-empty URL is loaded through imageLoader, and an
	 * empty URL leaves the view without an image.
	 */
	public static LinearLayout getOrderGoodImageView(String imgUrl,Context context ,ImageLoader imageLoader,DisplayImageOptions options,ImageLoadingListener listener) {
		LinearLayout orderImageView_border = new LinearLayout(context);
		LinearLayout.LayoutParams params9 =new LinearLayout.LayoutParams(
				BitmapUtil.dp2px(context , 52),BitmapUtil.dp2px(context , 52));
		params9.setMargins(0,0, BitmapUtil.dp2px(context , 10), 0);
		orderImageView_border.setBackgroundColor(context.getResources().getColor(R.color.white));
		orderImageView_border.setLayoutParams(params9);
		ImageView orderImageView = new ImageView(context);
		orderImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(BitmapUtil.dp2px(context , 1), BitmapUtil.dp2px(context , 1),BitmapUtil.dp2px(context , 1),BitmapUtil.dp2px(context , 1));//占位
		orderImageView.setLayoutParams(params);
		if(!AxStringUtil.isEmpty(imgUrl)){
			if ("1".equals(imgUrl)) {
				orderImageView.setImageResource(R.drawable.the_default_commodity_images);
			}else{
				imageLoader.displayImage(imgUrl, orderImageView,options,listener);
			}
		}
		orderImageView_border.addView(orderImageView);
		return orderImageView_border;
	}
	

	
	/**
	 * Takes the code as a String and calls equals on the literals, so null and unknown codes both
	 * give "未知".
	 */
	public static String convertCloseReason(String reason) {
		String resultString = "未知";
		if ("0".equals(reason)) {
			resultString = "缺货";
		} else if ("1".equals(reason)) {
			resultString = "协商一致退款";
		} else if ("2".equals(reason)) {
			resultString = "未按约定时间发货";
		} else if ("3".equals(reason)) {
			resultString = "拍错/多拍/不想要";
		} else if ("4".equals(reason)) {
			resultString = "其他(默认)";
		}
		return resultString;
	}
	
	/**
	 * original_time must parse as a long count of seconds since the epoch, or Long.valueOf throws
	 * NumberFormatException. Integer division truncates: a gap of 4000 s gives 4000/3600 = 1, so
	 * "1小时前", and 90000 s gives "1天前". A gap of zero or less, such as a future time, returns the
	 * empty string.
	 */
	public static String countOrderTime(String original_time){
		String requestTime = "";
		long currentTime = System.currentTimeMillis()/1000;
		long orderTime = Long.valueOf(original_time);
		long spaceTime = currentTime-orderTime;
		if (spaceTime>0) {
			if (spaceTime<60) {
				requestTime = spaceTime+"秒前";
			}else if (spaceTime>=60&&spaceTime<3600) {
				requestTime = spaceTime/60+"分钟前";
			}else if (spaceTime>=3600&&spaceTime<86400) {
				requestTime = spaceTime/3600+"小时前";
			}else if (spaceTime>=86400) {
				requestTime = spaceTime/86400+"天前";
			}
		}
		return requestTime;
	}

}
