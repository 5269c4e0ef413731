/*
 * Barcode scanning screen for purchasing: it prepares the camera preview, toggles the torch and
 * offers a popup for typing a code by hand. initView configures the toolbar, hands the surface and
 * viewfinder to the base capture class, and starts the camera manager and inactivity timer. A
 * successful decode resets the timer, beeps and vibrates, then opens the goods screen for the
 * scanned text. Manual entry goes through a popup window whose listeners receive the input field
 * and buttons.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.sdk.utils.AxStringUtil;
import com.google.zxing.Result;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseCaptureActivity;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stock_scan)
@OptionsMenu(R.menu.menu_stock_scan)
public class StockCaptureActivity extends BaseCaptureActivity {

	@ViewById(R.id.viewfinder_view) ViewfinderView viewfinderView;
	@ViewById(R.id.preview_view) SurfaceView surfaceView;

	@ViewById(R.id.img_torch) ImageView torchView;
	@ViewById(R.id.layout_bottom) FrameLayout bottomPanel;
	
	PopupWindow popupWindow;
	View popupView;
	/**
	 * Local record of torch state, starting off, so the first tap on the flash control turns it
	 * on.
	 */
	protected boolean torchOn = false;

	@Override
	@AfterViews
	@Trace()
	public void initView() {
		initToolBar(0);
		mToolBar.setTitle("扫描采购");
		setSupportActionBar(mToolBar);
		setBaseSurfaceView(surfaceView);
		setBaseViewfinderView(viewfinderView);
		CameraManager.init(getApplication(), this);
		// Reset so the base class treats the preview surface as not yet created.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	/**
	 * Outside-touchable and focusable with a background drawable, the popup can be dismissed by
	 * touching outside it; the dismiss listener gets this activity.
	 */
	private PopupWindow createPopupWindow(View popupView) {

		PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnim);
		popupWindow.update();
		popupWindow.setOnDismissListener(new StockCaptureDismissListener(this));
		return popupWindow;
	}

	@SuppressLint("InflateParams")
	private void showInputPopup() {
		// A fresh view and popup are built on every call, and the popupWindow and popupView fields
		// are overwritten with the newest ones.
		popupView = LayoutInflater.from(this).inflate(R.layout.dialog_stock_scan, null);

		final EditText editText_suk = (EditText) popupView.findViewById(R.id.edittext_input);
		final TextView btn_ok = (TextView) popupView.findViewById(R.id.btn_ok);
		final ImageView btn_clear = (ImageView) popupView.findViewById(R.id.btn_clear);

		editText_suk.addTextChangedListener(new SearchTextWatcher(this, btn_ok));
		btn_ok.setOnClickListener(new StockCaptureDialogClickListener(this, btn_ok, editText_suk));
		btn_clear.setOnClickListener(new StockCaptureClearClickListener(this, editText_suk));
		popupWindow = createPopupWindow(popupView);
		// Shown anchored below the toolbar, so initToolBar must already have set mToolBar.
		popupWindow.showAsDropDown(mToolBar);
	}

	@Override
	@Click(R.id.stock_category_capture_flash)
	@Trace()
	public void initClick(View v) {
		// Only the flash control id is handled; a click from any other view does nothing.
		switch (v.getId()) {
		case R.id.stock_category_capture_flash:
			if (torchOn) {
				torchOn = false;
				CameraManager.turnOffTorch();
			} else {
				torchOn = true;
				CameraManager.turnOnTorch();
			}
			break;
		default:
			break;
		}

	}

	@Override
	@OptionsItem(R.id.manual_operation)
	public void initMenuItem(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.manual_operation:
			showInputPopup();
			// The bottom panel is made visible together with the popup.
			bottomPanel.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {

		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		
		String resultString = rawResult.getText();
		// Empty decoded text only shows a toast. Otherwise, for a scan reading 123456, the bundle
		// carries mSUK "123456" and mTitle 条形码“123456”.
		if (AxStringUtil.isEmpty(resultString)) {
			showToast("扫描无数据");
		} else {

			Bundle bundle = new Bundle();
			bundle.putString("mSUK", resultString);
			bundle.putString("mTitle", "条形码“" + resultString + "”");
			gotoActivity(StockGoodsActivity_.class, bundle);

		}

	}
}
