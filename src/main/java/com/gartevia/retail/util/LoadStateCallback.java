/*
 * Receives the results that LoadStateDispatcher reports: onHasMore, then one outcome method.
 */
package com.gartevia.retail.util;

/**
 * 加载数据后回调函数
 *
 */
public interface LoadStateCallback {

	public void onComplete();
	
    public void onHasMore(boolean isHasMore);
    
    public void onFailure();
    
    public void onNoData();
}
