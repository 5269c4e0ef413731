/*
 * Feeds a sticky-header grid of child categories. Each child is shown as a cell with its name, and
 * its parent group acts as the header. Children that share the same group_tid get the same header
 * id, so the grid lays them out under one header showing group_name.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.framework.sdk.ui.sticky_headers.grid.StickyGridHeadersSimpleAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CategoryResponse;

/**
 * 卖品子分类列表适配器
 * 
 */
public class ListViewAdapterByStockCategoryChild extends
	AxBaseListAdapter<CategoryResponse.GroupCategoryModel.ChildCategoryModel> implements
	StickyGridHeadersSimpleAdapter {

    public ListViewAdapterByStockCategoryChild(Context context) {
	super(context);
    }

    /**
     * The header id is the child's group_tid truncated to int and widened to long. Children of
     * group 5, for example, all return 5 and share a single header.
     */
    @Override
    public long getHeaderId(int position) {
	CategoryResponse.GroupCategoryModel.ChildCategoryModel item = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) getItem(position);
	return item.group_tid.intValue();
    }

    /**
     * Header views are recycled through HeaderViewHolder, using their own layout separate from the
     * cells. The text comes from the group_name of the item at this position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
	HeaderViewHolder holder;
	if (convertView == null) {
	    holder = new HeaderViewHolder();
	    convertView = listItemsContainer.inflate(
		    R.layout.re_list_view_item_category_grid_group, parent,
		    false);
	    holder.text = (TextView) convertView
		    .findViewById(R.id.re_text_category_group_name);
	    convertView.setTag(holder);
	} else {
	    holder = (HeaderViewHolder) convertView.getTag();
	}

	CategoryResponse.GroupCategoryModel.ChildCategoryModel item = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) this
		.getItem(position);
	holder.text.setText(item.group_name);
	return convertView;
    }

    /**
     * Cells use a separate layout and ViewHolder type from headers, so a recycled view is only
     * cast to the holder type it was tagged with.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
	ViewHolder holder;
	if (view == null) {
	    holder = new ViewHolder();
	    view = listItemsContainer.inflate(
		    R.layout.re_list_view_item_category_grid_child, parent,
		    false);
	    holder.text = (TextView) view
		    .findViewById(R.id.re_text_category_child_name);
	    view.setTag(holder);
	} else {
	    holder = (ViewHolder) view.getTag();
	}

	CategoryResponse.GroupCategoryModel.ChildCategoryModel item = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) this
		.getItem(position);
	holder.text.setText(item.name);
	return view;
    }

    class HeaderViewHolder {
	TextView text;
    }

    class ViewHolder {
	TextView text;
    }
}
