/*
 * Binds shopping cart items to rows showing a picture, name, unit price, quantity, and add and
 * delete buttons. Each button writes a value into the item's num, passes the item to the cart
 * through updateProduct and then posts event 57.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.ShoppingCart;
import com.gartevia.retail.entity.model.ShoppingCartItem;

public class ListViewAdapterByPayCartGoods extends AxBaseListImageAdapter<ShoppingCartItem> {

    public ListViewAdapterByPayCartGoods(Context context, int list_item_layout_id) {
        super(context, list_item_layout_id);
        // The cart is obtained once per adapter and shared by the click handlers of every row.
        shoppingCart = ShoppingCart.newInstance(context);
    }

    private ViewHolder holder;
    ShoppingCart shoppingCart;

    class ViewHolder {
        ImageView picture;
        TextView name, price, num;
        ImageButton add, delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            // 初始化view
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            holder.delete = (ImageButton) convertView.findViewById(R.id.delete);
            holder.add = (ImageButton) convertView.findViewById(R.id.add);
            convertView.setTag(holder);
        }
        final ShoppingCartItem item =  getItem(position);
        listItemImageLoader.displayImage(item.img, holder.picture, listItemImageOptions, listItemImageAnimate);
        holder.name.setText(item.name);

        // The price text is the retail_price pattern applied to cost, followed by a slash and the
        // unit, e.g. the formatted price then "/kg".
        holder.price.setText(String.format(listContext.getString(R.string.retail_price), item.cost)+"/"+item.unit);

        // Concatenating with an empty string turns the numeric num into text.
        holder.num.setText(""+item.num);
        // Each bind attaches fresh listeners that capture this position's item, so a recycled row
        // never acts on the item it showed before.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete acts only while num is above 0. It then sets num to -1 and passes the
                // item to updateProduct.
                if (item.num>0) {
                  item.num=-1;
                    shoppingCart.updateProduct(item);
                    QGEvent.post(57);
                }
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add acts only while num is below 999. It then sets num to 1 and passes the item
                // on in the same way.
                if (item.num<999) {
                    item.num=1;
                    shoppingCart.updateProduct(item);
                    QGEvent.post(57);
                }
            }
        });

        return convertView;
    }
}
