/*
 * Shows stock goods as list rows and lets the user pick a quantity of one good in a dialog before
 * writing it to the stock shopping cart. Each row's cart button calls showDialogUI with that row's
 * good. showDialogUI builds a cart item, opens the dialog made by showDialog, and keeps the count
 * and total in step as the plus and minus buttons are pressed. The cart handle is obtained once in
 * the constructor and is written only when the add-to-cart control is tapped.
 */
package com.gartevia.retail.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.config.AxGlobal;
import com.gartevia.retail.R;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.StockResponse.StockGood;

import java.math.BigDecimal;

public class ListViewAdapterByStockGood extends AxBaseListImageAdapter<StockGood> {

	private GarteViaApp mApp = GarteViaApp.getInstance();

	/**
	 * Reassigned at the top of each getView call, so it only refers to the row currently being
	 * bound.
	 */
	private ViewHolder holder;

	class ViewHolder {

		TextView name;

		TextView price;

		TextView unit;

		ImageView image;

		RelativeLayout relative_lay1;
		ImageView cart;
	}

	public ListViewAdapterByStockGood(Context context, int listItemViewResId) {

		super(context, listItemViewResId);
		shoppingCart = StockShoppingCart.newInstance(context);

	}

	/**
	 * Item edited by the open dialog; showDialogUI replaces it on every call, and the dialog's
	 * listeners read and write this field rather than a local copy.
	 */
	public StockShoppingCartItem shoppingCartItem;

	StockShoppingCart shoppingCart;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent,
					false);
			holder = new ViewHolder();
			holder.relative_lay1 = (RelativeLayout) convertView.findViewById(R.id.relative_lay1);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.unit = (TextView) convertView.findViewById(R.id.unit);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.cart = (ImageView) convertView.findViewById(R.id.btn_add_cart);
			convertView.setTag(holder);
		}

		// 获取list_item并显示
		final StockGood item = (StockGood) getItem(position);

		holder.name.setText(item.name);
		holder.price.setText(String.format(listContext.getString(R.string.one_price), item.sale_price));
		holder.unit.setText("/" + item.danwei.name);
		// Set on every bind so a recycled row opens the dialog for its current good, not the good
		// it showed before.
		holder.cart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogUI(item);
			}
		});

		// 通过配置文件控制是否显示商品图片

		int good_pic_switch = mApp.getAxConfig().getInt("goods_pic_switch", 1);

		// goods_pic_switch defaults to 1 when absent, and any other value hides the image
		// container; both branches set the visibility, so a recycled row keeps no old state.
		if (good_pic_switch == 1) {
			holder.relative_lay1.setVisibility(View.VISIBLE);
			// 显示图片
			listItemImageLoader.displayImage(item.picture_big, holder.image,
					listItemImageOptions, listItemImageAnimate);

		} else {
			holder.relative_lay1.setVisibility(View.GONE);
		}

		return convertView;
	}

	// 自定义dialog
	public Dialog showDialog() {
		Dialog dialog = new Dialog(listContext, R.style.alert_dialog);
		dialog.setContentView(R.layout.activity_listing_lab_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// Centres the window at the AxGlobal width and height with a light dim.
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.height = AxGlobal.height;
		layoutParams.width = AxGlobal.width;
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.dimAmount = 0.2f;

		dialog.getWindow().setAttributes(layoutParams);
		return dialog;
	}

	public void showDialogUI(final StockGood item) {
		try {
			// Each dialog starts at a count of 1 with the sale price as the unit cost, so the
			// opening total equals the sale price.
			shoppingCartItem = new StockShoppingCartItem();

			shoppingCartItem.sid = item.retail_nid;
			shoppingCartItem.sname = item.retail_title;
			shoppingCartItem.name = item.name;
			shoppingCartItem.img = item.picture;
			shoppingCartItem.cost = item.sale_price;
			shoppingCartItem.unit = item.danwei.name;
			shoppingCartItem.num = 1;
			shoppingCartItem.goods_categories_id = item.goods_categories.tid;
			shoppingCartItem.relation_id = item.id;
			shoppingCartItem.relation_type = 2;

			final Dialog dialog = showDialog();

			TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);

			tv_title1.setText(item.retail_title);

			ImageView img_good_pic = (ImageView) dialog.findViewById(R.id.image);
			listItemImageLoader.displayImage(shoppingCartItem.img, img_good_pic, listItemImageOptions, listItemImageAnimate);

			final TextView tv_good_price = (TextView) dialog.findViewById(R.id.price);
			// The total is cost times count in BigDecimal: a cost of 12.50 and a count of 3 shows
			// 37.50 through the one_price format.
			tv_good_price.setText(String.format(listContext.getString(R.string.one_price),
					shoppingCartItem.cost.multiply(new BigDecimal(shoppingCartItem.num))));
			final TextView tv_good_num = (TextView) dialog.findViewById(R.id.tv_dialog_good_num);
			ImageButton btn_deduce_good = (ImageButton) dialog.findViewById(R.id.btn_deduce_good);
			btn_deduce_good.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Lowers the count only while it is above 0, so 0 is the lowest reachable
					// count, then redraws the count and total.
					if (shoppingCartItem.num > 0) {
						shoppingCartItem.num = shoppingCartItem.num - 1;
						tv_good_num.setText("" + shoppingCartItem.num);
						tv_good_price.setText(String.format(
										listContext.getString(R.string.one_price),
										shoppingCartItem.cost.multiply(new BigDecimal(
														shoppingCartItem.num))));

					}
				}
			});
			final ImageButton btn_add_good = (ImageButton) dialog.findViewById(R.id.btn_add_good);
			TextView tv_good_name = (TextView) dialog.findViewById(R.id.tv_dialog_good_name);

			tv_good_name.setText(item.name);
			btn_add_good.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Stops at 999: from 998 one tap gives 999, and further taps change nothing.
					if (shoppingCartItem.num < 999) {

						shoppingCartItem.num = shoppingCartItem.num + 1;
						tv_good_num.setText("" + shoppingCartItem.num);
						tv_good_price.setText(String.format(listContext.getString(R.string.one_price),
										shoppingCartItem.cost.multiply(new BigDecimal(shoppingCartItem.num))));
					}
				}
			});
			LinearLayout bt_complete1 = (LinearLayout) dialog.findViewById(R.id.bt_complete1);
			bt_complete1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Closes the dialog without writing to the cart.
					dialog.dismiss();
				}
			});
			LinearLayout add_to_cart = (LinearLayout) dialog.findViewById(R.id.add_to_cart);
			add_to_cart.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Writes the edited item to the cart, posts event code 57 through QGEvent,
					// then closes the dialog.
					shoppingCart.updateProduct(shoppingCartItem);
					QGEvent.post(57);
					dialog.dismiss();
				}
			});

			// These settings replace those made in showDialog, raising the dim to 0.6, and are
			// applied just before show.
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			layoutParams.height = AxGlobal.height;
			layoutParams.width = AxGlobal.width;
			layoutParams.gravity = Gravity.CENTER;
			layoutParams.dimAmount = 0.6f;
			dialog.getWindow().setAttributes(layoutParams);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
