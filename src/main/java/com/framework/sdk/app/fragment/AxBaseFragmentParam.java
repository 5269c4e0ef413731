/*
 * Holds one fragment switch request: add or replace, the back-stack flag, the source fragment, the
 * target class and the data passed along.
 */
package com.framework.sdk.app.fragment;

public class AxBaseFragmentParam {

	enum TYPE {
		ADD, REPLACE
	}

	public TYPE type = TYPE.ADD;
	public boolean addToBackStack = true;

	/** 原 Fragment */
	public AxBaseFragmentFrame from;

	/** 目标新Fragment */
	public Class<?> cls;

	/** 传递给新Fragment的对象 */
	public Object data;

}
