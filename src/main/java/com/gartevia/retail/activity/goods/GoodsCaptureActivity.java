/*
 * Barcode scanning screen that shows the camera preview, toggles the torch and returns the decoded
 * text to its caller. initView hands the surface and viewfinder to BaseCaptureActivity and starts
 * the camera manager and inactivity timer. handleDecode then receives a decode, sets RESULT_OK
 * with a "result" extra when text is present, and closes the screen.
 */
package com.gartevia.retail.activity.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseCaptureActivity;
import com.zxing.view.ViewfinderView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.NoTitle;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_goods_capture)
@NoTitle
public class GoodsCaptureActivity extends BaseCaptureActivity implements SurfaceHolder.Callback {
    @ViewById
    ViewfinderView viewfinderView;
    @ViewById
    SurfaceView surfaceView;
    @ViewById
    ImageView flashButton;

    /**
     * Tracks the torch state for initClick; it starts off and flips on each tap.
     */
    private boolean flashOn = false;

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        try {
            // Each decode counts as activity for the inactivity timer.
            inactivityTimer.onActivity();

            playBeepSoundAndVibrate();

            final String scannedResult = result.getText();
            // Empty text sets no result, so the caller gets the default RESULT_CANCELED.
            if (scannedResult.equals("")) {
                showToast("Scan failed!");
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", scannedResult);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            // The screen closes after every decode, whether or not a result was set.
            onBackPressed();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Click(R.id.back_button)
    @Trace
    public void initClick(View view) {
        // The torch control carries the back_button id, so this branch toggles the flash rather
        // than going back.
        if (view.getId() == R.id.back_button) {
            if (flashOn) {
                flashOn = false;
                com.zxing.camera.CameraManager.turnOffTorch();
            } else {
                flashOn = true;
                com.zxing.camera.CameraManager.turnOnTorch();
            }
        }
    }

    @Override
    @AfterViews
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("商品条码扫描");
        setSupportActionBar(mToolBar);
        setBaseSurfaceView(surfaceView);
        setBaseViewfinderView(viewfinderView);
        // The camera manager is initialised only after the surface and viewfinder have been handed
        // to the base class.
        com.zxing.camera.CameraManager.init(getApplication(), this);
        hasSurface = false;
        inactivityTimer = new com.zxing.decoding.InactivityTimer(this);
    }
}
