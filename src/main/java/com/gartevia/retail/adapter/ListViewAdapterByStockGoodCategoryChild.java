/*
 * Shows second-level categories as a list of names and highlights the row whose tid equals the
 * selected value. setSelectedPositionVaule stores that value and refreshes the list, and getView
 * compares each item's tid against it while binding.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CategoryResponse.GroupCategoryModel.ChildCategoryModel;

/**
 * 商品2级分类
 */
public class ListViewAdapterByStockGoodCategoryChild extends AxBaseListImageAdapter<ChildCategoryModel> {
	
	/**
	 * Selected tid; the initial -1 highlights nothing unless an item's tid is -1.
	 */
	private int mValue = -1;
	
	// 选中背景
	private int gray_dark;
	// 未选中背景
	private int gray_light;
	
	private ChildViewHolder childHolder;

    public ListViewAdapterByStockGoodCategoryChild(Context context) {
        super(context);
        gray_dark = context.getResources().getColor(R.color.gray_dark);
        gray_light = context.getResources().getColor(R.color.gray_light);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        if (convertView != null) {
            childHolder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(R.layout.list_categories_child, parent,
                    false);
            childHolder = new ChildViewHolder();
            childHolder.childName = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(childHolder);
        }

        // 获取list_item并显示
        ChildCategoryModel item = (ChildCategoryModel) getItem(position);

        childHolder.childName.setText(item.name);
        
        // Both branches set a background, so a recycled row never keeps the highlight of the item
        // it showed before.
        if(mValue == item.tid) {
    		convertView.setBackgroundColor(gray_dark);
    	} else {
    		convertView.setBackgroundColor(gray_light);
    	}
        

        return convertView;
    }
    
    /**
     * The value is matched against item tid in getView, not against a row position; refresh makes
     * the rows rebind with it.
     */
    public void setSelectedPositionVaule(int value) {
    	
    	mValue = value;
    	
    	refresh();
    }
    
    static class ChildViewHolder {
        TextView childName;
    }
}
