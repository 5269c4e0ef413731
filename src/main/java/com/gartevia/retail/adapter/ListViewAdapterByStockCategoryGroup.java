/*
 * Binds the first-level category list, showing each category's name and icon. The row whose
 * categories_tid equals the value passed to setSelectedPositionVaule is highlighted. The colors
 * are resolved once in the constructor and then chosen on each bind.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CategoryResponse;

/**
 * 卖品一级分类列表适配器
 * 
 */
public class ListViewAdapterByStockCategoryGroup extends
	AxBaseListImageAdapter<CategoryResponse.GroupCategoryModel> {

    private GroupViewHolder groupHolder;
    /**
     * Holds a categories_tid, not a list position. -1 matches no category, so no row is
     * highlighted until a value is set.
     */
    private int mValue = -1;
    private int gray;
    private int orange;
    private int gray_light;
    private int white;

    public ListViewAdapterByStockCategoryGroup(Context context) {
	super(context);
	gray = context.getResources().getColor(R.color.re_text_gray);
	orange = context.getResources().getColor(R.color.re_text_orange);
	gray_light = context.getResources()
		.getColor(R.color.re_text_gray_light);
	white = context.getResources().getColor(R.color.re_text_light);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

	if (view != null) {
	    groupHolder = (GroupViewHolder) view.getTag();
	} else {
	    view = listItemsContainer.inflate(
		    R.layout.re_list_view_item_category_group, parent, false);
	    groupHolder = new GroupViewHolder();
	    groupHolder.groupName = (TextView) view
		    .findViewById(R.id.re_text_item_name);
	    groupHolder.groupBg = (ImageView) view
		    .findViewById(R.id.re_image_category_item_bg);
	    groupHolder.groupIcon = (ImageView) view
		    .findViewById(R.id.re_image_category_item_icon);
	    view.setTag(groupHolder);
	}

	CategoryResponse.GroupCategoryModel item = (CategoryResponse.GroupCategoryModel) this
		.getItem(position);
	groupHolder.groupName.setText(item.categories_name);
	listItemImageLoader.displayImage(item.icon, groupHolder.groupIcon);

	// A selected row gets an orange strip and a light gray background, and every other row is
	// reset to gray and white. Both branches set both colors, so recycled rows never keep a stale
	// highlight.
	if (mValue == item.categories_tid.intValue()) {
	    groupHolder.groupBg.setBackgroundColor(orange);
	    view.setBackgroundColor(gray_light);
	} else {
	    groupHolder.groupBg.setBackgroundColor(gray);
	    view.setBackgroundColor(white);
	}
	return view;
    }

    /**
     * For example, passing 12 highlights the row whose categories_tid is 12. It then calls refresh
     * so that visible rows are bound again with the new selection.
     */
    public void setSelectedPositionVaule(int position) {
	mValue = position;
	refresh();
    }

    static class GroupViewHolder {
	ImageView groupBg;
	ImageView groupIcon;
	TextView groupName;
    }
}
