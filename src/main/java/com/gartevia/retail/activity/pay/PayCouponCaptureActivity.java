/*
 * Scans a coupon barcode with the camera, looks the code up with a GET request and returns the
 * coupon to the cart screen. handleDecode receives each decoded Result, and non-empty text goes
 * through queryCoupon to fetchCoupon. onCouponLoaded posts event 1 with the coupon, which
 * PayCartActivity.initEvent reads as a CouponModel, and then closes this screen. initView wires
 * the surface and viewfinder, initialises CameraManager and creates the InactivityTimer.
 */
package com.gartevia.retail.activity.pay;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.framework.sdk.app.http.AxHttpClient;
import com.framework.sdk.utils.AxStringUtil;
import com.google.zxing.Result;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseCaptureActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.CouponResponse;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.gartevia.retail.util.DialogHelper;
import com.zxing.camera.CameraManager;
import com.zxing.util.InactivityTimer;
import com.zxing.view.ViewfinderView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pay_coupon_capture)
public class PayCouponCaptureActivity extends BaseCaptureActivity {
    @ViewById
    ViewfinderView viewfinderView;

    @ViewById
    SurfaceView surfaceView;

    @ViewById
    ImageView torchImage;
    /**
     * Torch state is tracked only in this field; it starts off and is flipped together with the
     * CameraManager call.
     */
    protected boolean torchOn = false;

    private void queryCoupon(String code) {
        try {
            RequestParams params = new RequestParams();
            params.put("code", code);
            fetchCoupon(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showResultDialog(String msg) {
        DialogHelper.buildMessageDialog(mContext,
                "",
                msg,
                new CouponCaptureDialogCallback(this)).show();
    }

    /**
     * Runs on the UI thread 2000 ms after the call; without a capture handler, nothing restarts.
     */
    @UiThread(delay = 2000)
    public void restartScanning() {
        if (getBaseCaptureActivityHandler() != null) {
            getBaseCaptureActivityHandler().restartScan();
        }
    }

    @Trace
    public void fetchCoupon(RequestParams params) {
        // The user's auto_token is part of the path, and the scanned code is sent as the code
        // request parameter.
        String url = String.format("https://app.store.example/retailstore/gartevia/%s/get_quan_bycode", UserMoudel.getUser().auto_token);
        AxHttpClient.get(url, params, new CouponCaptureResponseHandler(this));
    }

    /**
     * 优惠券读取完毕
     */
    @Trace
    @UiThread
    public void onCouponLoaded(CouponResponse response) {
        try {
            // Without a result, nothing is posted and the scanner stays open.
            if (response.result != null) {
                QGEvent.post(1, response.result);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        try {
            // The timer is reset and the beep and vibration play before the text is checked, so an
            // empty scan still counts as activity.
            inactivityTimer.resetTimer();
            playBeepSoundAndVibrate();
            String code = result.getText();
            if (AxStringUtil.isEmpty(code)) {
                showToast("扫描无数据");
            } else {
                queryCoupon(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Click(R.id.iv_torcn)
    @Trace
    public void initClick(View v) {
        if (v.getId() == R.id.iv_torcn) {
            if (torchOn) {
                torchOn = false;
                CameraManager.turnOffTorch();
            } else {
                torchOn = true;
                CameraManager.turnOnTorch();
            }
        }
    }

    @Override
    @Trace
    @AfterViews
    public void initView() {
        initToolBar(0);
        mToolBar.setTitle("优惠券扫描");

        setSupportActionBar(mToolBar);

        setBaseSurfaceView(surfaceView);
        setBaseViewfinderView(viewfinderView);

        CameraManager.init(getApplication(), this);

        // hasSurface starts false each time the views are set up.
        hasSurface = false;

        // A new timer is created on each initView call, and handleDecode resets it on every scan.
        inactivityTimer = new InactivityTimer(this);
    }
}
