/*
 * Pairs an int icon resource with a menu name. The only constructor sets those two and leaves the
 * BadgeView field null until it is assigned.
 */
package com.gartevia.retail.entity.model;

import com.framework.sdk.ui.badger_num.BadgeView;

import java.io.Serializable;

/**
 * 类 名 称：MenuModel<br>
 * 类 描 述：首页菜单项目Model<br>
 */
public class MenuModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 图标的资源
	 */
	public int imgRes;
	/**
	 * 每个菜单的名称
	 */
	public String menuName;
	
	public BadgeView badgeView;
	
	public MenuModel(int imgRes, String menuName) {
		super();
		this.imgRes = imgRes;
		this.menuName = menuName;
	}
	
}
