/*
 * Envelope for the shop profile, plus static helpers that cache the whole response as JSON under
 * "retail_info" in the app's AxCache and pick the current threshold promotion from the cached
 * events. getCurrentMSEvent reads through getRetailDetailResponse, so setRetailDetailResponse must
 * first have stored a response whose result and events are non-null.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.base.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RetailDetailResponse extends BaseResponse {
	private static final long serialVersionUID = 8383359170861636088L;
	public RetailDetailResponse$RetailDetail result;

	public static void setRetailDetailResponse(RetailDetailResponse RetailDetail) {
		String RetailDetailStr = JSON.toJSON(RetailDetail).toString();
		GarteViaApp.getInstance().getAxCache().put("retail_info", RetailDetailStr);
	}
	
	/**
	 * On a cache miss this returns a fresh empty response rather than null, so the returned
	 * object's result field is null.
	 */
	public static RetailDetailResponse getRetailDetailResponse() {
		String RetailDetailResponse = GarteViaApp.getInstance().getAxCache().getAsString("retail_info");
		if (RetailDetailResponse!=null) {
			RetailDetailResponse info = JSON.parseObject(RetailDetailResponse, RetailDetailResponse.class);
			return info;
		} else {
			return new RetailDetailResponse();
		}
	}
	
	public static void clearRetailDetailResponse() {
		GarteViaApp.getInstance().getAxCache().remove("retail_info");
	}

	/**
	 * 获取目前店铺满减活动
	 * @param consumeAmount 消费金额
	 * @return 当前满足的满减活动，没有则为 null
	 */
	public static RetailDetailResponse$Event getCurrentMSEvent(Double consumeAmount) {
		List<RetailDetailResponse$Event> events = new ArrayList<RetailDetailResponse$Event>(RetailDetailResponse.getRetailDetailResponse().result.events);
		if (events.size() > 0) {
			List<RetailDetailResponse$Event> msEvents = new ArrayList<RetailDetailResponse$Event>();
			// 筛选出满减活动
			for (RetailDetailResponse$Event eventAll : events) {
				// Calls equals on promosion_type, so an event with a null type throws
				// NullPointerException.
				if (eventAll.promosion_type.equals("mj")) {
					msEvents.add(eventAll);
				}
			}
			// Thresholds 20, 100 and 50 sort to 100, 50, 20. An amount of 60 fails 100 and stops
			// at 50.
			Collections.sort(msEvents, new RetailDetailResponse$ComparatorEvent());
			RetailDetailResponse$Event currentEvent = null;
			// 获取到当前正在享受的满减活动
			for (RetailDetailResponse$Event eventMS : msEvents) {
				// An amount equal to mj_amount qualifies. The first
				// match in sorted order, the highest tier reached, is kept.
				if (consumeAmount >= eventMS.mj_amount) {
					currentEvent = eventMS;
					break;
				}
			}
			// Stays null when consumeAmount is below every threshold or when no event has the type
			// "mj".
			return currentEvent;
		}
		return null;
	}

}
