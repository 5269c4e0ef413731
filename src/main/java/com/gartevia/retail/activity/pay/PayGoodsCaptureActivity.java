/*
 * Barcode-scanning screen that builds a shopping cart one scan at a time. A decoded code is sent
 * with the user's uid to the server; the reply handler shows a progress dialog, adds the returned
 * goods as one cart item, shows its name, price and picture, then after a delay hides that panel
 * and restarts decoding. A badge on the cart button shows the cart's item count and is refreshed
 * at setup, after each added item and on resume. Back leaves directly when the cart is empty and
 * otherwise asks first, because confirming clears the cart.
 */
package com.gartevia.retail.activity.pay;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.app.image.AxImageLoader;
import com.framework.sdk.ui.badger_num.BadgeView;
import com.framework.sdk.utils.AxStringUtil;
import com.google.zxing.Result;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.app.base.BaseCaptureActivity;
import com.gartevia.retail.entity.model.ShoppingCart;
import com.gartevia.retail.entity.model.ShoppingCartItem;
import com.gartevia.retail.entity.response.GoodsCaptureResponse;
import com.gartevia.retail.entity.response.UserResponse;
import com.gartevia.retail.util.DialogHelper;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pay_goods_capture)
public class PayGoodsCaptureActivity extends BaseCaptureActivity {

	@ViewById
	ViewfinderView viewfinderView;
	@ViewById
	SurfaceView surfaceView;
	@ViewById
	ImageView torchButton;
	@ViewById
	ImageView cartButton;
	@ViewById
	RelativeLayout resultLayout;
	@ViewById
	ImageView goodsImage;
	@ViewById
	TextView goodsNameView, goodsPriceView;

	/**
	 * Loaded in initViews2 and read by onResume, onBackPressed and ClearCartCallback; it stays
	 * null if loading throws.
	 */
	protected ShoppingCart shoppingCart;
	/**
	 * Badge attached to cartButton that shows the cart's item count.
	 */
	protected BadgeView cartBadge;

	/**
	 * Tracks whether the torch was last switched on, since initClick toggles from this flag rather
	 * than asking the camera.
	 */
	protected boolean torchOn = false;

	/**
	 * 根据扫描 标签编号 查询商品信息
	 * 
	 * @param s_code
	 */
	private void queryGoodsByCode(String s_code) {
		// Any exception while building the parameters, including while reading the current user,
		// is printed and no request is sent.
		try {
			RequestParams params = new RequestParams();
			params.put("uid", UserResponse.UserMoudel.getUser().uid);
			params.put("s_code", s_code);
			doGetGoodsCaptureTask2(params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterViews
	@Trace
	public void initViews2() {
		// Camera setup comes first: the base class receives the surface and viewfinder,
		// CameraManager is initialised, hasSurface is reset to false and a new inactivity timer is
		// made for this screen.
		initToolBar(0);
		mToolBar.setTitle("商品条码扫描");
		setSupportActionBar(mToolBar);
		setBaseSurfaceView(surfaceView);
		setBaseViewfinderView(viewfinderView);
		CameraManager.init(getApplication(), this);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		try {
			shoppingCart = ShoppingCart.newInstance(mContext);
			int number = shoppingCart.getShoppingCartItemsNum();

			cartBadge = new BadgeView(mContext, cartButton);

			cartBadge.setBadgePosition(2);
			cartBadge.setGravity(Gravity.CENTER);

			cartBadge.setTextSize(15);
			cartBadge.setBackgroundResource(R.drawable.cart_badge_bg);
			// Example: with 3 items the badge reads "3" and the cart button is visible; with 0 the
			// badge hides and the button is removed from the layout with GONE.
			if (number > 0) {
				cartBadge.setText(number + "");
				cartBadge.show();
				cartButton.setVisibility(View.VISIBLE);
			} else {
				cartBadge.hide();
				cartButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询 扫描的商品
	 * 
	 * @param params
	 */
	@Trace
	public void doGetGoodsCaptureTask2(RequestParams params) {
		// The request runs asynchronously; GoodsCaptureResponseHandler calls back into this
		// activity for the dialog, the result and the delayed resume.
		AxHttpClient.get("https://app.shop.example/mapi/shop/san_buy", params, new GoodsCaptureResponseHandler(this));
	}

	@Trace
	@UiThread
	public void doGetGoodsCaptureUI(GoodsCaptureResponse response) {
		try {
			// response.result must be non-null; a missing nested field such as goods.danwei throws
			// and is caught below, and because those fields are read before updateProduct, the
			// cart is then left unchanged.
			if (response.result != null && response.Success()) {
				ShoppingCartItem item = new ShoppingCartItem();
				item.relation_id = response.result.goods.id;
				item.relation_type = 2;
				item.name = response.result.goods.name;
				item.img = response.result.goods.picture;
				item.unit = response.result.goods.danwei.name;
				item.goods_categories_id = response.result.goods.goods_categories.tid;
				// Each scan adds quantity 1; how repeated scans of the same goods combine is
				// decided by updateProduct.
				item.num = 1;
				item.cost = response.result.goods.price;

				shoppingCart.updateProduct(item);
				// The count is read after the update, so the badge includes the item just added.
				String sNumber = shoppingCart.getShoppingCartItemsNum() + "";
				cartBadge.setText(sNumber);
				cartBadge.show();
				cartButton.setVisibility(View.VISIBLE);

				goodsNameView.setText(response.result.goods.name);
				// The price line is the formatted price followed by "/" and the unit name.
				goodsPriceView.setText(String.format(getString(R.string.format_goods_price), response.result.goods.price) + "/"
						+ response.result.goods.danwei.name);
				mApp.getAxImageLoader().displayImage(response.result.goods.picture, goodsImage, AxImageLoader.getOptions());
				resultLayout.setVisibility(View.VISIBLE);

			} else {
				showToast(response.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The 2000 ms delay keeps the goods panel on screen before it is hidden; decoding restarts
	 * only when a capture handler exists.
	 */
	@UiThread(delay = 2000)
	public void hideResultAndResume() {

		if (getBaseCaptureActivityHandler() != null)
			getBaseCaptureActivityHandler().restartPreviewAndDecode();
		// INVISIBLE hides the panel but keeps its space in the layout.
		resultLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		try {
			// The inactivity timer is reset and the beep plays before the code is checked, so even
			// an empty scan gives feedback.
			inactivityTimer.onActivity();
			playBeepSoundAndVibrate();

			String s_code = result.getText();

			// An empty code shows a toast and sends no request.
			if (AxStringUtil.isEmpty(s_code)) {
				showToast("扫描无数据");
			} else {
				queryGoodsByCode(s_code);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	@Click({ R.id.torchButton, R.id.cartButton })
	@Trace
	public void initClick(View v) {
		// Each tap flips torchOn and switches the torch to match: off to on, on to off.
		if (v.getId() == R.id.torchButton) {
			if (torchOn) {
				torchOn = false;
				CameraManager.turnOffTorch();
			} else {
				torchOn = true;
				CameraManager.turnOnTorch();
			}
		} else if (v.getId() == R.id.cartButton) {
			// Returning from the cart screen triggers onResume, which refreshes the badge.
			gotoActivity(PayCartActivity_.class);
		}
	}

	@Override
	public void onBackPressed() {

		// Example: with 0 items the screen closes straight to the main screen; with 2 items a
		// dialog warns that the cart will be emptied, and ClearCartCallback does that on confirm.
		if (shoppingCart.getShoppingCartItemsNum() == 0) {
			this.finish();
			gotoActivity(SysMainActivity_.class);
		} else {
			DialogHelper.buildMessageDialog(mContext, "", "退出扫码做单将清空当前购物车，是否继续？", new ClearCartCallback(this)).show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The count is read again on resume so that changes made on the cart screen show up on the
		// badge.
		int number = shoppingCart.getShoppingCartItemsNum();

		if (number > 0) {
			cartBadge.setText(number + "");
			cartBadge.show();
			cartButton.setVisibility(View.VISIBLE);
		} else {
			cartBadge.hide();
			cartButton.setVisibility(View.GONE);
		}
	}
}
