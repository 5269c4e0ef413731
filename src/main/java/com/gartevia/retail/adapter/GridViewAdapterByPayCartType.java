/*
 * Adapter for the payment-method choices shown when an order is confirmed. Each row is styled as
 * checked or unchecked from its model's selected flag. select makes the chosen item the selected
 * one and redraws the grid, so getView picks up the new styles.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.PayTypeModel;

/**
 * 描述：确认订单支付方式适配器
 */
public class GridViewAdapterByPayCartType extends AxBaseListAdapter<PayTypeModel> {
    private ViewHolder holder;

    public GridViewAdapterByPayCartType(Context context, int itemViewResource) {
        super(context, itemViewResource);
    }

    static class ViewHolder {
        final GridViewAdapterByPayCartType adapter;
        RelativeLayout pay_type;
        ImageView pay_type_icon;
        TextView pay_type_name;

        ViewHolder(GridViewAdapterByPayCartType adapter) {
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
            holder.pay_type = (RelativeLayout) convertView.findViewById(R.id.pay_type);
            holder.pay_type_icon = (ImageView) convertView.findViewById(R.id.pay_type_icon);
            holder.pay_type_name = (TextView) convertView.findViewById(R.id.pay_type_name);
            convertView.setTag(holder);
        }

        PayTypeModel business = (PayTypeModel) getItem(position);

        // Only the "weixin" and "gartevia" aliases are styled. Any other alias keeps whatever
        // colours the recycled view last had.
        if (business.aliases.equals("weixin")) {
            // Each styled branch sets the frame background, the icon and the name colour together,
            // so a recycled row taking one of these aliases is fully restyled.
            if (business.isSelected()) {
                holder.pay_type.setBackgroundResource(R.drawable.item_gridview_spinner_wxpay_checked);
                holder.pay_type_icon.setBackgroundResource(R.drawable.icon_wxpay_checked);
                holder.pay_type_name.setTextColor(listContext.getResources().getColor(R.color.wepay_checked_text_color));
            } else {
                holder.pay_type.setBackgroundResource(R.drawable.item_gridview_spinner_wxpay_unchecked);
                holder.pay_type_icon.setBackgroundResource(R.drawable.icon_wxpay_unchecked);
                holder.pay_type_name.setTextColor(listContext.getResources().getColor(R.color.wepay_unchecked_text_color));
            }
        } else if (business.aliases.equals("gartevia")) {
            if (business.isSelected()) {
                holder.pay_type.setBackgroundResource(R.drawable.item_gridview_spinner_cash_checked);
                holder.pay_type_icon.setBackgroundResource(R.drawable.icon_cashpay_checked);
                holder.pay_type_name.setTextColor(listContext.getResources().getColor(R.color.pay_checked_text_color));
            } else {
                holder.pay_type.setBackgroundResource(R.drawable.item_gridview_spinner_cash_unchecked);
                holder.pay_type_icon.setBackgroundResource(R.drawable.icon_cashpay_unchecked);
                holder.pay_type_name.setTextColor(listContext.getResources().getColor(R.color.wepay_unchecked_text_color));
            }
        }
        // The name is set for every alias, including aliases left unstyled above.
        holder.pay_type_name.setText(business.name);

        return convertView;
    }

    /**
     * 选择操作
     */
    public void select(int position) {
        PayTypeModel businessModel = (PayTypeModel) getItem(position);
        // Choosing the item that is already selected changes no flags, but the grid still redraws
        // below.
        if (!businessModel.isSelected()) {
            businessModel.setSelected(true);
            // Every other index is cleared, so afterwards only the item at position is selected;
            // e.g. with item 0 selected, select(1) sets item 1 and clears item 0.
            for (int aa = 0; aa < listItems.size(); aa++) {
                if (aa != position)
                    listItems.get(aa).setSelected(false);
            }
        }
        // notifyDataSetChanged makes getView run again, and that is what swaps the checked and
        // unchecked drawables.
        notifyDataSetChanged();
    }
}
