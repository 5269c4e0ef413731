/*
 * Declares the hooks an implementing activity supplies: click and long-click handlers by position
 * or by object, view and menu clicks, and data, view and event setup.
 */
package com.framework.sdk.app.fragment;

import android.view.MenuItem;
import android.view.View;

interface AxBaseFragmentActivity_interface {

	public void initItemClick(int position);

	public void initItemClick(Object object);

	public void initItemLongClick(int position);

	public void initItemLongClick(Object object);

	public void initClick(View view);

	public void initMenuItem(MenuItem item);

	public abstract void initData();

	public abstract void initView();

	public abstract void initEvent(Object object);

}
