/*
 * Shows one stock goods item passed in as an extra and offers three actions: a quantity/price
 * dialog, a favorite toggle sent by HTTP POST, and a jump to the retailer's goods list. After the
 * views are bound, initView turns the extra into a StockShoppingCartItem held in cartItem. The
 * dialog, the favorite calls and the click handlers all read that field, so they depend on
 * initView having run with a non-null extra. Favorite state is kept in the cached StockRetail's
 * store_id, where "0" means not favorited. If no retail is cached, initView starts a fetch and a
 * loading dialog, and the later bus event updates the label and closes the dialog.
 */
package com.gartevia.retail.activity.stock;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.framework.sdk.config.AxGlobal;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockShoppingCart;
import com.gartevia.retail.entity.model.StockShoppingCartItem;
import com.gartevia.retail.entity.response.CollectRetailResponse;
import com.gartevia.retail.entity.response.StockNidGetRetailResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.StockResponse.StockGood;
import com.gartevia.retail.entity.response.StockResponse.StockRetail;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.TextUtil;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.stock_goods_detail)
public class StockGoodsDetailActivity extends BaseFragmentActivity {
	@ViewById
	TextView nameView;
	@ViewById
	TextView hiddenView;
	@ViewById
	TextView collectText;
	@ViewById
	TextView detailHintText;
	@ViewById
	ImageView iconView;
	@ViewById
	ImageView pictureView;
	@ViewById
	TextView goodsNameText;
	@ViewById
	TextView emptyTextOne;
	@ViewById
	TextView emptyTextTwo;
	@ViewById
	TextView priceText;
	@ViewById
	TextView categoryText;
	@ViewById
	TextView unitText;
	@ViewById
	TextView barCodeText;
	@ViewById
	TextView bodyText;
	/**
	 * Filled from the launching intent and replaced whenever event 55 arrives on the bus.
	 */
	@Extra
	StockGood goodsExtra;
	/**
	 * Built by initView from goodsExtra; it stays null if goodsExtra was null, and every handler
	 * below dereferences it.
	 */
	StockShoppingCartItem cartItem;
	StockShoppingCart shoppingCart;

	/**
	 * Builds a new dialog on each call. The minus and plus listeners get the quantity and price
	 * TextViews so they can update them in place, and the delete and update listeners get the
	 * dialog so they can close it.
	 */
	void showQuantityDialog() {
		Dialog dialog = new Dialog(this, R.style.quantity_dialog);
		final TextView priceText;
		TextView quantityText;
		ImageButton decrementButton;
		ImageButton increaseButton;
		LinearLayout updateButton;
		TextView goodsName;
		LinearLayout deleteButton;
		dialog.setContentView(R.layout.stock_cart_item_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		goodsName = (TextView) dialog.findViewById(R.id.product_title);
		if (this.goodsExtra != null) {
			goodsName.setText(this.goodsExtra.retail_title);
		} else if (this.goodsExtra != null) {
			goodsName.setText(this.goodsExtra.retail_title);
		}
		ImageView pictureView = (ImageView) dialog.findViewById(R.id.product_image);
		DisplayImageOptions narmlPictureOption = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_empty).showImageOnFail(R.drawable.image_empty).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
		// The image URL comes from cartItem, so this throws if initView never built it.
		mApp.getAxImageLoader().displayImage(this.cartItem.img, pictureView, narmlPictureOption);
		priceText = (TextView) dialog.findViewById(R.id.product_price);
		// The line total is cost times quantity, e.g. cost 2.50 with num 3 gives 7.50, formatted
		// with format_decimal; because initView sets num to 1, the first display equals the unit
		// cost.
		priceText.setText(String.format(getString(R.string.format_decimal), cartItem.cost.multiply(new BigDecimal(cartItem
				.num.intValue()))));
		quantityText = (TextView) dialog.findViewById(R.id.product_num);
		decrementButton = (ImageButton) dialog.findViewById(R.id.product_minus);
		decrementButton.setOnClickListener(new DecreaseNumClickListener(this, quantityText, priceText));
		((TextView) dialog.findViewById(R.id.product_name)).setText(this.cartItem.name);
		increaseButton = (ImageButton) dialog.findViewById(R.id.product_add);
		increaseButton.setOnClickListener(new IncreaseNumClickListener(this, quantityText, priceText));
		deleteButton = (LinearLayout) dialog.findViewById(R.id.dialog_delete);
		deleteButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
		updateButton = (LinearLayout) dialog.findViewById(R.id.dialog_update);
		updateButton.setOnClickListener(new UpdateProductClickListener(this, dialog));
		// The dialog window is sized to the global screen width and height, centered, and dims the
		// activity behind it to 0.6.
		WindowManager.LayoutParams localLayoutParams;
		localLayoutParams = dialog.getWindow().getAttributes();
		localLayoutParams.height = AxGlobal.height;
		localLayoutParams.width = AxGlobal.width;
		localLayoutParams.gravity = Gravity.CENTER;
		localLayoutParams.dimAmount = 0.6F;
		dialog.getWindow().setAttributes(localLayoutParams);
		dialog.show();
	}

	/**
	 * Action 1 posts a delete using the cached retail's store_id, or an empty id if nothing is
	 * cached. Action 2 posts an add using the retail nid (cartItem.sid). The handler is given the
	 * action so the result can be matched to the request.
	 */
	@Trace
	public void toggleFavorite(int action) {
		String requestUrl = "";
		String storeId;
		if (action == 1) {
			if (StockResponse.getStockRetailBySid(this.cartItem.sid) != null) {
				storeId = StockResponse.getStockRetailBySid(this.cartItem.sid).store_id;
			} else {
				storeId = "";
			}
			requestUrl = String.format("https://app.retail.example/mapi/shop/%s/user/favorite/%s/delete", UserMoudel.getUser().auto_token, storeId);
		} else if (action == 2) {
			requestUrl = String.format("https://app.retail.example/mapi/shop/%s/user/favorite/%s/add", UserMoudel.getUser().auto_token,
					this.cartItem.sid);
		}
		AxHttpClient.post(requestUrl, new GoodsDetailResponseHandler(this, action));
	}

	/**
	 * Runs on the UI thread. An add stores the new id returned in the response as store_id, while
	 * a delete resets store_id to "0". The updated retail is written back to the cache so initView
	 * reads the same state later. If no retail is cached, the null dereference is caught and
	 * printed, and neither the label nor the toast changes.
	 */
	@Trace
	@UiThread
	void onFavoriteResult(final int action, String responseBody, BaseResponse baseResponse) {
		try {
			StockRetail stockRetail = StockResponse.getStockRetailBySid(this.cartItem.sid);
			if (action == 2) {
				CollectRetailResponse collectRetailResponse = JSONRest.parseAs(CollectRetailResponse.class, responseBody);
				stockRetail.store_id = collectRetailResponse.result.id;
				collectText.setText("删除收藏");
			} else {
				stockRetail.store_id = "0";
				collectText.setText("添加收藏");
			}
			StockResponse.setStockRetail(stockRetail);
			showToast(baseResponse.message);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One handler for all three clickable views, dispatched by view id.
	 */
	@Override
	@Click({ R.id.question_icon, R.id.layout_collect, R.id.layout_order_splice })
	@Trace
	public void initClick(final View view) {
		switch (view.getId()) {
		case R.id.question_icon:
			showQuantityDialog();
			break;
		case R.id.layout_collect:
			// The label text is the favorite state: when it equals the add label, action 2 (add)
			// is sent; any other text sends action 1 (delete).
			if (collectText.getText().toString().equals("添加收藏")) {
				toggleFavorite(2);
			} else {
				toggleFavorite(1);
			}
			break;
		case R.id.layout_order_splice:
			// Opens the goods list for this retailer using the nid and title, then posts event 50
			// carrying the same pair.
			Bundle bundle = new Bundle();
			bundle.putString("mTitle", cartItem.sname);
			bundle.putString("mSids", cartItem.sid);
			gotoActivity(StockGoodsActivity_.class, bundle);
			QGEvent.post(50, cartItem.sid, cartItem.sname);
			break;
		default:
			break;
		}
	}

	/**
	 * Events are matched and read through QGEvent's static match/get calls, not through the
	 * qgEvent parameter.
	 */
	@Subscribe
	@Trace
	public void initEvent(QGEvent qgEvent) {
		try {
			if (QGEvent.match(55)) {
				// The new goods item replaces the extra, and initView rebuilds cartItem and every
				// view from it.
				this.goodsExtra = (StockGood) QGEvent.get(0);
				this.initView();
			} else if (QGEvent.match(41)) {
				// Reads the retail that the fetch started in initView stored in
				// StockNidGetRetailResponse. The loading dialog is dismissed even when no retail
				// was found.
				StockRetail stockRetail = StockNidGetRetailResponse.getStockRetailBySid(this.cartItem.sid);
				if (stockRetail != null) {
					nameView.setText(stockRetail.retail_name);
					if(stockRetail.store_id.equals("0")) {
						collectText.setText("添加收藏");
					} else {
						collectText.setText("删除收藏");
					}
					
				}
				dismissDialog();
			} else if(QGEvent.match(2457)) {
				dismissDialog();
				showToast((String)QGEvent.get(0));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Also runs again after event 55. When goodsExtra is null, only the toolbar is set up.
	 */
	@Override
	@AfterViews
	@Trace
	public void initView() {
		initToolBar(0, 0, true, true);
		setSupportActionBar(mToolBar);
		try {
			if (this.goodsExtra != null) {
				this.cartItem = new StockShoppingCartItem();
				// Null fields fall back to "" or zero so later string and BigDecimal calls have
				// values. danwei and goods_categories themselves are dereferenced without a check,
				// and a null there ends in the catch block below.
				this.cartItem.sid = (this.goodsExtra.retail_nid != null ? this.goodsExtra.retail_nid : "");
				this.cartItem.sname = (this.goodsExtra.retail_title != null ? this.goodsExtra.retail_title : "");
				this.cartItem.name = (this.goodsExtra.name != null ? this.goodsExtra.name : "");
				this.cartItem.img = (this.goodsExtra.picture_big != null ? this.goodsExtra.picture_big : "");
				this.cartItem.cost = (this.goodsExtra.sale_price != null ? this.goodsExtra.sale_price : new BigDecimal("0"));
				this.cartItem.unit = (this.goodsExtra.danwei.name != null ? this.goodsExtra.danwei.name : "");
				this.cartItem.num = 1;
				this.cartItem.goods_categories_id = (this.goodsExtra.goods_categories.tid != null ? this.goodsExtra.goods_categories
						.tid.intValue() : 0);
				this.cartItem.relation_id = (this.goodsExtra.id != null ? this.goodsExtra.id : "");
				this.cartItem.relation_type = 2;
				this.nameView.setText(this.goodsExtra.retail_title);
				this.emptyTextOne.setText(null);
				this.emptyTextTwo.setText(null);
				this.categoryText.setText(this.goodsExtra.goods_categories.name);
				TextUtil.setBankCardText(this.barCodeText, this.goodsExtra.bar_code);
				this.bodyText.setText(this.goodsExtra.body);
				this.shoppingCart = StockShoppingCart.newInstance(this.mContext);
				mToolBar.setTitle(cartItem.name);
				DisplayImageOptions normalOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading)
						.showImageForEmptyUri(R.drawable.image_empty).showImageOnFail(R.drawable.image_empty).cacheInMemory(true)
						.cacheOnDisk(true).considerExifParams(true).build();
				mApp.getAxImageLoader().displayImage(this.cartItem.img, pictureView, normalOptions);
				goodsNameText.setText(this.cartItem.name);
				unitText.setText(this.cartItem.unit);
				// The unit price is formatted from its double value, not from the BigDecimal.
				priceText.setText(String.format(getString(R.string.format_decimal), Double.valueOf(this.cartItem.cost.doubleValue())));
				// With a cached retail, the label is chosen at once; a store_id of "0" gives the
				// add label.
				StockRetail stockRetail = StockResponse.getStockRetailBySid(cartItem.sid);
				if (stockRetail != null) {
					if(stockRetail.store_id.equals("0")) {
						collectText.setText("添加收藏");
					} else {
						collectText.setText("删除收藏");
					}
				} else {
					// Starts a retail info request by nid and shows a loading dialog that the
					// event 41 branch later dismisses.
					com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
					params.put("nid", cartItem.sid);
					QGData.doGetStockRetailInfoTask(params);
					showDialog();
				}
				hiddenView.setVisibility(View.GONE);
				detailHintText.setText("去看看");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			showToast(R.string.toast_goods_data_error);
			onBackPressed();
		}
	}
}
