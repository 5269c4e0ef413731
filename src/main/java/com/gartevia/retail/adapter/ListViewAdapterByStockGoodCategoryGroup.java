/*
 * Shows first-level categories with a name, an icon loaded from the item's icon address and a side
 * strip, and marks the selected one. The selection is the categories_tid passed to
 * setSelectedPositionVaule, which stores it and refreshes the list so getView redraws every row
 * against it. A selected row gets an orange strip on a light gray row, and the others get a gray
 * strip on white.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CategoryResponse.GroupCategoryModel;

/**
 * 商品1级分类
 */
public class ListViewAdapterByStockGoodCategoryGroup extends AxBaseListImageAdapter<GroupCategoryModel> {
	
	/**
	 * Selected categories_tid; it stays -1 until set, so by default no row is marked unless an
	 * item carries -1.
	 */
	private int mValue = -1;
	
	// 选中背景
	private int orange;
	// 未选中背景
	private int gray;
	// 选中时条目背景
	private int gray_light;
	// 未选中时条目背景
	private int white;
	
	private GroupViewHolder groupHolder;
	
    public ListViewAdapterByStockGoodCategoryGroup(Context context) {
        super(context);
        gray = context.getResources().getColor(R.color.gray);
        orange = context.getResources().getColor(R.color.orange);
        gray_light = context.getResources().getColor(R.color.gray_light);
        white = context.getResources().getColor(R.color.white);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        if (convertView != null) {
        	groupHolder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(R.layout.list_categories_group, parent,
                    false);
            groupHolder = new GroupViewHolder();
            groupHolder.groupName = (TextView) convertView.findViewById(R.id.name);
            groupHolder.groupBg = (ImageView) convertView.findViewById(R.id.iv_bg);
            groupHolder.groupIcon = (ImageView) convertView.findViewById(R.id.ic_group);
            convertView.setTag(groupHolder);
        }

        // 获取list_item并显示
        GroupCategoryModel item = (GroupCategoryModel) getItem(position);

        groupHolder.groupName.setText(item.categories_name);
        
		// The icon is loaded on every bind, so a recycled row shows the current item's icon.
		listItemImageLoader.displayImage(item.icon, groupHolder.groupIcon);
        
        // The strip and the row background are both set on each branch, so recycled rows never
        // keep an earlier highlight.
        if(mValue == item.categories_tid) {
        	groupHolder.groupBg.setBackgroundColor(orange);
        	convertView.setBackgroundColor(gray_light);
    	} else {
    		groupHolder.groupBg.setBackgroundColor(gray);
        	convertView.setBackgroundColor(white);
    	}
        

        return convertView;
    }
    
    public void setSelectedPositionVaule(int value) {
    	
    	mValue = value;
    	
    	refresh();
    }
    
    static class GroupViewHolder {
        TextView groupName;
        ImageView groupBg;
        ImageView groupIcon;
    }
}
