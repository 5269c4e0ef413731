/*
 * Binds order product entries to rows that show a picture, title, formatted price and quantity,
 * reusing each row's holder through the view tag.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.OrderDetailResponse$Products;

public class ListViewAdapterByOrderGoods extends
        AxBaseListImageAdapter<OrderDetailResponse$Products> {

    public ListViewAdapterByOrderGoods(Context context, int list_item_layout_id) {
        super(context, list_item_layout_id);
    }

    private ViewHolder holder;

    class ViewHolder {
        ImageView img_good_pic;
        TextView tv_good_name, tv_good_price, tv_good_num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row returns its holder through the tag, so only new rows pay for the
        // findViewById lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            // 初始化view
            holder = new ViewHolder();
            holder.img_good_pic = (ImageView) convertView.findViewById(R.id.img_good_pic);
            holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
            holder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
            holder.tv_good_num = (TextView) convertView.findViewById(R.id.tv_good_num);
            convertView.setTag(holder);
        }
        final OrderDetailResponse$Products item = getItem(position);
        // The image is requested only when picture_big is non-empty. Otherwise a recycled row
        // keeps whatever picture it showed before.
        if (!AxStringUtil.isEmpty(item.picture_big)) {
            listItemImageLoader.displayImage(item.picture_big, holder.img_good_pic, listItemImageOptions, listItemImageAnimate);
        }
        holder.tv_good_name.setText(item.title);

        // The retail_price string resource is the format pattern, and cost is its single argument.
        holder.tv_good_price.setText(String.format(listContext.getString(R.string.retail_price), item.cost));

        // The quantity gets an "x" prefix, so num 3 is shown as "x3".
        holder.tv_good_num.setText("x"+item.num);

        return convertView;
    }
}
