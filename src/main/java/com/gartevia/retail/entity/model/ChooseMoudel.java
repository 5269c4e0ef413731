/*
 * A name and Integer value pair, extending BaseResponse, with two static factories that each build
 * a fresh two-entry option list.
 */
package com.gartevia.retail.entity.model;

import com.gartevia.retail.app.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseMoudel extends BaseResponse{

	private static final long serialVersionUID = -2661928611736320555L;
	
	public String name;
	
	public Integer value;
	
	/**
	 * Each call returns a new mutable ArrayList whose first entry has value 1 and second value 2,
	 * so callers may change it without affecting later calls.
	 */
	public static List<ChooseMoudel>initGoodOrders(){
		List<ChooseMoudel> mList =new ArrayList<ChooseMoudel>();
		ChooseMoudel ul=new ChooseMoudel();
		ul.name="由高到低";
		ul.value=1;
		ChooseMoudel ul1=new ChooseMoudel();
		ul1.name="由低到高";
		ul1.value=2;
		mList.add(ul);
		mList.add(ul1);
		return mList;	
	}
	
	
	public static List<ChooseMoudel>initGoodPictures(){
		List<ChooseMoudel> mList =new ArrayList<ChooseMoudel>();
		ChooseMoudel ul=new ChooseMoudel();
		ul.name="有图";
		ul.value=1;
		ChooseMoudel ul1=new ChooseMoudel();
		ul1.name="无图";
		ul1.value=2;
		mList.add(ul);
		mList.add(ul1);
		return mList;	
	}
	
	
	
}
