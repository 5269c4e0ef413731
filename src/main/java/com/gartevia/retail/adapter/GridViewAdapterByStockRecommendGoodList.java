/*
 * Grid adapter for recommended stock goods. It binds each StockGood's large picture, name and sale
 * price into a recycled cell.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockResponse.StockGood;

/**
 * 描述：推荐商品清单
 */
public class GridViewAdapterByStockRecommendGoodList extends AxBaseListImageAdapter<StockGood> {
    /**
     * Replaced on each getView call, so it only refers to the cell currently being bound.
     */
    private ViewHolder holder;

    public GridViewAdapterByStockRecommendGoodList(Context context, int itemViewResource) {
        super(context, itemViewResource);
    }

    static class ViewHolder {
        final GridViewAdapterByStockRecommendGoodList adapter;
        ImageView good_photo;
        TextView good_name;
        TextView good_price;

        ViewHolder(GridViewAdapterByStockRecommendGoodList adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            holder = new ViewHolder(this);
            holder.good_photo = (ImageView) convertView.findViewById(R.id.good_photo);
            holder.good_name = (TextView) convertView.findViewById(R.id.good_name);
            holder.good_price = (TextView) convertView.findViewById(R.id.good_price);
            convertView.setTag(holder);
        }
        StockGood model = (StockGood) getItem(position);
        // The picture goes through the image loader, options and animation set up by the base
        // adapter, rather than being set on the view directly.
        listItemImageLoader.displayImage(model.picture_big, holder.good_photo, listItemImageOptions, listItemImageAnimate);
        holder.good_name.setText(model.name);
        // The price text comes from the stock_good_price format string with sale_price as its
        // argument, so the price layout is defined in resources.
        holder.good_price.setText(String.format(listContext.getString(R.string.stock_good_price), model.sale_price));
        return convertView;
    }
}
