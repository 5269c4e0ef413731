/*
 * Binds each product line in the stock shopping cart: image, name, line total and quantity, plus
 * minus and plus buttons. The buttons write a change into the StockShoppingCart instance and then
 * post QGEvent code 57, so that other listeners can react to the cart change.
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
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;

import java.math.BigDecimal;

/**
 * 卖品购物车商品列表适配器
 * 
 */
public class ListViewAdapterByStockCartInfo extends AxBaseListImageAdapter<StockShoppingCartItem> {

    private ViewHolder holder;
    /**
     * The field initializer runs after the superclass constructor, so it sees whatever listContext
     * that constructor set.
     */
    StockShoppingCart mShoppingCart = StockShoppingCart.newInstance(listContext);

    public ListViewAdapterByStockCartInfo(Context context, int listItemViewResource) {
        super(context, listItemViewResource);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A recycled row reuses its tagged holder. Otherwise the layout is inflated and its six
        // child views are looked up once.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = listItemsContainer.inflate(listItemViewResource, parent, false);
            holder = new ViewHolder();
            holder.picture = (ImageView) view.findViewById(R.id.image_shopping_cart_item);
            holder.name = (TextView) view.findViewById(R.id.re_text_item_name);
            holder.price = (TextView) view.findViewById(R.id.text_shopping_cart_item_price);
            holder.num = (TextView) view.findViewById(R.id.re_text_shopping_cart_num);
            holder.delete = (ImageButton) view.findViewById(R.id.re_button_shopping_cart_delete);
            holder.add = (ImageButton) view.findViewById(R.id.re_button_shopping_cart_add);
            view.setTag(holder);
        }

        final StockShoppingCartItem item = (StockShoppingCartItem) getItem(position);
        // The image is loaded through the shared loader with the adapter's display options and
        // animation, taken from the item's img URL.
        listItemImageLoader.displayImage(item.img, holder.picture, listItemImageOptions,
                listItemImageAnimate);
        holder.name.setText(item.name);
        String arg = listContext.getString(R.string.stock_morning_total_price);
        // The line total is cost times quantity as a BigDecimal, then put into the
        // stock_morning_total_price pattern. For example, cost 2.50 with num 3 gives 7.50.
        String msg = String.format(arg,
                item.cost.multiply(new BigDecimal(item.num.intValue())));
        holder.price.setText(msg);
        holder.num.setText("" + item.num);
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only while the quantity shown is above zero. The item's num is replaced
                // with -1 before updateProduct is called with it.
                if (item.num > 0) {
                    item.num = -1;
                    mShoppingCart.updateProduct(item);
                    QGEvent.post(57);
                }
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only below a cap of 999. The item's num is set to 1 before it is handed to
                // updateProduct.
                if (item.num < 999) {
                    item.num = 1;
                    mShoppingCart.updateProduct(item);
                    QGEvent.post(57);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView picture;
        TextView name;
        TextView price;
        TextView num;
        ImageButton delete;
        ImageButton add;
    }
}
