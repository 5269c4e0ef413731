/*
 * Binds promotion events to rows that show the event name, plus an icon and a note chosen by the
 * promotion type.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.RetailDetailResponse$Event;

public class ListViewAdapterByPayCartPreferential extends AxBaseListImageAdapter<RetailDetailResponse$Event> {

    public ListViewAdapterByPayCartPreferential(Context context, int list_item_layout_id) {
        super(context, list_item_layout_id);
    }

    private ViewHolder holder;

    class ViewHolder {
        ImageView icon;
        TextView title,desc;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back its holder through the tag, while a new row is inflated and
        // its three views are looked up once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            // 初始化view
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        }
        final RetailDetailResponse$Event item =  getItem(position);
        holder.title.setText(item.name);

        // Each known promotion code picks its own icon drawable and note field: "mj" uses mj_note,
        // "ms" uses ms_note and "msq" uses msq_note. Any other code leaves the icon and
        // description unchanged, so a recycled row keeps the previous row's values.
        if (item.promosion_type.equals("mj")) {
            holder.icon.setBackgroundResource(R.drawable.icon_discount);
            holder.desc.setText(item.mj_note);
        }else if (item.promosion_type.equals("ms")) {
            holder.icon.setBackgroundResource(R.drawable.icon_novation);
            holder.desc.setText(item.ms_note);
        }else if (item.promosion_type.equals("msq")) {
            holder.icon.setBackgroundResource(R.drawable.icon_quantity);
            holder.desc.setText(item.msq_note);
        }

        return convertView;
    }
}
