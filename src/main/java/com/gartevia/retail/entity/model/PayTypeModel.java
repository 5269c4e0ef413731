/*
 * Serializable payment option with a display name, an alias and a private selected flag, plus a
 * factory that builds the default two-option list.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayTypeModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	
	public String name;
	
	public String aliases;
	
	private boolean isSelected =false;

	public static final String WX="weixin";		// 微信支付
	public static final String QG="gartevia";
	
	
	/**
	 * Builds a new list with the WX entry first and selected, and the QG entry second and
	 * unselected, so exactly one starts selected.
	 */
	public static List<PayTypeModel>initPayTypeModels(){
		List<PayTypeModel> mList =new ArrayList<PayTypeModel>();
		PayTypeModel ul=new PayTypeModel();
		ul.name="微信支付";
		ul.aliases=WX;
		ul.isSelected=true;
		PayTypeModel ul1=new PayTypeModel();
		ul1.name="示例商店";
		ul1.aliases=QG;
		ul1.isSelected=false;
		
		mList.add(ul);
		mList.add(ul1);
		return mList;
		
	}


	public boolean isSelected() {
		return isSelected;
	}


	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	
	
}
