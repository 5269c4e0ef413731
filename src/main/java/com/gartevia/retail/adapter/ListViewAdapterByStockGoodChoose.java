/*
 * Lists filter choices as buttons and marks the one whose value equals the selected value.
 * setSelectedPositionVaule stores the value and refreshes, and getView compares each
 * ChooseMoudel's value with it. The match gets an orange strip on a light gray row, and the rest
 * get a gray strip on white.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.ChooseMoudel;

/**
 * 商品筛选条件
 */
public class ListViewAdapterByStockGoodChoose extends AxBaseListImageAdapter<ChooseMoudel> {
	
	/**
	 * Selected choice value; it starts at -1, so nothing is marked until a value is set, unless a
	 * choice's value is -1.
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
	
    public ListViewAdapterByStockGoodChoose(Context context) {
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
            // Uses the same button row layout as the price adapter; that layout is bound without
            // an icon, so the holder keeps only the name and the strip.
            convertView = listItemsContainer.inflate(R.layout.list_categories_group_btn, parent,
                    false);
            groupHolder = new GroupViewHolder();
            groupHolder.groupName = (TextView) convertView.findViewById(R.id.name);
            groupHolder.groupBg = (ImageView) convertView.findViewById(R.id.iv_bg);
            convertView.setTag(groupHolder);
        }

        // 获取list_item并显示
        ChooseMoudel item = (ChooseMoudel) getItem(position);

        groupHolder.groupName.setText(item.name);
        
        // Every branch sets both colors, so a recycled row shows only its current item's state.
        if(mValue == item.value) {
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
    }
}
