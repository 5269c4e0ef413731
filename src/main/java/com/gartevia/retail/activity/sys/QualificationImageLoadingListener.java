/*
 * Tracks an image load for the qualification fragment through its uploading flag, which is set
 * true when loading starts and false once the load is cancelled, fails or completes. On completion
 * it also stores the bitmap on the fragment, sets the activity's shared imageSource to 1 and
 * dismisses the fragment's dialog.
 */
package com.gartevia.retail.activity.sys;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class QualificationImageLoadingListener implements ImageLoadingListener {
    final SysQualificationMainActivity$QualificationFragment fragment;

    QualificationImageLoadingListener(SysQualificationMainActivity$QualificationFragment qualificationFragment) {
        this.fragment = qualificationFragment;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.fragment.uploading = false;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.fragment.uploading = false;
        this.fragment.bitmap = bitmap;
        // imageSource is reached through the class, so the value is shared rather than held by
        // this fragment.
        SysQualificationMainActivity.imageSource = 1;
        this.fragment.dismissDialog();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.fragment.uploading = false;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.fragment.uploading = true;
    }
}
