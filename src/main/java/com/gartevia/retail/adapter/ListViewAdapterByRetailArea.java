/*
 * Binds area models to single-text rows showing each model's name. Rows are recycled through the
 * holder stored as the view tag, so only a newly inflated row does the findViewById lookup.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.RetailAreaModel;

public class ListViewAdapterByRetailArea extends AxBaseListImageAdapter<RetailAreaModel> {
    public ListViewAdapterByRetailArea(Context context, int list_item_layout_id) {
        super(context, list_item_layout_id);
    }

    private ViewHolder holder;

    class ViewHolder {
        TextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            // 初始化view
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }
        // Only the name is shown. No other field of the area model affects the row.
        final RetailAreaModel item =  getItem(position);
            holder.text.setText(item.name);
        return convertView;
    }
}
