/*
 * Turns the size of a loaded list and an action code into LoadStateCallback calls, treating 20
 * items as a full page.
 */
package com.gartevia.retail.util;

/**
 * 加载数据后调度状态实现类
 *
 */
public class LoadStateDispatcher {
	
	/**
	 * 简单的分发
	 * @param count 加载数据后返回的列表大小
	 * @param action 加载动作
	 * @param loadStateCallback 加载数据后的回调函数
	 */
	public static void dispatchLoadStateSimple(int count,int action,LoadStateCallback loadStateCallback){
		// Non-empty result: onHasMore comes first, then onComplete for action 0 or 1 and onFailure
		// for any other action; count 20 with action 1 gives onHasMore(true), then onComplete().
		if(count > 0){
			if(count < 20){
				loadStateCallback.onHasMore(false);
			} else {
				loadStateCallback.onHasMore(true);
			}
			
			if(action != 0 && action != 1){
				loadStateCallback.onFailure();
			} else {
				loadStateCallback.onComplete();
			}
		} else {
			// Empty result: action 0 or 1 calls only onNoData; any other action calls only
			// onHasMore(false).
			if(action != 0 && action != 1){
				loadStateCallback.onHasMore(false);
			} else {
				loadStateCallback.onNoData();
			}
		}
	}
	
	/**
	 * 带条数比较的分发
	 * @param count 加载数据后返回的列表大小
	 * @param rows 条数，与列表大小相等时不再加载更多
	 * @param action 加载动作
	 * @param loadStateCallback 加载数据后的回调函数
	 */
	public static void dispatchLoadState(int count,int rows,int action,LoadStateCallback loadStateCallback){
		if(count > 0){
			if(count < 20){
				loadStateCallback.onHasMore(false);
			} else if(count == rows){
				loadStateCallback.onHasMore(false);
			} else {
				loadStateCallback.onHasMore(true);
			}
			
			if(action != 0 && action != 1){
				loadStateCallback.onFailure();
			} else {
				loadStateCallback.onComplete();
			}
		} else {
			if(action != 0 && action != 1){
				loadStateCallback.onHasMore(false);
			} else {
				loadStateCallback.onNoData();
			}
		}
	}

}
