/*
 * Binds order summaries to rows showing the order id, elapsed-time text, status label, amount, an
 * optional action button and a strip of product thumbnails. The button's text and visibility
 * depend on the order status together with the ordermaker flag. A click posts an event carrying
 * the order and the adapter's type, so the receiver can tell which list the order came from. The
 * thumbnail strip is rebuilt on every bind after the views left by the previous binding are
 * removed.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

public class ListViewAdapterByOrderList extends AxBaseListImageAdapter<OrderListResponse$OrderList> {
    /**
     * type should be OrderFromSearch or OrderFromList, and it is forwarded unchanged with every
     * action event.
     */
    public ListViewAdapterByOrderList(Context context, int list_item_layout_id,int type) {
        super(context, list_item_layout_id);
        this.type=type;
    }

    private ViewHolder holder;
    //订单类型 1:从搜索中来 2:从订单列表中来
    public static final int OrderFromSearch=1;
    public static final int OrderFromList=2;
    int type;
    class ViewHolder {
        TextView tv_order_id,tv_order_time_count,tv_order_status,tv_no_good,tv_order_price_content,tv_order_delivery;
        LinearLayout lin_goods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource,
                    parent, false);
            holder = new ViewHolder();
            holder.tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
            holder.tv_order_time_count = (TextView) convertView.findViewById(R.id.tv_order_time_count);
            holder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.lin_goods = (LinearLayout) convertView.findViewById(R.id.lin_goods);
            holder.tv_no_good = (TextView) convertView.findViewById(R.id.tv_no_good);
            holder.tv_order_price_content = (TextView) convertView.findViewById(R.id.tv_order_price_content);
            holder.tv_order_delivery = (TextView) convertView.findViewById(R.id.tv_order_delivery);
            convertView.setTag(holder);
        }


        final OrderListResponse$OrderList item =  getItem(position);

        holder.tv_order_id.setText(item.id);
        // Both the time text and the status label come from static helpers on the response
        // classes, which take the raw order_time and order_status.
        holder.tv_order_time_count.setText(OrderListResponse.countOrderTime(item.order_time));
        holder.tv_order_status.setText(OrderDetailResponse.convertState(item.order_status));
        // amount is shown through its toString, with no price formatting.
        holder.tv_order_price_content.setText(item.amount.toString());

        // A waiting-for-payment order with ordermaker 1 shows a collect-payment button. A
        // waiting-for-delivery order with ordermaker 0 shows a confirm-shipment button. Every
        // other combination hides the button.
        if (item.order_status.equals(OrderDetailResponse.OrderStatus_waitPay) && item.ordermaker.equals(1)) {
            holder.tv_order_delivery.setText("去收款");
            holder.tv_order_delivery.setVisibility(View.VISIBLE);
            holder.tv_order_delivery.setBackgroundResource(R.color.order_action_bg);
        } else if (item.order_status.equals(OrderDetailResponse.OrderStatus_waitDelivery) && item.ordermaker.equals(0)) {
            holder.tv_order_delivery.setText("确认发货");
            holder.tv_order_delivery.setVisibility(View.VISIBLE);
            holder.tv_order_delivery.setBackgroundResource(R.color.order_action_bg);
        } else if (item.order_status.equals(OrderDetailResponse.OrderStatus_closed) && item.ordermaker.equals(0)) {
            holder.tv_order_delivery.setVisibility(View.GONE);
        } else {
            holder.tv_order_delivery.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures this position's item. The click
        // checks only order_status, not ordermaker: it posts code 18 for waiting-for-payment and
        // code 19 for waiting-for-delivery.
        holder.tv_order_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_order_delivery) {
                    if (item.order_status.equals(OrderDetailResponse.OrderStatus_waitPay)) {//去收款
                        QGEvent.post(18,item,type);
                    } else if (item.order_status.equals(OrderDetailResponse.OrderStatus_waitDelivery)) {//确认发货
                        QGEvent.post(19,item,type);
                    }


                }
            }
        });

        // The first child of lin_goods stays in place. All later children come from an earlier
        // binding of this recycled row and are removed, so 4 children shrink to 1.
        if (holder.lin_goods.getChildCount() > 1) {
            holder.lin_goods.removeViews(1,holder.lin_goods.getChildCount()-1);
        }
        // With a null or empty product list, the no-goods label is shown and no thumbnails are
        // added.
        if (item.products == null || item.products.size() <= 0) {
            holder.tv_no_good.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_good.setVisibility(View.GONE);
            int length = item.products.size();
            for (int i = 0; i < length; i++) {
                // At most three product thumbnails are shown. On the fourth product, a final view
                // built with the fixed argument "1" is appended and the loop stops. For example, 5
                // products add 4 views, while 2 products add 2.
                if (i == 3) {
                    holder.lin_goods.addView(OrderListResponse.getOrderGoodImageView("1", listContext, listItemImageLoader, listItemImageOptions, listItemImageAnimate));
                    break;
                }
                holder.lin_goods.addView(OrderListResponse.getOrderGoodImageView(item.products.get(i).picture_big, listContext, listItemImageLoader, listItemImageOptions, listItemImageAnimate));
            }
        }

        return convertView;
    }
}
