package com.framework.sdk.app.fragment;

/**
 * Callbacks a fragment receives when it is switched in, switched out, or returned to.
 */
interface AxBaseFragment_interface {

	/**
	 * 当该Fragment被另一个Fragment切换显示的时候，会收到这个回调,切换传递的数据对象将被传过来。
	 * 
	 * @param data
	 */
	public void onComeIn(Object data);

	/**
	 * 当该Fragment被新Fragment切换隐藏的时候，会收到这个回调
	 */
	public void onLeave();

	/**
	 * 当新的Fragment回退时候返回的数据对象
	 * 
	 * @param data
	 */
	public void onBack(Object data);

}
